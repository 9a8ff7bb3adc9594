/*
 * Extends the common scan contract with engine tuning: attempt limit, illumination, exposure,
 * lights, video reverse, power mode, dot-code enhancement, symbology configuration and ranges, and
 * OCR settings. Setters report success as a boolean. The two symbology-config getters take a
 * SymbologyConfig argument instead of returning one.
 */
package com.hc.hckeyboardhelper.interfaces;

import com.hc.barcodeservice.SymbologyConfig;

// T10
public interface IBarcodeHST extends IBarcodeScan {
    boolean setDecodeAttemptLimit(int params);

    boolean setIllumLevel(int level);

    boolean setExposureMode(int level);

    boolean setExposureValue(int value);

    boolean setExposureGain(int gain);

    boolean setLightsMode(int mode);

    boolean setIllumColour(int color);

    boolean setVideoReverse(int isReverse);

    boolean setPowerMode(int mode);

    boolean setEnhanceDotCode(int mode);

    boolean setSymbologyConfig(SymbologyConfig configs);

    boolean getSymbologyConfig(SymbologyConfig symbologyConfig);

    boolean getSymbologyConfigDefaults(SymbologyConfig symbologyConfig);

    int getSymbologyMinRange(int symbology);

    int getSymbologyMaxRange(int max);

    boolean setOCRMode(int mode);

    boolean setOCRTemplates(int templates);

    boolean setOCRUserTemplate(byte[] templates);
}
