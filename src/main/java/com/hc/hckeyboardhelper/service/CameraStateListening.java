/*
 * Polls a system property on a background thread to learn whether the camera is open, and switches
 * the 2D barcode engine off while it is open and back on after it closes. One shared instance owns
 * at most one polling thread, and that thread is started and stopped under the instance lock. The
 * thread compares each reading with the last one it saw. On a change it posts a message to a
 * main-looper handler, so the barcode call runs on the main thread. Any pending message is dropped
 * before a new one is posted, so only the latest transition takes effect.
 */
package com.hc.hckeyboardhelper.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.barcode2d.Barcode2DManage;
import com.hc.hckeyboardhelper.util.Logger;
import com.hc.hckeyboardhelper.util.SystemPropertiesUtils;

public class CameraStateListening {
    private String TAG = "CameraStateListening";
    private StateThread stateThread = null;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same thread slot.
     */
    private static CameraStateListening cameraStateListening = new CameraStateListening();

    public static CameraStateListening getInstance() {
        return cameraStateListening;
    }

    /**
     * A repeat call while a thread is running does nothing; after stopListening, the next call
     * creates a fresh thread.
     */
    public synchronized void startListening() {
        if (stateThread == null) {
            stateThread = new StateThread();
            stateThread.start();
        }
    }

    /**
     * This only clears the flag, and the loop checks it at the top of each pass. An old thread can
     * still finish its current pass and post one message after this returns.
     */
    public synchronized void stopListening() {
        if (stateThread != null) {
            stateThread.stopThread();
            stateThread = null;
        }
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Logger.d(TAG, "摄像头开，关闭2D!");
                    Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_CLOSE);
                    break;
                case 1:
                    Logger.d(TAG, "摄像头关，打开2D!");
                    Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_OPEN);
                    break;
            }
        }
    };

    private class StateThread extends Thread {
        volatile boolean isRunning = false;
        String state = "";
        long startTime = SystemClock.elapsedRealtime();

        public StateThread() {
            isRunning = true;
        }

        @Override
        public void run() {
            // Starts as closed, so if the camera is already open at the first reading, that counts
            // as a change and 2D is closed at once.
            boolean cameraState = false;
            while (isRunning) {
                boolean cameraOpen = SystemPropertiesUtils.isCameraOpen();
                // Logs the current reading about once every 20 seconds, so a steady state still
                // shows up in the log.
                if (SystemClock.elapsedRealtime() - startTime > 20 * 1000) {
                    startTime = SystemClock.elapsedRealtime();
                    Logger.v(TAG, "最新状态 cameraOpen=" + cameraOpen);
                }
                if (cameraOpen != cameraState) {
                    cameraState = cameraOpen;
                    Logger.d(TAG, "camera状态:" + (cameraOpen ? "摄像头开!" : "摄像头关"));
                    if (cameraState) {
                        handler.removeMessages(0);
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.removeMessages(0);
                        handler.removeMessages(1);
                        // Reopening waits 1000 ms. If the camera opens again within that second,
                        // the next change removes the pending message 1, so 2D never reopens in
                        // between.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                } else {
                    // Sleeps only when nothing changed; after a change the loop reads the property
                    // again right away.
                    SystemClock.sleep(50);
                }
            }
        }

        public void stopThread() {
            isRunning = false;
        }
    }

}
