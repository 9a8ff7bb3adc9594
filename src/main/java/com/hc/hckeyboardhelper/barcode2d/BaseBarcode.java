/*
 * Gives each scanner class its own worker thread whose Handler calls the subclass's startDecode()
 * when a MSG_START_DECODER message arrives, so continuous scanning can restart a decode after a
 * delay away from the engine callback.
 */
package com.hc.hckeyboardhelper.barcode2d;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.hckeyboardhelper.util.Logger;

public abstract class BaseBarcode {
    private static String TAG = "BaseBarcode";
    private HandlerThread handlerThread = null;
    public Handler workHandler = null;


    /**
     * Subclasses post this code to restart decoding and remove it in stopScan() or close() so a
     * stop is not undone by a pending restart.
     */
    public final int MSG_START_DECODER = 1;

    public BaseBarcode() {
        handlerThread = new HandlerThread("work");
        handlerThread.start();
        // Bound to the work thread's looper, so startDecode() runs there rather than on the thread
        // that posted the message.
        workHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_START_DECODER) {
                    Logger.d(TAG, "连续扫描!");
                    LogUtil.print("------------------连续扫码--");
                    startDecode();
                }
            }
        };
        SystemClock.sleep(50);
    }

    /**
     * 打一个扫描
     */
    public abstract boolean startDecode();

}
