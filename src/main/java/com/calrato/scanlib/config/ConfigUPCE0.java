package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

/**
 * Chained UPCE0 switches; each writes one key through toggleSwitch or updateSetting and returns
 * this.
 */
public class ConfigUPCE0 extends ConfigBase {
    public ConfigUPCE0(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigUPCE0 UPCE0_ExtendAsUPCA(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE0_ExtendAsUPCA, enable);
        return this;
    }

    public ConfigUPCE0 UPCE0_TransmitParity(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE0_TransmitParity, enable);
        return this;
    }

    /**
     * The preamble setting is a value, not a switch: it is stored as given.
     */
    public ConfigUPCE0 UPCE0_TransmitPreamble(int value) {
        updateSetting(BarcodeKey.UPCE0_TransmitPreamble, (short) value);
        return this;
    }

    public ConfigUPCE0 UPCE0_2DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE0_2DigitAddon, enable);
        return this;
    }

    public ConfigUPCE0 UPCE0_5DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE0_5DigitAddon, enable);
        return this;
    }

    public ConfigUPCE0 UPCE0_MustContainAddon(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE0_MustContainAddon, enable);
        return this;
    }
}
