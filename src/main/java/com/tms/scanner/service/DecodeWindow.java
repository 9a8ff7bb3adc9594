package com.tms.scanner.service;

/**
 * 扫码窗口: the decode region in image pixels.
 */
public class DecodeWindow {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public DecodeWindow(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
