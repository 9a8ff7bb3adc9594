/*
 * Types barcode text as simulated key events on one background HandlerThread, so the synchronous
 * Instrumentation call does not block the scan path. Queued messages are typed one at a time in
 * arrival order. The instance is created when the class is first used.
 */
package com.hc.hckeyboardhelper.outputdata.processing;

import android.app.Instrumentation;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.util.Logger;

/**
 * 模拟按键管理类
 */
public class InstrumentationManage {
    private static InstrumentationManage instrumentationManage = new InstrumentationManage();
    private String TAG = "InstrumentationManage";

    public static InstrumentationManage getInstance() {
        return instrumentationManage;
    }

    /**
     * The thread is started before its Handler is built because getLooper waits until the thread
     * has a Looper; the 50 ms sleep blocks whichever thread first touches this class.
     */
    private InstrumentationManage() {
        handlerThread = new HandlerThread("work");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Instrumentation instrumentation = new Instrumentation();
                BarcodeInfo barcodeInfo = (BarcodeInfo) msg.obj;
                Logger.d(TAG, "模拟按键输出:" + barcodeInfo.strData);
                instrumentation.sendStringSync(barcodeInfo.strData);
            }
        };
        SystemClock.sleep(50);
    }

    private HandlerThread handlerThread = null;
    private Handler workHandler = null;

    public void sendData(BarcodeInfo barcodeInfo) {
        workHandler.sendMessage(workHandler.obtainMessage(1, barcodeInfo));
    }
}
