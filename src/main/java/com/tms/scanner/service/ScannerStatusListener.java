package com.tms.scanner.service;

import java.util.List;

/**
 * Status and result notifications from the scanner head.
 */
public interface ScannerStatusListener {
    /**
     * 扫码头链接状态
     *
     * @param connected 是否链接
     */
    void scannerStatusChange(boolean connected);

    /**
     * 扫码头工作状态
     *
     * @param working 是否工作中
     */
    void scannerWorkStatusChange(boolean working);

    /**
     * 单条解码结果
     *
     * @param decodeResult 解码结果
     */
    void scannerDecodeResult(DecodeResult decodeResult);

    /**
     * List form of scannerDecodeResult, carrying several results in one call.
     */
    void scannerMultiDecodeResults(List<DecodeResult> decodeResults);
}
