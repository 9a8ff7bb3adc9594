/*
 * Holds one eagerly created shared instance whose inner scan callback hands every BarcodeInfo it
 * receives to a single ProcessingData pipeline, so all scan results pass through the same stage
 * objects in the same order.
 */
package com.hc.hckeyboardhelper.outputdata;

import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallbank;
import com.hc.hckeyboardhelper.interfaces.IProcessingData;

public class OutputDataManage {
    private static OutputDataManage outputManage = new OutputDataManage();
    private ProcessingData processingData = new ProcessingData();
    public BarcodeScanCallbank barcodeScanCallbank = new BarcodeScanCallbank();

    public static OutputDataManage getInstance() {
        return outputManage;
    }

    // 获取数据处理
    public IProcessingData getProcessingData() {
        return processingData;
    }

    /**
     * Non-static inner class, so each callback feeds the pipeline of the OutputDataManage instance
     * that created it.
     */
    public class BarcodeScanCallbank implements IBarcodeScanCallbank {
        BarcodeScanCallbank() {
        }

        @Override
        public void onScanResult(BarcodeInfo barcodeInfo) {
            // Results with any state are forwarded; each stage checks state itself and skips
            // anything other than STATE_SUCCESS.
            getProcessingData().processing(barcodeInfo);
        }
    }

}
