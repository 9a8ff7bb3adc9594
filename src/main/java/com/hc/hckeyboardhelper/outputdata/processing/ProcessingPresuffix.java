/*
 * Wraps the decoded strData with the configured prefix and suffix, skipping either one when it is
 * null or empty.
 */
package com.hc.hckeyboardhelper.outputdata.processing;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.util.Logger;

public class ProcessingPresuffix {
    private String TAG = "ProcessingPresuffix";
    public void processing(BarcodeInfo barcodeInfo) {
        if (barcodeInfo.state != BarcodeInfo.STATE_SUCCESS) {
            return;
        }

        // 是否输出前后缀
        String prefix = HelperConfig.getHelperConfig().getPrefix();
        String suffix = HelperConfig.getHelperConfig().getSuffix();
        Logger.d(TAG, "Prefix=" + prefix + "  Suffix=" + suffix);

        if (null != prefix && !prefix.isEmpty()) {
            // Example: prefix "<", suffix ">" and data "123" give "<123>".
            barcodeInfo.strData = prefix + barcodeInfo.strData;
        }

        if (null != suffix && !suffix.isEmpty()) {
            barcodeInfo.strData += suffix;
        }


    }
}
