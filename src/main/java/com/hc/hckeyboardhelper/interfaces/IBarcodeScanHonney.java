package com.hc.hckeyboardhelper.interfaces;

/**
 * 对应使用 honney 2D扫描模组
 */
public interface IBarcodeScanHonney extends IBarcodeScan {

}
