package com.calrato.scanlib;

/**
 * Engine callback handed to ScanLib.Init: the native library calls it when the connection to the
 * engine is lost and when a decode ends (the result JSON, or null when nothing was decoded).
 */
public interface ImplCallback {
    void on_connection_lost();

    void on_decode_success(String result);
}
