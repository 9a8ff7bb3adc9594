package com.hc.hckeyboardhelper.interfaces;

/**
 * 对应使用unis 2D扫描模组
 */
public interface IBarcodeScanUnis extends IBarcodeScan{
}
