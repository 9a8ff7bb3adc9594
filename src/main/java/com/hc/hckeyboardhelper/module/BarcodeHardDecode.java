/*
 * Runs a serial-port barcode scanner. openHard powers the engine through HcPowerCtrl lines and
 * opens /dev/ttyS1 at 115200 baud, and startScan pulses the trigger line. Text arrives in chunks
 * on the serial listener, is decoded as GBK and collected in barcodeBuffer. A gap longer than
 * DATA_INTERVAL, or the delayed message 2 on the work thread, ends one barcode and calls
 * processBarcodeData. That method hands the text to the IBarcodeScanCallbank and, in continuous
 * mode, queues MSG_START_DECODER so the work thread triggers the next scan.
 */
package com.hc.hckeyboardhelper.module;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.hc.hckeyboardhelper.barcode2d.BaseBarcode;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScan;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallbank;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.hckeyboardhelper.util.Logger;
import com.hc.so.HcPowerCtrl;
import com.hc.so.SerialPortManager;
import com.hc.so.listener.OnSerialPortDataListener;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class BarcodeHardDecode extends BaseBarcode implements IBarcodeScan {
    private String path = "/dev/ttyS1";
    private int baudrate = 115200;
    private boolean isInit = false;
    private boolean isOpen = false;
    private boolean isScaning = false;
    /**
     * Set by startScan when the helper config asks for continuous scanning; while it is true, the
     * next startScan stops scanning instead of starting.
     */
    private boolean isContinuousScan = false;
    private long startTime = 0;
    public Handler workHandler = null;
    private HandlerThread handlerThread = null;
    private static HcPowerCtrl ctrl;
    SerialPortManager serialPortManager;
    private IBarcodeScanCallbank iBarcodeScanCallbank = null;
    private StringBuilder barcodeBuffer = new StringBuilder();
    /**
     * Time of the latest serial chunk; both end-of-barcode checks compare against it.
     */
    private long lastDataTime = 0;
    /**
     * Milliseconds of silence that end a barcode; the flush message is sent at twice this, 200 ms.
     */
    private static final long DATA_INTERVAL = 100;

    private static BarcodeHardDecode instance;

    public static BarcodeHardDecode getInstance() {
        if (instance == null) {
            synchronized (BarcodeHardDecode.class) {
                instance = new BarcodeHardDecode();
                if (ctrl == null) {
                    ctrl = new HcPowerCtrl();
                }
                return instance;
            }
        } else {
            return instance;
        }
    }

    public BarcodeHardDecode() {
        // The work thread handles every handler message: queued continuous scans and the
        // end-of-data flush.
        handlerThread = new HandlerThread("work");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_START_DECODER) {
                    Logger.d("TAG", "连续扫描!");
                    LogUtil.print("------------------连续扫码--");
                    startDecode();
                } else if (msg.what == 2) {
                    // 数据接收超时，处理缓冲区数据
                    long currentTime = System.currentTimeMillis();
                    // The gap is rechecked because data may have arrived after the message was
                    // queued. For example, chunks at 0 and 40 ms schedule the check at 240 ms; the
                    // gap is then 200 ms, which exceeds 100, so the buffer is flushed.
                    if (currentTime - lastDataTime > DATA_INTERVAL && barcodeBuffer.length() > 0) {
                        Log.e("TAG", "数据接收超时，处理缓冲区数据");
                        processBarcodeData();
                    }
                }
            }
        };
        SystemClock.sleep(50);
    }

    @Override
    public boolean startDecode() {
        triggerScan();
        return true;
    }

    @Override
    public boolean startScan() {
        // Nothing is triggered until openHard has opened the port.
        if (isInit) {

            // A trigger during continuous mode stops it, so one key toggles continuous scanning.
            if (this.isContinuousScan) {
                stopScan();
                return true;
            } else {
                // isScaning is true from when processBarcodeData queues the next continuous scan
                // until that scan's result, so duplicates are refused only in that window.
                if (isScaning) {
                    Logger.d("TAG", "startScan() 还在扫描中，重复触发扫描不执行!");
                    return false;
                }
                if (HelperConfig.getHelperConfig().getContinuousScan()) {
                    this.isContinuousScan = true;
                }
                if (!startDecode()) {
                    return false;
                }
                startTime = System.currentTimeMillis();
            }
        }
        return true;
    }

    @Override
    public boolean stopScan() {
        // isScaning is set only by processBarcodeData when it queues the next continuous scan, so
        // outside that state this only ends continuous mode and returns false.
        if (!isScaning) {
            Logger.d("TAG", "stopScan() 没有扫描，不执行停止扫描!");
            isContinuousScan = false;
            return false;
        }

        LogUtil.print("停止扫码，");
        /**
         * 停止扫描
         */
        workHandler.removeMessages(MSG_START_DECODER);
        isContinuousScan = false;
        isScaning = false;

        // Drives the same power-line sequence that openHard uses. If the port was never opened,
        // this returns false after the flags are already cleared.
        if (serialPortManager != null) {
            Log.e("TAG", "stopScan!---------");
            ctrl.scanTrig(1);
            ctrl.scanPower(1);
            ctrl.scanWakeup(1);
            ctrl.scanPwrdwn(1);
            ctrl.scanTrig(0);
        } else return false;

        return true;
    }

    @Override
    public boolean open() {
        return openHard();
    }


    /**
     * Pulls the trigger line low for 100 ms and then high, blocking the caller for that time; the
     * controller is created here if it is missing.
     */
    private void triggerScan() {
        if (ctrl != null) {
            ctrl.scanTrig(0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            ctrl = new HcPowerCtrl();
            ctrl.scanTrig(0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        ctrl.scanTrig(1);
    }

    private boolean openHard() {
        // After a successful open, a later call returns at once; close resets isInit so the port
        // can be reopened.
        if (isInit) {
            return true;
        }
        LogUtil.print("这里触发开启 openHard");
        // The power-line sequence runs twice, 200 ms apart, before the port is opened.
        ctrl = new HcPowerCtrl();
        ctrl.scanTrig(1);
        ctrl.scanPower(1);
        ctrl.scanWakeup(1);
        ctrl.scanPwrdwn(1);
        ctrl.scanTrig(0);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ctrl.scanTrig(1);
        ctrl.scanPower(1);
        ctrl.scanWakeup(1);
        ctrl.scanPwrdwn(1);
        ctrl.scanTrig(0);

        serialPortManager = new SerialPortManager();

        serialPortManager.closeSerialPort();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // isInit records whether the port opened, and is what the method returns.
        if (!serialPortManager.openSerialPort(new File(path), baudrate)) {
            Log.e("TAG", "串口打开: fail" );
        } else {
            LogUtil.print("串口开启成功");
            isInit = true;
            // The data listener is registered only when the port opened.
            serialPortManager.setOnSerialPortDataListener(new OnSerialPortDataListener() {
                @Override
                public void onDataReceived(byte[] bytes) {
                    try {
                        // 将新接收的数据添加到缓冲区
                        String data = new String(bytes, "GBK");
                        Log.e("TAG", "接收到原始数据: '" + data + "' (长度: " + data.length() + ")");


                        long currentTime = System.currentTimeMillis();

                        // 如果距离上次接收数据的时间超过阈值，认为是新的一轮扫码
                        if (currentTime - lastDataTime > DATA_INTERVAL && barcodeBuffer.length() > 0) {
                            Log.e("TAG", "时间间隔超过阈值，处理之前的条码数据");
                            processBarcodeData();
                        }

                        lastDataTime = currentTime;
                        barcodeBuffer.append(data);
                        Log.e("TAG", "数据添加到缓冲区，当前长度: " + barcodeBuffer.length());

                        // 重置超时计时器
                        workHandler.removeMessages(2);
                        workHandler.sendEmptyMessageDelayed(2, DATA_INTERVAL * 2);

                    } catch (UnsupportedEncodingException e) {
                        // On a failure the buffer is emptied and the partial barcode is dropped.
                        Log.e("TAG", "编码异常: " + e.getMessage());
                        barcodeBuffer.setLength(0);
                    } catch (Exception e) {
                        Log.e("TAG", "处理数据异常: " + e.getMessage());
                        barcodeBuffer.setLength(0);
                    }
                }

                @Override
                public void onDataSent(byte[] bytes) {
                    // 不需要处理
                }
            });
        }
        return isInit;
    }

    /**
     * Called both from the serial listener and from the work thread, and both of these touch
     * barcodeBuffer and isScaning.
     */
    public void processBarcodeData() {
        String fullBarcode = barcodeBuffer.toString().trim();
        Log.e("TAG", "完整条码数据: '" + fullBarcode + "' (长度: " + fullBarcode.length() + ")");

        // A buffer holding only whitespace trims to empty and delivers nothing. Without a callback
        // the text is lost, since the buffer is cleared below either way.
        if (!fullBarcode.isEmpty() && iBarcodeScanCallbank != null) {
            try {
                BarcodeInfo barcodeInfo = new BarcodeInfo();
                barcodeInfo.byteData = fullBarcode.getBytes("GBK");
                barcodeInfo.strData = fullBarcode;
                barcodeInfo.type = 0;
                barcodeInfo.typeName = "type";
                barcodeInfo.state = BarcodeInfo.STATE_SUCCESS;
                barcodeInfo.decodingTime = 66;

                iBarcodeScanCallbank.onScanResult(barcodeInfo);
            } catch (UnsupportedEncodingException e) {
                Log.e("TAG", "编码异常: " + e.getMessage());
            }
        }

        // 清空缓冲区
        barcodeBuffer.setLength(0);
        isScaning = false;

        // 处理连续扫描
        if (HelperConfig.getHelperConfig().getContinuousScan() && isContinuousScan) {
            Logger.d("TAG", "准备下一次扫描!");
            LogUtil.print("准备下一次扫描");
            isScaning = true;
            workHandler.sendEmptyMessageDelayed(MSG_START_DECODER, HelperConfig.getHelperConfig().getContinuousScanInterval() + 1);
        } else {
            Logger.d("TAG", "不需要连续扫描!");
            isScaning = false;
        }
    }

    @Override
    public boolean initParameter() {
        return true;
    }

    @Override
    public boolean close() {
        // Removing all handler messages drops both a pending flush and a queued continuous scan.
        // serialPortManager is only set by openHard, so open must have run first.
        isInit = false;
        barcodeBuffer.setLength(0);
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
        }
        serialPortManager.closeSerialPort();
        return true;
    }

    @Override
    public void setBarcodeScanCallbank(IBarcodeScanCallbank iBarcodeScanCallbank) {
        this.iBarcodeScanCallbank = iBarcodeScanCallbank;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public boolean isScanning() {
        return false;
    }

    @Override
    public String getFirmwareVersion() {
        return null;
    }

    @Override
    public boolean setTimeOut(int timeOut) {
        return false;
    }

    @Override
    public boolean setDecodeCenter(boolean result) {
        return false;
    }


}
