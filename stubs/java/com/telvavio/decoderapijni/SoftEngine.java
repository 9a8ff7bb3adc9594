/*
 * Stand-in for the NEWDL (CM60) soft decoder (com.telvavio.decoderapijni), a native library that
 * decodes the camera's frames. It keeps the settings it is given (ScanSet, timeout, centre
 * decoding) and "decodes" the code a run puts in front of the camera (stub.ScanTarget:
 * -Dhc.scan.target / HC_SCAN_TARGET) on a decode thread. A code is reported as event 1 with the
 * engine's 128-byte header (AIM id, NUL-terminated, at 0) before the data; a timeout as event 2,
 * a stop as event 3. A code type whose "Enable" is set to "0" is not decoded.
 */
package com.telvavio.decoderapijni;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import stub.ScanTarget;

public class SoftEngine {
    private static final int EVENT_DECODED = 1;
    private static final int EVENT_TIMEOUT = 2;
    private static final int EVENT_STOPPED = 3;
    private static final int HEADER = 128;
    /** the type a supplied code is read as */
    private static final String CODE_TYPE = "Code128";

    public interface ScanningCallback {
        int onScanningCallback(int eventCode, int extra, byte[] rawData, int length);
    }

    private static final SoftEngine instance = new SoftEngine();

    private final Map<String, String> settings = new HashMap<>();
    private ScanningCallback callback;
    private volatile Thread decode;
    private boolean open;
    private int timeout = 3000;
    private int focusDecode;
    private byte[] lastImage;

    public static SoftEngine getInstance() {
        return instance;
    }

    public boolean initSoftEngine(Context context) {
        return true;
    }

    public boolean Open() {
        open = true;
        return true;
    }

    public boolean Close() {
        StopDecode();
        open = false;
        return true;
    }

    public String getScannerVersion() {
        return "stand-in";
    }

    public String getDecodeVersion() {
        return "stand-in";
    }

    public void setScanningCallback(ScanningCallback callback) {
        this.callback = callback;
    }

    public void setScanTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setFocusDecodeEnable(int enable) {
        focusDecode = enable;
    }

    /** Sets a code type's parameter, e.g. ("EAN13", "Enable", "0"); 0 on success. */
    public int ScanSet(String codeType, String param, String value) {
        settings.put(codeType + "." + param, value);
        return 0;
    }

    /** The value set for a code type's parameter, or null. */
    public String ScanGet(String codeType, String param) {
        return settings.get(codeType + "." + param);
    }

    public void setDecodeImage(byte[] image) {
        lastImage = image;
    }

    public byte[] getLastImage() {
        return lastImage;
    }

    public synchronized boolean StartDecode() {
        if (!open || decode != null) {
            return false;
        }
        decode = new Thread(() -> {
            Thread self = Thread.currentThread();
            byte[] code = ScanTarget.await(timeout, () -> decode == self);
            synchronized (SoftEngine.this) {
                if (decode != self) {
                    return;
                }
                decode = null;
            }
            if (code != null && !"0".equals(ScanGet(CODE_TYPE, "Enable"))) {
                report(EVENT_DECODED, code);
            } else {
                report(EVENT_TIMEOUT, null);
            }
        }, "softengine-decode");
        decode.start();
        return true;
    }

    public boolean StopDecode() {
        synchronized (this) {
            if (decode == null) {
                return false;
            }
            decode = null;
        }
        report(EVENT_STOPPED, null);
        return true;
    }

    private void report(int event, byte[] code) {
        if (callback == null) {
            return;
        }
        if (code == null) {
            callback.onScanningCallback(event, 0, null, 0);
            return;
        }
        byte[] raw = new byte[HEADER + code.length];
        byte[] aim = "]C0".getBytes();
        System.arraycopy(aim, 0, raw, 0, aim.length);
        System.arraycopy(code, 0, raw, HEADER, code.length);
        callback.onScanningCallback(event, 0, raw, raw.length);
    }
}
