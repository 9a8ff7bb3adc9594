/*
 * Common contract for scan engines: open and close, start and stop scanning with status queries,
 * timeout and center-decode settings, and one result listener set through setBarcodeScanCallbank.
 */
package com.hc.hckeyboardhelper.interfaces;

/**
 * 各扫描芯片解码统一使用的顶级父接口
 */
public interface IBarcodeScan {
    boolean initParameter();

    String getFirmwareVersion();

    boolean open();

    boolean isOpen();

    boolean close();

    boolean startScan();

    boolean stopScan();

    boolean isScanning();

    boolean setTimeOut(int timeOut);

    boolean setDecodeCenter(boolean enable);

    void setBarcodeScanCallbank(IBarcodeScanCallbank barcodeScanCallbank);
}
