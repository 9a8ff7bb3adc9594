package com.tms.scanner.service;

/**
 * One LED's configuration (aiming, lighting or shutter): its mode and its value.
 */
public class LedConf {
    public int mode;
    public int value;

    public LedConf(int mode, int value) {
        this.mode = mode;
        this.value = value;
    }
}
