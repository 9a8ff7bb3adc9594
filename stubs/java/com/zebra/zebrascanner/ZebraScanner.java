/*
 * Stand-in for the ZEBRA 2D engine SDK (com.zebra.zebrascanner), a JNI library driving the
 * camera engine. It keeps the numeric parameters it is given (0 for one never given, but Code 128
 * is on and the decode session timeout 9.9 s at the start) and "decodes" the code a run puts in
 * front of the camera (stub.ScanTarget: -Dhc.scan.target / HC_SCAN_TARGET), as Code 128 while
 * parameter 8 does not disable it, on a decode thread,
 * reporting through DecodeCallback as the engine does: length > 0 a code, 0 timed out (parameter
 * 136, decode session timeout in 100 ms steps), -1 cancelled by sdlApiStopDecode.
 */
package com.zebra.zebrascanner;

import java.util.HashMap;
import java.util.Map;

import stub.ScanTarget;

public class ZebraScanner {
    private static final int DECODE_SESSION_TIMEOUT = 136;
    /** symbology reported for a code: Code 128, enabled by parameter 8 */
    private static final int CODE_128 = 3;
    private static final int CODE_128_ENABLE = 8;

    public interface DecodeCallback {
        void onDecodeComplete(int symbology, int length, byte[] data, ZebraScanner reader);

        void onEvent(int event, int info, byte[] data, ZebraScanner reader);
    }

    private final Map<Integer, Integer> parameters = new HashMap<>();
    private DecodeCallback callback;
    private volatile Thread decode;
    private boolean open;

    public int openScanner(int cameraId) {
        open = true;
        parameters.put(DECODE_SESSION_TIMEOUT, 99);
        parameters.put(CODE_128_ENABLE, 1);
        return 0;
    }

    public int sdlApiClose() {
        sdlApiStopDecode();
        open = false;
        return 0;
    }

    public String stringFromJNI() {
        return "ZebraScanner stand-in";
    }

    public String sdlApiGetStrProperty(int property) {
        return "stand-in " + property;
    }

    public int sdlApiGetNumParameter(int parameter) {
        Integer value = parameters.get(parameter);
        return value == null ? 0 : value;
    }

    public int sdlApiSetNumParameter(int parameter, int value) {
        if (!open) {
            return -1;
        }
        parameters.put(parameter, value);
        return 0;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        this.callback = callback;
    }

    public synchronized int sdlApiStartDecode() {
        if (!open || decode != null) {
            return -1;
        }
        long timeout = sdlApiGetNumParameter(DECODE_SESSION_TIMEOUT) * 100L;
        decode = new Thread(() -> {
            Thread self = Thread.currentThread();
            byte[] code = ScanTarget.await(timeout, () -> decode == self);
            synchronized (ZebraScanner.this) {
                if (decode != self) {
                    return; // stopped: the cancel was reported
                }
                decode = null;
            }
            boolean code128 = sdlApiGetNumParameter(CODE_128_ENABLE) != 0;
            if (callback != null) {
                if (code != null && code128) callback.onDecodeComplete(CODE_128, code.length, code, this);
                else callback.onDecodeComplete(0, 0, null, this);
            }
        }, "zebra-decode");
        decode.start();
        return 0;
    }

    public int sdlApiStopDecode() {
        synchronized (this) {
            if (decode == null) {
                return -1;
            }
            decode = null;
        }
        if (callback != null) {
            callback.onDecodeComplete(0, -1, null, this);
        }
        return 0;
    }
}
