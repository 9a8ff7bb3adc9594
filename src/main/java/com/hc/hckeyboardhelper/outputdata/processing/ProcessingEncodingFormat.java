/*
 * Decodes the processed byte array into strData, the text that later stages wrap and send, using
 * the charset chosen in HelperConfig.
 */
package com.hc.hckeyboardhelper.outputdata.processing;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.util.Logger;

import java.io.UnsupportedEncodingException;

/**
 * 处理输出编码格式
 */
public class ProcessingEncodingFormat {
    private String TAG = "ProcessingEncodingFormat";
    public void processing(BarcodeInfo barcodeInfo) {
        // 不是正确数据 不处理
        if(barcodeInfo.state != BarcodeInfo.STATE_SUCCESS){
            return;
        }

        // 输出数据的编码格式
        // 0:识别到的数据以UTF-8的的格式编码输出
        // 1:识别到的数据以GBK的格式编码输出
        int encodingFormat = HelperConfig.getHelperConfig().getEncodingFormat();
        Logger.d(TAG, "encodingFormat=" + encodingFormat);

        try {
            // Setting 0 uses the platform default charset, which is UTF-8 on Android; any value
            // other than 0 or 1 leaves strData unchanged, and a failed GBK lookup is only logged.
            if (encodingFormat == 0) {
                barcodeInfo.strData = new String(barcodeInfo.byteData);
            } else if (encodingFormat == 1) {
                barcodeInfo.strData = new String(barcodeInfo.byteData, 0, barcodeInfo.byteData.length, "GBK");
            }
        } catch (UnsupportedEncodingException e) {
            Logger.e(TAG, "processing ex=" + e.toString());
        }
    }
}
