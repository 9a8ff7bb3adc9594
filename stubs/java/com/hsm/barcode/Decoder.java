/*
 * Stand-in for the HONNEY 2D engine's decoder SDK (com.hsm.barcode), a native library driving the
 * camera engine. It keeps the settings it is given and "decodes" the code a run puts in front of
 * the camera (stub.ScanTarget: -Dhc.scan.target / HC_SCAN_TARGET); nothing in view until the
 * timeout throws, as the engine does.
 */
package com.hsm.barcode;

import java.util.HashMap;
import java.util.Map;

import stub.ScanTarget;

/**
 * Holds every setting in memory, in a key map with per-getter defaults, a map of symbology records
 * and one decode window, and returns the OCR template as a copy. waitForDecodeTwo needs
 * connectDecoderLibrary first; it waits through ScanTarget.await, which ends early once the
 * listener's keep-going callback returns false. A code that arrives is reported only while bit 1
 * of Code 128's Flags is set; an unstored symbology reads as the defaults, with Flags 1.
 * setSymbologyConfig merges onto the stored or default record by Mask, so Mask 2 with MinLength 4
 * changes only MinLength.
 */
public class Decoder {
    private static final int MIN_LENGTH = 1;
    private static final int MAX_LENGTH = 80;
    /** the symbology a supplied code is read as */
    private static final int CODE_128 = 3;

    private final Map<String, Integer> settings = new HashMap<>();
    private final Map<Integer, SymbologyConfig> symbologies = new HashMap<>();
    private final DecodeWindowing.DecodeWindow window = new DecodeWindowing.DecodeWindow();
    private byte[] ocrUserTemplate = {1, 3, 7, 7, 7, 0};
    private DecoderListener listener;
    private boolean connected;

    public void connectDecoderLibrary() throws DecoderException {
        connected = true;
    }

    public void disconnectDecoderLibrary() throws DecoderException {
        connected = false;
    }

    public void setDecoderListeners(DecoderListener listener) {
        this.listener = listener;
    }

    /** Decodes until a code is in view, the listener says stop, or timeout ms pass. */
    public void waitForDecodeTwo(int timeout, DecodeResult result) throws DecoderException {
        if (!connected) {
            throw new DecoderException("decoder not connected");
        }
        byte[] code = ScanTarget.await(timeout, () -> listener == null || listener.onKeepGoingCallback());
        SymbologyConfig code128 = new SymbologyConfig(CODE_128);
        getSymbologyConfig(code128);
        if (code == null || (code128.Flags & 1) == 0) {
            throw new DecoderException("no decode");
        }
        result.byteBarcodeData = code;
        result.barcodeData = new String(code);
        result.length = code.length;
        result.codeId = 'j';
    }

    private int get(String key, int defValue) {
        Integer value = settings.get(key);
        return value == null ? defValue : value;
    }

    public void getSymbologyConfigDefaults(SymbologyConfig config) throws DecoderException {
        config.Mask = 7;
        config.Flags = 1;
        config.MinLength = MIN_LENGTH;
        config.MaxLength = MAX_LENGTH;
    }

    public void getSymbologyConfig(SymbologyConfig config) throws DecoderException {
        SymbologyConfig stored = symbologies.get(config.symID);
        if (stored == null) {
            getSymbologyConfigDefaults(config);
            return;
        }
        config.Mask = stored.Mask;
        config.Flags = stored.Flags;
        config.MinLength = stored.MinLength;
        config.MaxLength = stored.MaxLength;
    }

    public void setSymbologyConfig(SymbologyConfig config) throws DecoderException {
        SymbologyConfig stored = new SymbologyConfig(config.symID);
        getSymbologyConfig(stored);
        if ((config.Mask & 1) != 0) stored.Flags = config.Flags;
        if ((config.Mask & 2) != 0) stored.MinLength = config.MinLength;
        if ((config.Mask & 4) != 0) stored.MaxLength = config.MaxLength;
        symbologies.put(config.symID, stored);
    }

    public void setSymbologyDefaults(int symId) throws DecoderException {
        symbologies.clear();
    }

    public int getSymbologyMinRange(int symId) throws DecoderException {
        return MIN_LENGTH;
    }

    public int getSymbologyMaxRange(int symId) throws DecoderException {
        return MAX_LENGTH;
    }

    public int getOCRMode() throws DecoderException {
        return get("ocrMode", 0);
    }

    public void setOCRMode(int mode) throws DecoderException {
        settings.put("ocrMode", mode);
    }

    public int getOCRTemplates() throws DecoderException {
        return get("ocrTemplates", 1);
    }

    public void setOCRTemplates(int templates) throws DecoderException {
        settings.put("ocrTemplates", templates);
    }

    public byte[] getOCRUserTemplate() throws DecoderException {
        return ocrUserTemplate.clone();
    }

    public void setOCRUserTemplate(byte[] template) throws DecoderException {
        ocrUserTemplate = template.clone();
    }

    public int getDPMMode() throws DecoderException {
        return get("dpmMode", 0);
    }

    public void setDPMMode(int mode) throws DecoderException {
        settings.put("dpmMode", mode);
    }

    public int getDPMReflectiveSize() throws DecoderException {
        return get("dpmSize", 0);
    }

    public void setDPMReflectiveSize(int size) throws DecoderException {
        settings.put("dpmSize", size);
    }

    public void getDecodeWindow(DecodeWindowing.DecodeWindow out) throws DecoderException {
        out.UpperLeftX = window.UpperLeftX;
        out.UpperLeftY = window.UpperLeftY;
        out.LowerRightX = window.LowerRightX;
        out.LowerRightY = window.LowerRightY;
    }

    public void setDecodeWindow(DecodeWindowing.DecodeWindow in) throws DecoderException {
        window.UpperLeftX = in.UpperLeftX;
        window.UpperLeftY = in.UpperLeftY;
        window.LowerRightX = in.LowerRightX;
        window.LowerRightY = in.LowerRightY;
    }

    public int getDecodeWindowMode() throws DecoderException {
        return get("windowMode", 0);
    }

    public void setDecodeWindowMode(int mode) throws DecoderException {
        settings.put("windowMode", mode);
    }

    public int getShowDecodeWindow() throws DecoderException {
        return get("showWindow", 0);
    }

    public void setShowDecodeWindow(int show) throws DecoderException {
        settings.put("showWindow", show);
    }

    public void setDecodeAttemptLimit(int limit) throws DecoderException {
        settings.put("attemptLimit", limit);
    }

    public int getIlluminationIntensity() throws DecoderException {
        return get("illumination", 100);
    }

    public void setIlluminationIntensity(int intensity) throws DecoderException {
        settings.put("illumination", intensity);
    }

    public void setLightsMode(int mode) throws DecoderException {
        settings.put("lightsMode", mode);
    }

    public void setExposureMode(int mode) throws DecoderException {
        settings.put("exposureMode", mode);
    }
}
