package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

/**
 * Chained UPCE1 switches; each writes one key through toggleSwitch or updateSetting and returns
 * this.
 */
public class ConfigUPCE1 extends ConfigBase {
    public ConfigUPCE1(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigUPCE1 UPCE1_ExtendAsUPCA(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE1_ExtendAsUPCA, enable);
        return this;
    }

    public ConfigUPCE1 UPCE1_TransmitParity(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE1_TransmitParity, enable);
        return this;
    }

    /**
     * The preamble setting is a value, not a switch: it is stored as given.
     */
    public ConfigUPCE1 UPCE1_TransmitPreamble(int value) {
        updateSetting(BarcodeKey.UPCE1_TransmitPreamble, (short) value);
        return this;
    }

    public ConfigUPCE1 UPCE1_2DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE1_2DigitAddon, enable);
        return this;
    }

    public ConfigUPCE1 UPCE1_5DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE1_5DigitAddon, enable);
        return this;
    }

    public ConfigUPCE1 UPCE1_MustContainAddon(boolean enable) {
        toggleSwitch(BarcodeKey.UPCE1_MustContainAddon, enable);
        return this;
    }
}
