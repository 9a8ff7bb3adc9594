package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

/**
 * Chained UPCA switches; each writes one key through toggleSwitch or updateSetting and returns
 * this.
 */
public class ConfigUPCA extends ConfigBase {
    public ConfigUPCA(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigUPCA UPCA_ExtendAsEAN13(boolean enable) {
        toggleSwitch(BarcodeKey.UPCA_ExtendAsEAN13, enable);
        return this;
    }

    public ConfigUPCA UPCA_TransmitParity(boolean enable) {
        toggleSwitch(BarcodeKey.UPCA_TransmitParity, enable);
        return this;
    }

    /**
     * The preamble setting is a value, not a switch: it is stored as given.
     */
    public ConfigUPCA UPCA_TransmitPreamble(int value) {
        updateSetting(BarcodeKey.UPCA_TransmitPreamble, (short) value);
        return this;
    }

    public ConfigUPCA UPCA_2DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.UPCA_2DigitAddon, enable);
        return this;
    }

    public ConfigUPCA UPCA_5DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.UPCA_5DigitAddon, enable);
        return this;
    }

    public ConfigUPCA UPCA_MustContainAddon(boolean enable) {
        toggleSwitch(BarcodeKey.UPCA_MustContainAddon, enable);
        return this;
    }
}
