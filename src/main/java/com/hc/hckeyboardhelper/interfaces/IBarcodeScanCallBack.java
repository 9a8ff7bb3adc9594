/*
 * Listener receiving action codes and scan results, either as raw bytes with a length or as text.
 */
package com.hc.hckeyboardhelper.interfaces;

public interface IBarcodeScanCallBack {
    void onBarCodeAction(int action);

    void onBarCodeScanCallBack(byte[] codes, int size);

    void onBarCodeScanCallBack(String thisCode);
}
