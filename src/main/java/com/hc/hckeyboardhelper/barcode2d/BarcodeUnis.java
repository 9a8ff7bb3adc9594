/*
 * Drives a 2D scanner through ScannerService and reports each decode to one registered
 * IBarcodeScanCallbank. The constructor builds the service on the main looper.
 * decoder_instance_flag then gates every method that uses the service until that has happened.
 * startScan() starts a decode with the configured timeout, and the service answers on the inner
 * ScannerStatusListener. Its scannerDecodeResult delivers a BarcodeInfo, and its
 * scannerWorkStatusChange either schedules the next continuous decode on BaseBarcode's work thread
 * or clears isScanning. The open state is read from the service's connection status rather than
 * kept in a field.
 */
package com.hc.hckeyboardhelper.barcode2d;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallbank;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanUnis;
import com.hc.hckeyboardhelper.util.Logger;
import com.tms.scanner.service.DecodeResult;
import com.tms.scanner.service.ScannerService;
import com.tms.scanner.service.config.CodeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarcodeUnis extends BaseBarcode implements IBarcodeScanUnis {
    private static final String TAG = "BarcodeUnis";
    /**
     * Created when the class loads, so the constructor runs on whichever thread first touches the
     * class, and that thread picks the setup path below.
     */
    private static BarcodeUnis barcodeUnis = new BarcodeUnis();

    /**
     * Returns null until the service has been created.
     */
    public ScannerService getScannerService() {
        if (!decoder_instance_flag) {
            Logger.e(TAG, "getScannerService() decoder_instance_flag false！");
            return null;
        }

        return scannerService;
    }

    private ScannerService scannerService = null;
    private IBarcodeScanCallbank iBarcodeScanCallbank = null;
    private boolean isContinuousScan = false;
    private boolean isScanning = false;
    private ScannerStatusListener scannerStatusListener = new ScannerStatusListener();
    private long startTime = 0;

    public static BarcodeUnis getInstance() {
        return barcodeUnis;
    }

    /**
     * Set true only after the ScannerService exists and initService() has run; every method here
     * that uses scannerService checks it first.
     */
    private boolean decoder_instance_flag = false;

    public BarcodeUnis() {
        // On the main thread the service is created and initialised at once. From any other thread
        // the same work is posted to the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger.d(TAG, "BarcodeUnis() MainLooper");
            scannerService = new ScannerService();
            scannerService.setScannerStatusListener(scannerStatusListener);
            scannerService.initService();
            decoder_instance_flag = true;
        } else {
            Logger.d(TAG, "BarcodeUnis() 子线程");
            decoder_instance_flag = false;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                             @Override
                             public void run() {
                                 scannerService = new ScannerService();
                                 scannerService.setScannerStatusListener(scannerStatusListener);
                                 scannerService.initService();
                                 decoder_instance_flag = true;
                                 Logger.d(TAG, "初始化完成!");
                             }
                         }
            );

            // Blocks the calling thread for 2500 ms so the posted runnable can run first. If the
            // main thread is busier than that, the flag stays false and the gated methods keep
            // returning false until it does run.
            SystemClock.sleep(2500);
            Logger.d(TAG, "BarcodeUnis end !");
        }
    }

    @Override
    public synchronized boolean startDecode() {
        // isOpen() also returns false while the service is missing, so this branch covers that
        // case as well and clears both scan flags.
        if (!isOpen()) {
            Logger.d(TAG, "startDecode()2d 没有打开!");
            isScanning = false;
            isContinuousScan = false;
            return false;
        }
        if (!decoder_instance_flag) {
            Logger.e(TAG, "startDecode() decoder_instance_flag false！");
            return false;
        }

        if (!isOpen()) {
            scannerService.connectScanner();
        }
        // The timeout is read from config on every decode. That is why setTimeOut() below has
        // nothing to do.
        int t = HelperConfig.getHelperConfig().getTimeOut();
        Logger.d(TAG, "startScan() TimeOut=" + t);
        startTime = System.currentTimeMillis();
        scannerService.startDecode(t);
        return true;
    }

    @Override
    public synchronized boolean startScan() {
        if (!decoder_instance_flag) {
            Logger.e(TAG, "startScan() decoder_instance_flag false！");
            return false;
        }
        Logger.d(TAG, "startScan()");
        // A trigger during continuous scanning acts as a toggle that stops the loop and reports
        // success.
        if (isContinuousScan) {
            stopScan();
            return true;
        }
        if (isScanning) {
            Logger.d(TAG, "startScan() 还在扫描中，重复触发扫描不执行!");
            return false;
        }
        // Set before the decode starts so the work-status callback sees it when the first pass
        // ends.
        if (HelperConfig.getHelperConfig().getContinuousScan()) {
            Logger.d(TAG, "连续扫描");
            isContinuousScan = true;
        }

        if (startDecode()) {
            isScanning = true;
        } else {
            return false;
        }
        startTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public synchronized boolean stopScan() {
        // Unlike open state checks elsewhere, this does not require isScanning: it always drops
        // any pending restart, stops the service and clears both flags.
        if (!decoder_instance_flag) {
            Logger.e(TAG, "stopScan() decoder_instance_flag false！");
            return false;
        }
        Logger.d(TAG, "stopScan()");
        workHandler.removeMessages(MSG_START_DECODER);
        scannerService.stopDecode();
        isScanning = false;
        isContinuousScan = false;
        return true;
    }

    @Override
    public synchronized boolean open() {
        if (!decoder_instance_flag) {
            Logger.e(TAG, "open() decoder_instance_flag false！");
            return false;
        }
        // Connects only when not yet connected, then re-reads the status as the result, so an
        // already connected scanner returns true.
        if (!scannerService.getConnectionStatus()) {
            Logger.d(TAG, "open ==> connectScanner()");
            scannerService.connectScanner();
        }
        boolean result = scannerService.getConnectionStatus();
        Logger.d(TAG, "open() result=" + result);
        isScanning = false;
        return result;
    }

    @Override
    public synchronized boolean close() {
        if (!decoder_instance_flag) {
            Logger.e(TAG, "close() decoder_instance_flag false！");
            return false;
        }
        Logger.d(TAG, "close()");
        // Pending continuous restarts are removed before disconnecting so the work thread does not
        // start a decode afterwards.
        workHandler.removeMessages(MSG_START_DECODER);
        isScanning = false;
        isContinuousScan = false;
        scannerService.disconnectScanner();
        Logger.d(TAG, "close 之后 ConnectionStatus=" + scannerService.getConnectionStatus());
        return true;
    }

    @Override
    public void setBarcodeScanCallbank(IBarcodeScanCallbank iBarcodeScanCallbank) {
        this.iBarcodeScanCallbank = iBarcodeScanCallbank;
    }

    @Override
    public boolean isOpen() {
        if (!decoder_instance_flag) {
            Logger.e(TAG, "isOpen() decoder_instance_flag false！");
            return false;
        }
        return scannerService.getConnectionStatus();
    }

    @Override
    public boolean initParameter() {
        if (!decoder_instance_flag) {
            Logger.e(TAG, "initParameter() decoder_instance_flag false！");
            return false;
        }

        // All config items go to the service in one map per call; this call sends a single item.
        Map<Short, Short> configItems = new HashMap<>();
        configItems.put((short) 0x0103, (short) 3);
        scannerService.setScannerConfigItem(configItems);
        Logger.d(TAG, "初始化参数!");
        return true;
    }

    @Override
    public boolean isScanning() {
        return isScanning;
    }

    @Override
    public String getFirmwareVersion() {
        if (!decoder_instance_flag) {
            Logger.e(TAG, "getFirmwareVersion() decoder_instance_flag false！");
            return null;
        }
        List<String> scnInfo = scannerService.getScannerVersionInfo();
        // An empty version list gives null; otherwise the list's toString form is returned.
        if (scnInfo.size() == 0) {
            return null;
        }
        return scnInfo.toString();
    }

    @Override
    public boolean setTimeOut(int timeOut) {
        // Always false: the timeout comes from config inside startDecode() instead.
        return false;
    }

    @Override
    public boolean setDecodeCenter(boolean result) {
        // Decode-center is not applied for this scanner, and this always reports false.
        return false;
    }

    private class ScannerStatusListener implements com.tms.scanner.service.ScannerStatusListener {
        @Override
        public void scannerStatusChange(boolean value) {
            // Connection changes are only logged and do not change any scan flag.
            String message = "";
            if (value) {
                message = "模组连接成功";
            } else {
                message = "模组断开连接";
            }
            Logger.d(TAG, "scannerStatusChange! message=" + message);
        }

        @Override
        public void scannerWorkStatusChange(boolean b) {
            Logger.d(TAG, "解码完成 scannerWorkStatusChange! b=" + b);
            // false marks the end of a decode pass. In continuous mode the next decode is posted
            // after exactly the configured interval; otherwise isScanning is cleared so a new
            // trigger is accepted.
            if (!b) {
                if (HelperConfig.getHelperConfig().getContinuousScan() && isContinuousScan) {//发送连续扫描的消息
                    Logger.d(TAG, "准备下一次扫描!");
                    workHandler.sendEmptyMessageDelayed(MSG_START_DECODER, HelperConfig.getHelperConfig().getContinuousScanInterval());
                } else {
                    isScanning = false;
                }
            }
        }

        @Override
        public void scannerDecodeResult(DecodeResult result) { //扫码结果回调
            // Elapsed time from the last startTime: with startTime at 1000 and now at 1350,
            // costTime is 350 ms.
            long costTime = System.currentTimeMillis() - startTime;
            Logger.d(TAG, "scannerDecodeResult isResult=" + result.isResult() + "  costTime=" + costTime);
            if (result.isResult()) {
                if (iBarcodeScanCallbank != null) {
                    BarcodeInfo barcodeInfo = new BarcodeInfo();
                    // The payload is the service's hex-result bytes, the code type number, and
                    // that number's title looked up in CodeType.
                    barcodeInfo.byteData = result.getHexResult();
                    barcodeInfo.type = result.getCodeType();
                    barcodeInfo.typeName = CodeType.getTitleByCode(result.getCodeType());
                    barcodeInfo.state = BarcodeInfo.STATE_SUCCESS;
                    barcodeInfo.decodingTime = (int) costTime;
                    iBarcodeScanCallbank.onScanResult(barcodeInfo);
                }
            } else {
                // A failed decode still notifies the listener, with only the failure state and
                // elapsed time.
                if (iBarcodeScanCallbank != null) {
                    iBarcodeScanCallbank.onScanResult(new BarcodeInfo(BarcodeInfo.STATE_FAILURE, (int) costTime));
                }

            }
        }

        @Override
        public void scannerMultiDecodeResults(List<DecodeResult> list) {
        }
    }
}
