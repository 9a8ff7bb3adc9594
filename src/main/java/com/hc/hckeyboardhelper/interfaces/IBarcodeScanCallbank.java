/*
 * Listener receiving each scan result packaged as one BarcodeInfo.
 */
package com.hc.hckeyboardhelper.interfaces;

import com.hc.hckeyboardhelper.entity.BarcodeInfo;

public interface IBarcodeScanCallbank {
    void onScanResult(BarcodeInfo barcodeInfo);
}
