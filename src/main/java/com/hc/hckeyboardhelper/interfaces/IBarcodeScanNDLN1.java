package com.hc.hckeyboardhelper.interfaces;

/**
 * NEWDL N1 设备扫描
 */
public interface IBarcodeScanNDLN1 extends IBarcodeScan {

}
