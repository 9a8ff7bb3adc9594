package com.hc.ndk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

       private R() {
       }
}
