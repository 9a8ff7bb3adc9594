/*
 * Holds the parameters of a multi-barcode decode request: how many results to decode, a timeout
 * and a mode. The fields are public and also have setters, so the values can change after
 * construction.
 */
package com.tms.scanner.service;

/**
 * 多条解码参数
 */
public class DecodeMultiConf {

    /**
     * 解码条数
     */
    public int multi;

    /**
     * 超时时间
     */
    public int timeout;

    /**
     * 解码模式，默认 0
     */
    public int mode = 0;

    /**
     * Leaves mode at its default of 0.
     */
    public DecodeMultiConf(int multi, int timeout) {
        this.multi = multi;
        this.timeout = timeout;
    }

    /**
     * Note the argument order here: mode comes first, before multi and timeout.
     */
    public DecodeMultiConf(int mode, int multi, int timeout) {
        this.mode = mode;
        this.multi = multi;
        this.timeout = timeout;
    }

    public int getMode() {
        return mode;
    }

    public int getMulti() {
        return multi;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMulti(int multi) {
        this.multi = multi;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
