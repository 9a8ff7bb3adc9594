/*
 * Drives a 2D scan engine through the SoftEngine singleton and reports each decode to one
 * registered IBarcodeScanCallbank. open() sets up ServiceTools once, powers the engine and
 * installs the inner ScanningCallback. startScan() then starts a decode, and the engine answers
 * through onScanningCallback, which turns the raw buffer into a BarcodeInfo. isOpen, isScaning and
 * isContinuousScan are shared between the locked scan methods, the engine callback and
 * BaseBarcode's work thread, which reruns startDecode() for continuous scanning. The timeout and
 * decode-center setters only act after open() has succeeded.
 */
package com.hc.hckeyboardhelper.barcode2d;

import android.content.Context;

import com.telvavio.decoderapijni.ServiceTools;
import com.telvavio.decoderapijni.SoftEngine;
import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallbank;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanNDL;
import com.hc.hckeyboardhelper.util.Logger;

import java.util.Arrays;

public class BarcodeNDL extends BaseBarcode implements IBarcodeScanNDL {

    /**
     * Built when the class loads, so the BaseBarcode constructor starts the work thread at that
     * point.
     */
    private static BarcodeNDL barcodeNDL = new BarcodeNDL();

    public static BarcodeNDL getInstance() {
        return barcodeNDL;
    }

    private ScanningCallback scanningCallback = new ScanningCallback();
    private IBarcodeScanCallbank iBarcodeScanCallbank = null;

    /**
     * Kept apart from isOpen so ServiceTools.startInit runs only once, even across repeated
     * close() and open() cycles.
     */
    private boolean isInit = false;
    private boolean isOpen = false;
    private boolean isScaning = false;
    private boolean isContinuousScan = false;
    private long startTime = 0;
    private String TAG = "BarcodeNDL";

    @Override
    public boolean startDecode() {
        // startScan() calls this, and so does the work thread for each continuous cycle. When the
        // engine is closed it clears both scan flags, so a continuous loop ends here instead of
        // rescheduling itself.
        if (!isOpen) {
            Logger.d(TAG, "startDecode()2d 没有打开!");
            isScaning = false;
            isContinuousScan = false;
            return false;
        }
        // Reset on every call, so that each continuous cycle measures its own decoding time.
        startTime = System.currentTimeMillis();
        boolean result = SoftEngine.getInstance().StartDecode();
        Logger.d(TAG, "startDecode() 开始扫描 result=" + result);
        return result;
    }

    @Override
    public synchronized boolean startScan() {
        // A trigger while continuous scanning is active acts as a toggle: it stops the loop and
        // still reports success.
        if (isContinuousScan) {
            stopScan();
            return true;
        }
        if (isScaning) {
            Logger.d(TAG, "startScan() 还在扫描中，重复触发扫描不执行!");
            return false;
        }
        // The flag is set before the decode starts so the engine callback already sees it. It is
        // cleared again below if the start fails.
        if (HelperConfig.getHelperConfig().getContinuousScan()) {
            isContinuousScan = true;
        }
        if (startDecode()) {
            isScaning = true;
        } else {
            isContinuousScan = false;
            return false;
        }
        startTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public synchronized boolean stopScan() {
        // In continuous mode isScaning stays true between cycles, because the callback only clears
        // it once the loop is over, so a stop during the loop passes this check.
        if (!isScaning) {
            Logger.d(TAG, "stopScan() 没有扫描，不执行停止扫描!");
            return false;
        }
        // Dropping any pending restart first keeps the work thread from starting a new decode
        // after the engine is stopped.
        workHandler.removeMessages(MSG_START_DECODER);
        isContinuousScan = false;
        boolean result = SoftEngine.getInstance().StopDecode();
        Logger.d(TAG, "stopScan()0033 停止扫描 result=" + result);
        isScaning = false;
        return true;
    }

    @Override
    public synchronized boolean open() {
        // A second open() while powered returns false rather than reopening.
        if (isOpen) {
            Logger.d(TAG, "cm60 已经上电");
            return false;
        }
        if (!isInit) {
            Context context = HCAppliction.getAppContext();
            // The app's external files directory is passed to ServiceTools as its data path.
            String dataPath = context.getExternalFilesDir(null).getAbsolutePath();
            if (!ServiceTools.getInstance().startInit(context, dataPath)) {
                Logger.e(TAG, "cm60 初始化失败");
                return false;
            }
            isInit = true;
        }

        boolean result = SoftEngine.getInstance().Open();
        Logger.d(TAG, "cm60 上电=" + result);
        // isOpen mirrors the engine result. The scan callback is registered only after Open()
        // succeeds.
        isOpen = result;
        isScaning = false;
        if (!result) {
            return false;
        }
        SoftEngine.getInstance().setScanningCallback(scanningCallback);
        return true;
    }

    @Override
    public synchronized boolean close() {
        boolean result = SoftEngine.getInstance().Close();
        Logger.d(TAG, "cm60 close=" + result);
        // isOpen is cleared whatever Close() returns.
        isOpen = false;
        return result;
    }

    @Override
    public void setBarcodeScanCallbank(IBarcodeScanCallbank iBarcodeScanCallbank) {
        this.iBarcodeScanCallbank = iBarcodeScanCallbank;
    }

    @Override
    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public boolean initParameter() {
        Logger.d(TAG, "初始化参数!");
        // Both setters return false without effect while the engine is closed, yet this still
        // returns true, so it has to run after open() to take effect.
        setTimeOut(HelperConfig.getHelperConfig().getTimeOut());
        setDecodeCenter(HelperConfig.helperConfig.getIsDecodeCenter());
        return true;
    }

    @Override
    public boolean isScanning() {
        return isScaning;
    }

    @Override
    public String getFirmwareVersion() {
        return null;
    }

    @Override
    public boolean setTimeOut(int timeOut) {
        if (!isOpen) {
            return false;
        }
        // The value is clamped to 500–10000 ms: 300 becomes 500, 20000 becomes 10000, and 3000
        // passes unchanged.
        if (timeOut < 500) {
            timeOut = 500;
        } else if (timeOut > 10000) {
            timeOut = 10000;
        }
        SoftEngine.getInstance().setScanTimeout(timeOut);
        return true;
    }

    @Override
    public boolean setDecodeCenter(boolean result) {
        if (!isOpen) {
            return false;
        }
        // The engine takes the flag as an int, 1 for on and 0 for off.
        if (result) {
            SoftEngine.getInstance().setFocusDecodeEnable(1);
        } else {
            SoftEngine.getInstance().setFocusDecodeEnable(0);
        }
        return true;
    }

    class ScanningCallback implements SoftEngine.ScanningCallback {
        @Override
        public int onScanningCallback(int eventCode, int extra, byte[] rawData, int length) {
            Logger.d(TAG, "onScanningCallback eventCode=" + eventCode);
            byte[] data = rawData;
            // Milliseconds since the last startDecode() or startScan() set startTime.
            int time = (int) (System.currentTimeMillis() - startTime);
            byte[] data_extract = null;
            String strAim = "";
            // event 1: decode success, 6: scanner overheat
            if (eventCode == 1 && data != null && data.length > 0) {
                int i = 0;
                // The leading string runs up to the first zero byte in the buffer.
                for (i = 0; data[i] != 0; i++) ;
                strAim = new String(data, 0, i);
                Logger.d(TAG, "Aim:" + strAim);
                // the first 128 bytes hold the AIM id and decode info, the barcode data follows
                data_extract = Arrays.copyOfRange(data, 128, length);
                int[][] point = new int[4][2];

                // Four x/y pairs are built from little-endian 4-byte groups: point[0] from bytes
                // 28–35, up to point[3] from bytes 52–59.
                for (i = 0; i < 4; i++) {
                    point[i][0] = (data[28 + 8 * i] & 0xff) | ((data[29 + 8 * i] << 8) & 0xff00) | ((data[30 + 8 * i] << 16) & 0xff0000) | ((data[31 + 8 * i] << 24) & 0xff000000);
                    point[i][1] = (data[32 + 8 * i] & 0xff) | ((data[33 + 8 * i] << 8) & 0xff00) | ((data[34 + 8 * i] << 16) & 0xff0000) | ((data[35 + 8 * i] << 24) & 0xff000000);
                }
                // Read from bytes 60–63 and only logged.
                int u7Id = data[60] | (data[61] << 8) | (data[62] << 16) | (data[63] << 24);

                Logger.d(TAG, "u7Id:" + u7Id);
                if (iBarcodeScanCallbank != null) {
                    BarcodeInfo barcodeInfo = new BarcodeInfo();
                    // byteData holds the bytes from offset 128 up to length, so length 140 gives
                    // 12 bytes. type is fixed at 0, and typeName carries the leading string.
                    barcodeInfo.byteData = data_extract;
                    barcodeInfo.type = 0;
                    barcodeInfo.typeName = strAim;
                    barcodeInfo.state = BarcodeInfo.STATE_SUCCESS;
                    barcodeInfo.decodingTime = time;
                    iBarcodeScanCallbank.onScanResult(barcodeInfo);
                }
            } else if (eventCode == 6) {
                Logger.d(TAG, "onScanningCallback SCN_EVENT_SCANNER_OVERHEAT");
                if (iBarcodeScanCallbank != null) {
                    iBarcodeScanCallbank.onScanResult(new BarcodeInfo(BarcodeInfo.STATE_FAILURE, time));
                }
            } else {
                Logger.d(TAG, "onScanningCallback Error event code eventCode=" + eventCode);
                if (iBarcodeScanCallbank != null) {
                    iBarcodeScanCallbank.onScanResult(new BarcodeInfo(BarcodeInfo.STATE_FAILURE, time));
                }
            }

            // Both the config switch and the flag must be on. Turning the config off or calling
            // stopScan() ends the loop after the current result. The delay is the interval plus
            // one, so 200 gives 201 ms.
            if (HelperConfig.getHelperConfig().getContinuousScan() && isContinuousScan) {//发送连续扫描的消息
                Logger.d(TAG, "准备下一次扫描!");
                workHandler.sendEmptyMessageDelayed(MSG_START_DECODER, HelperConfig.getHelperConfig().getContinuousScanInterval() + 1);
            } else {
                isScaning = false;
            }
            return 0;
        }
    }
}
