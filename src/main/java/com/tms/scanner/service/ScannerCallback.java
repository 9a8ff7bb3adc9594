package com.tms.scanner.service;

import java.util.List;

/**
 * 扫码头通用回调
 */
public interface ScannerCallback {

    /**
     * 连接丢失
     */
    void onConnectionLost();

    /**
     * 解码结果
     *
     * @param decodeResults 解码结果列表
     */
    void onDecodeResult(List<DecodeResult> decodeResults);
}
