package com.hc.hckeyboardhelper.outputdata.processing;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;

/**
 * 处理结束符: Enter ("\n") or blank (" ") after the code, Enter first when both are set.
 */
public class ProcessingAddEndMark {
    public void processing(BarcodeInfo barcodeInfo) {
        if (barcodeInfo.state != BarcodeInfo.STATE_SUCCESS) {
            return;
        }
        if (HelperConfig.getHelperConfig().getOpenEnter()) {
            barcodeInfo.strData += "\n";
        } else if (HelperConfig.getHelperConfig().getOpenBlank()) {
            barcodeInfo.strData += " ";
        }
    }
}
