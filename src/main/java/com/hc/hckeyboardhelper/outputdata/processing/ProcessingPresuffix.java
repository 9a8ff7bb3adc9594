package com.hc.hckeyboardhelper.outputdata.processing;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.util.Logger;

public class ProcessingPresuffix {
    private String TAG = "ProcessingPresuffix";
    public void processing(BarcodeInfo barcodeInfo) {
        if (barcodeInfo.state != 0) {
            return;
        }

        // 是否输出前后缀
        String Prefix = HelperConfig.getHelperConfig().getPrefix();
        String Suffix = HelperConfig.getHelperConfig().getSuffix();
        Logger.d(TAG, "Prefix=" + Prefix + "  Suffix=" + Suffix);

        // Works on strData after encoding. A null or empty prefix or suffix adds nothing.
        if (null != Prefix && !Prefix.isEmpty()) {
            barcodeInfo.strData = Prefix + barcodeInfo.strData;
        }

        if (null != Suffix && !Suffix.isEmpty()) {
            barcodeInfo.strData += Suffix;
        }


    }
}
