/*
 * Wraps the SoftEngine singleton so that decoded barcodes reach an IBarcodeScanCallBack. initCm60
 * initialises the engine, opens it and registers this object as the scanning callback, while
 * openCm60 repeats only the open and the registration. startScan, stopScan and closeCm60 pass the
 * engine's result straight through. getLastBitmap turns the last captured image into a rotated
 * Bitmap. setScanCallBack must be called before results arrive, because onScanningCallback and
 * setScanAction call the callback directly.
 */
package com.hc.hckeyboardhelper.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.telvavio.decoderapijni.SoftEngine;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallBack;
import com.hc.hckeyboardhelper.util.LogUtil;

public class BarcodeCm60 implements SoftEngine.ScanningCallback {
    IBarcodeScanCallBack mScanCallBack;
    private static volatile BarcodeCm60 instance;


    public static BarcodeCm60 getInstance() {
        if (instance == null) {
            synchronized (BarcodeCm60.class) {
                if (instance == null) {
                    instance = new BarcodeCm60();
                }
            }
        }
        return instance;
    }

    public void setScanCallBack(IBarcodeScanCallBack barcodeScanCallBack) {
        mScanCallBack = barcodeScanCallBack;
    }

    public void setScanAction(int action) {
        mScanCallBack.onBarCodeAction(action);
    }

    /**
     * Maps true to 1 and false to 0 for setFocusDecodeEnable.
     */
    public void setDecodeCenter(boolean enable) {
        if (enable) {
            SoftEngine.getInstance().setFocusDecodeEnable(1);
        } else {
            SoftEngine.getInstance().setFocusDecodeEnable(0);
        }
    }

    public boolean initCm60(Context context) {
        if (SoftEngine.getInstance().initSoftEngine(context)) {
            LogUtil.print("cm60 初始化完成，打开扫描头,固件版本 = "+SoftEngine.getInstance().getScannerVersion()+"  算法版本 = "+SoftEngine.getInstance().getDecodeVersion());

            // A successful init alone is not enough; the method returns true only when Open also
            // succeeds.
            if (SoftEngine.getInstance().Open()) {
                // 设置解码回调，在Open成功之后调用
                final SoftEngine.ScanningCallback callback = this;
                SoftEngine.getInstance().setScanningCallback(callback);
            } else {
                return false;
            }
            return true;
        } else {
            LogUtil.print("cm60 初始化失败");
            return false;
        }
    }

    public boolean openCm60(Context context) {
        if (SoftEngine.getInstance().Open()) {
            LogUtil.print("cm60  打开扫描头成功,固件版本 = " + SoftEngine.getInstance().getScannerVersion() + "  算法版本 = " + SoftEngine.getInstance().getDecodeVersion());
            final SoftEngine.ScanningCallback callback = this;
            SoftEngine.getInstance().setScanningCallback(callback);
            return true;
        } else {
            return false;
        }
    }




    public Bitmap getLastBitmap() {
        byte[] bmp = SoftEngine.getInstance().getLastImage();
        if (bmp == null) {
            return null;
        }

        // Returns null when the engine has no image or the bytes do not decode. Otherwise it
        // returns a new bitmap rotated 90 degrees, so width and height swap; for example, 640x480
        // becomes 480x640.
        Bitmap bmpDefaultPic = BitmapFactory.decodeByteArray(bmp, 0, bmp.length);
        if ( bmpDefaultPic == null){
            LogUtil.print("图像是空的");
            return null;
        }
        Matrix m = new Matrix();
        m.setRotate(90);
        return Bitmap.createBitmap(bmpDefaultPic, 0, 0, bmpDefaultPic.getWidth(), bmpDefaultPic.getHeight(), m, true);
    }
    public boolean startScan() {
        return SoftEngine.getInstance().StartDecode();
    }

    public boolean stopScan() {
        return SoftEngine.getInstance().StopDecode();
    }

    public boolean closeCm60() {
       return SoftEngine.getInstance().Close();
    }

    @Override
    public int onScanningCallback(int symType, int codeId, byte[] data, int len) {
        // A null buffer is ignored, and every path returns 0.
        if (data == null) {
            return 0;
        }
        int dataLen = 0;
        while (data[dataLen] != 0x0) {
            dataLen++;
        }
        // 条码内容位于128字节的数据头之后
        int DATA_HEAD_LENGTH = 128;
        // len includes the 128-byte header, so the content is len minus 128 bytes starting at
        // offset 128. For example, with len 140, the 12 bytes from index 128 are decoded with the
        // platform default charset.
        String strResult = new String(data, DATA_HEAD_LENGTH, len - DATA_HEAD_LENGTH);
        LogUtil.print("扫描结果 = " +strResult);
        mScanCallBack.onBarCodeScanCallBack(strResult);
        return 0;
    }
}
