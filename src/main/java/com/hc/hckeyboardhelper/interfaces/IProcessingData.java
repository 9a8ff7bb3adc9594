/*
 * Single-method handler that takes one BarcodeInfo result to process.
 */
package com.hc.hckeyboardhelper.interfaces;

import com.hc.hckeyboardhelper.entity.BarcodeInfo;

public interface IProcessingData {
    void processing(BarcodeInfo barcodeInfo);

}
