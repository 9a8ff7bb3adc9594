/*
 * Stand-in for the HST scanner service program (com.hc.barcodeservice, action
 * com.hc.barcodeservice.ScanHST), a separate app that owns the HST 2D engine. It keeps the
 * settings it is given and "decodes" the code a run puts in front of the camera
 * (stub.ScanTarget: -Dhc.scan.target / HC_SCAN_TARGET), as Code 128 while that symbology is
 * enabled, on a decode thread, reporting through
 * IScanResultListener: state 0 with the code, or state 1 when the timeout passes or the scan is
 * stopped. Being another program, it is not in the app's manifest: whoever runs the app binds it
 * in (under Robolectric, ShadowApplication.setComponentNameAndServiceForBindServiceForIntent).
 */
package com.hc.barcodeservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import stub.ScanTarget;

public class ScanHSTService extends Service {
    private static final int MIN_LENGTH = 1;
    private static final int MAX_LENGTH = 80;
    /** symbology reported for a code: Code 128 (symbology 3 of the settings) */
    private static final int CODE_128 = 3;

    private final Engine engine = new Engine();

    @Override
    public IBinder onBind(Intent intent) {
        return engine;
    }

    /**
     * Engine is reached in-process and has no onTransact, so the app's calls run directly on its
     * own thread, and SymbologyConfig arguments are the caller's own objects. A real AIDL service
     * in another process gets parceled copies, on its binder threads.
     */
    static class Engine extends IScanHST.Stub {
        private final Map<String, Long> settings = new HashMap<>();
        private final Map<Integer, SymbologyConfig> symbologies = new HashMap<>();
        private IScanResultListener listener;
        private volatile Thread decode;
        private boolean open;
        private int timeOut = 3000;

        private boolean set(String key, long value) {
            if (!open) {
                return false;
            }
            settings.put(key, value);
            return true;
        }

        @Override
        public boolean open() {
            open = true;
            return true;
        }

        @Override
        public void close() {
            stopScan();
            open = false;
        }

        @Override
        public boolean isOpen() {
            return open;
        }

        @Override
        public void setScanCallback(IScanResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void setTimeOut(int timeOut) {
            this.timeOut = timeOut;
        }

        @Override
        public boolean setPowerMode(int mode) {
            return set("powerMode", mode);
        }

        @Override
        public boolean setDecodeAttemptLimit(int limit) {
            return set("attemptLimit", limit);
        }

        @Override
        public boolean setDecodeParameter(long id, long value) {
            return set("param" + id, value);
        }

        @Override
        public boolean setEnhanceDotCode(int mode) {
            return set("enhanceDotCode", mode);
        }

        @Override
        public boolean setExposureGain(int gain) {
            return set("exposureGain", gain);
        }

        @Override
        public boolean setExposureMode(int mode) {
            return set("exposureMode", mode);
        }

        @Override
        public boolean setExposureValue(int value) {
            return set("exposureValue", value);
        }

        @Override
        public boolean setIllumColour(int colour) {
            return set("illumColour", colour);
        }

        @Override
        public boolean setIllumLevel(int level) {
            return set("illumLevel", level);
        }

        @Override
        public boolean setLightsMode(int mode) {
            return set("lightsMode", mode);
        }

        @Override
        public boolean setVideoReverse(int reverse) {
            return set("videoReverse", reverse);
        }

        @Override
        public boolean setOCRMode(int mode) {
            return set("ocrMode", mode);
        }

        @Override
        public boolean setOCRTemplates(int templates) {
            return set("ocrTemplates", templates);
        }

        @Override
        public boolean setOCRUserTemplate(byte[] template) {
            return open;
        }

        @Override
        public int getSymbologyMinRange(int symId) {
            return MIN_LENGTH;
        }

        @Override
        public int getSymbologyMaxRange(int symId) {
            return MAX_LENGTH;
        }

        @Override
        public boolean getSymbologyConfigDefaults(SymbologyConfig config) {
            config.Mask = 7;
            config.Flags = 1;
            config.MinLength = MIN_LENGTH;
            config.MaxLength = MAX_LENGTH;
            return true;
        }

        @Override
        public boolean getSymbologyConfig(SymbologyConfig config) {
            SymbologyConfig stored = symbologies.get(config.symID);
            if (stored == null) {
                return getSymbologyConfigDefaults(config);
            }
            config.Mask = stored.Mask;
            config.Flags = stored.Flags;
            config.MinLength = stored.MinLength;
            config.MaxLength = stored.MaxLength;
            return true;
        }

        @Override
        public boolean setSymbologyConfig(SymbologyConfig config) {
            if (!open) return false;
            SymbologyConfig stored = new SymbologyConfig();
            stored.symID = config.symID;
            getSymbologyConfig(stored);
            if ((config.Mask & 1) != 0) stored.Flags = config.Flags;
            if ((config.Mask & 2) != 0) stored.MinLength = config.MinLength;
            if ((config.Mask & 4) != 0) stored.MaxLength = config.MaxLength;
            symbologies.put(config.symID, stored);
            return true;
        }

        @Override
        public synchronized void startScan() {
            if (!open || decode != null) return;
            long start = System.currentTimeMillis();
            decode = new Thread(() -> {
                Thread self = Thread.currentThread();
                byte[] code = ScanTarget.await(timeOut, () -> decode == self);
                synchronized (Engine.this) {
                    if (decode == self) decode = null;
                }
                SymbologyConfig code128 = new SymbologyConfig();
                code128.symID = CODE_128;
                getSymbologyConfig(code128);
                report((code128.Flags & 1) != 0 ? code : null, (int) (System.currentTimeMillis() - start));
            }, "hst-decode");
            decode.start();
        }

        @Override
        public void stopScan() {
            Thread running;
            synchronized (this) {
                running = decode;
                decode = null;
            }
            if (running != null) {
                running.interrupt();
            }
        }

        private void report(byte[] code, int time) {
            if (listener == null) return;
            try {
                // onComplete runs directly on the hst-decode thread, because the listener is a
                // local Binder too. Across processes, the call would be carried by a binder
                // transaction instead.
                if (code != null) listener.onComplete(0, CODE_128, code, time, 'C', '0');
                else listener.onComplete(1, 0, null, time, 0, 0);
            } catch (RemoteException ignored) {
                // the app is gone
            }
        }
    }
}
