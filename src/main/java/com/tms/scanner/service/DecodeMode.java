package com.tms.scanner.service;

/**
 * 解码模式. code is the engine value, which equals the ordinal: getDecodeMode indexes values()
 * with it.
 */
public enum DecodeMode {
    SINGLE(0),
    MULTI(1);

    public final int code;

    DecodeMode(int code) {
        this.code = code;
    }
}
