package com.hc.hckeyboardhelper.interfaces;

/**
 * 对应使用NDL （新大陆） 2D扫描模组
 */
public interface IBarcodeScanNDL extends IBarcodeScan {

}
