/*
 * Chainable EAN8 on/off options; each passes its BarcodeKey and flag to the inherited toggleSwitch
 * and returns this. No setter reads or adjusts another's value, so combinations such as
 * MustContainAddon with neither addon switch are passed along unchecked.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigEAN8 extends ConfigBase {
    public ConfigEAN8(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigEAN8 EAN8_2DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.EAN8_2DigitAddon, enable);
        return this;
    }

    public ConfigEAN8 EAN8_5DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.EAN8_5DigitAddon, enable);
        return this;
    }

    public ConfigEAN8 EAN8_MustContainAddon(boolean enable) {
        toggleSwitch(BarcodeKey.EAN8_MustContainAddon, enable);
        return this;
    }

    public ConfigEAN8 EAN8_TransmitParity(boolean enable) {
        toggleSwitch(BarcodeKey.EAN8_TransmitParity, enable);
        return this;
    }

    public ConfigEAN8 EAN8_ExtendAs13Digit(boolean enable) {
        toggleSwitch(BarcodeKey.EAN8_ExtendAs13Digit, enable);
        return this;
    }
}
