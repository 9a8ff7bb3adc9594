package com.calrato.scanlib;

/**
 * Marker interface with no methods. An instance is passed to ScanLib.Init as the engine callback.
 */
public interface ImplCallback {
}
