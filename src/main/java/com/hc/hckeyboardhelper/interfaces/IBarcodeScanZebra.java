/*
 * Adds getting and setting numeric parameters by parameter id, each returning an int.
 */
package com.hc.hckeyboardhelper.interfaces;

/**
 * 对应zebra 4710设备扫描
 */
public interface IBarcodeScanZebra extends IBarcodeScan {

    int setNumParameter(int sdldtparam, int value);

    int getNumParameter(int sdldtparam);
}
