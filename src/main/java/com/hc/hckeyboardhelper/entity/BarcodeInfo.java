/*
 * Mutable holder for one decode result: a state from the four constants, a decode time, the
 * content as both text and bytes, and the symbology as number and name.
 */
package com.hc.hckeyboardhelper.entity;

public class BarcodeInfo {
    /**
     * 解码成功
     */
    public static final int STATE_SUCCESS = 0;
    /**
     * 解码失败
     */
    public static final int STATE_FAILURE = 1;

    /**
     * 取消，异常退出
     */
    public static final int STATE_CANCEL = 2;

    /**
     * 超时
     */
    public static final int STATE_TIMEOUT = 3;

    /**
     * 0 = STATE_SUCCESS;
     * 1 = STATE_FAILURE;
     * 2 = STATE_CANCEL;
     * 3 = STATE_TIMEOUT;
     */
    public int state;   // 解码状态
    public int decodingTime; //解码时间

    public String strData;
    public byte[] byteData;
    public int type;        // 条码类型
    public String typeName;   // 条码类型名称

    public BarcodeInfo() {
    }

    /**
     * Fills only state and time, leaving the content fields null; an instance from the no-argument
     * constructor has state 0, which equals STATE_SUCCESS.
     */
    public BarcodeInfo(int state, int decodingTime) {
        this.state = state;
        this.decodingTime = decodingTime;
    }

}
