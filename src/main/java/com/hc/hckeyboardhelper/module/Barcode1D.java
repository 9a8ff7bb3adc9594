/*
 * Drives a one-dimensional scan engine through HcPowerCtrl pin calls and reads its output from a
 * serial port. open powers up the engine, opens the port and registers a listener that strips
 * non-printable bytes and passes the text to the callback from setScanCallBack. triggerScan pulses
 * the trigger line, and close shuts the port. The singleton shares a static controller and a
 * static isOpen flag. setScanCallBack must run before data arrives, because the listener calls the
 * callback directly.
 */
package com.hc.hckeyboardhelper.module;

import android.content.Context;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallBack;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.so.HcPowerCtrl;
import com.hc.so.SerialPortManager;
import com.hc.so.listener.OnSerialPortDataListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

public class Barcode1D {
    private static HcPowerCtrl ctrl;
    SerialPortManager serialPortManager;

    public static Barcode1D getInstance() {
        if (instance == null) {
            synchronized (Barcode1D.class) {
                if (instance == null) {
                    instance = new Barcode1D();
                }
            }
        }
        return instance;
    }

    private static Barcode1D instance;
    /**
     * Set only from the serial-port open result, read by open to skip reopening, and cleared by
     * close.
     */
    public static boolean isOpen = false;

    /**
     * 关闭1D
     */
    public void close() {
        if (serialPortManager != null) {
            serialPortManager.closeSerialPort();
        }
        isOpen = false;


    }


    /**
     * 触发1D扫描
     */
    public void triggerScan() {
        // Reuses the controller from open or creates one, then sets the trigger to 0, waits 100 ms
        // on the calling thread, and sets it back to 1.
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


    public void open(Context context) {
        // The pin sequence runs twice with a 200 ms pause here and again below on every call. A
        // first open therefore blocks for at least 400 ms, and a repeat call for at least 200 ms.
        if (!isOpen) {// 避免重复打开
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
            boolean opened = serialPortManager.openSerialPort(new File("/dev/ttyS1"), 9600);
            // The outcome is also stored through setIsOpen965, and the listener below is
            // registered even when opening failed.
            if (!opened) {
                LogUtil.print("一维打开失败：");
                isOpen = false;
                HelperConfig.getHelperConfig(context).setIsOpen965(false);
            } else {
                HelperConfig.getHelperConfig(context).setIsOpen965(true);
                isOpen = true;
                LogUtil.print("一维打开成功：");
            }
            serialPortManager.setOnSerialPortDataListener(new OnSerialPortDataListener() {
                @Override
                public void onDataReceived(final byte[] bytes) {
                    byte[] printable = removeControlCharacters(bytes);
                    LogUtil.print("一维解码2：" + new String(printable, StandardCharsets.UTF_8));
                    LogUtil.print("一维解码3：" + new String(printable, 0, printable.length));
                    LogUtil.print("mScanCallBack：" + mScanCallBack);
                    mScanCallBack.onBarCodeScanCallBack(new String(printable, StandardCharsets.UTF_8));

                }


                @Override
                public void onDataSent(byte[] bytes) {
                }
            });
        } else {
            LogUtil.print("一维已经打开，不用再次打开");
        }
        // Runs whether or not the port was already open, replacing the shared controller.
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
    }


    /**
     * Keeps bytes 32 to 126 plus 9, 10 and 13, in their original order; bytes of 0x80 and above
     * are negative in Java and are dropped. Example: 0x02 'A' 'B' 0x0D 0x03 becomes 'A' 'B' 0x0D,
     * and empty input gives an empty array.
     */
    public byte[] removeControlCharacters(byte[] input) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (byte b : input) {
            if ((b >= 32 && b <= 126) || b == 9 || b == 10 || b == 13) {
                baos.write(b);
            }
        }
        return baos.toByteArray();
    }

    IBarcodeScanCallBack mScanCallBack;

    public void setScanCallBack(IBarcodeScanCallBack barcodeScanCallBack) {
        mScanCallBack = barcodeScanCallBack;
    }

    public void setScanAction(int action) {
        if (mScanCallBack != null) {
            mScanCallBack.onBarCodeAction(action);
        }
    }

}
