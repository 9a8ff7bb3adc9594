/*
 * Wraps a ZebraScanner so that decoded text reaches an IBarcodeScanCallBack. init must run first:
 * it opens the scanner, sets two numeric parameters and registers this object as the decode
 * callback. startDecode and stopDecode then drive reading, and close4710 releases the scanner.
 * Results arrive in onDecodeComplete and go to the callback from setScanCallBack, which must be
 * set before any decode completes.
 */
package com.hc.hckeyboardhelper.module;

import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallBack;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.zebra.zebrascanner.ZebraScanner;
import com.zebra.zebrascanner.ZebraUtils;

public class Barcode4710 implements ZebraScanner.DecodeCallback{
    private static volatile Barcode4710 instance = null;
    IBarcodeScanCallBack mScanCallBack;
    private ZebraScanner mZebraScanner = null;
    private ZebraUtils mZebraUtils;


    public static Barcode4710 getInstance() {
        if (instance == null) {
            synchronized (Barcode4710.class) {
                if (instance == null) {
                    instance = new Barcode4710();
                }
            }
        }
        return instance;
    }


    // 开始
    public void startDecode() {
        // The null guards in start, stop and close make these calls do nothing before init or
        // after a failed init, because init leaves mZebraScanner null on failure.
        if (mZebraScanner != null) {
            int ret = mZebraScanner.sdlApiStartDecode();
            LogUtil.print("4710 开始扫描= " + ret);
        }
    }

    // 停止
    public void stopDecode() {
        if (mZebraScanner != null) {
            int ret = mZebraScanner.sdlApiStopDecode();
            LogUtil.print("4710 停止扫描= " + ret);
        }
    }
    // 释放
    public void close4710() {
        if (mZebraScanner != null) {
            mZebraScanner.sdlApiClose();
        }
    }

    public void setScanCallBack(IBarcodeScanCallBack barcodeScanCallBack) {
        mScanCallBack = barcodeScanCallBack;
    }

    public void setScanAction(int action) {
        mScanCallBack.onBarCodeAction(action);
    }

    public boolean init() {
        mZebraScanner = new ZebraScanner();
        mZebraUtils = new ZebraUtils();
        int ret = mZebraScanner.openScanner(2);
        // Any nonzero return from openScanner is treated as failure and logged with its value.
        if (ret != 0) {
            mZebraScanner = null;
            LogUtil.print("4710 初始化失败 = " + ret);
            return false;
        } else {
            mZebraScanner.sdlApiSetNumParameter(764,5);
            mZebraScanner.sdlApiSetNumParameter(136,3);
            mZebraScanner.setDecodeCallback(this);
            LogUtil.print("4710 初始化成功 = " +  mZebraScanner.stringFromJNI());
            return true;
        }
    }
    @Override
    public void onDecodeComplete(int symbology, int length, byte[] data, ZebraScanner reader) {
        // length only gates delivery; the whole data array is turned into a String with the
        // platform default charset.
        if (length > 0 && data != null) {
            String barcode = new String(data);
            LogUtil.print("4710 扫描结果 = " + barcode);
            mScanCallBack.onBarCodeScanCallBack(barcode);
        }
    }

    @Override
    public void onEvent(int event, int info, byte[] data, ZebraScanner reader) {
        LogUtil.print("4710 扫描事件 event = " + event);
        LogUtil.print("4710 扫描结果 data = " + new String(data));
    }


}
