/*
 * Chainable EAN13 on/off options; each setter passes its BarcodeKey and flag to the inherited
 * toggleSwitch and returns this, so calls can be strung together on one object. The setters are
 * independent of one another. Nothing here checks combinations such as MustContainAddon with
 * neither addon switch, and any such rule lies outside these setters.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigEAN13 extends ConfigBase {
    public ConfigEAN13(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigEAN13 EAN13_AsISBN(boolean enable) {
        toggleSwitch(BarcodeKey.EAN13_AsISBN, enable);
        return this;
    }

    public ConfigEAN13 EAN13_AsISSN(boolean enable) {
        toggleSwitch(BarcodeKey.EAN13_AsISSN, enable);
        return this;
    }

    public ConfigEAN13 EAN13_2DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.EAN13_2DigitAddon, enable);
        return this;
    }

    public ConfigEAN13 EAN13_5DigitAddon(boolean enable) {
        toggleSwitch(BarcodeKey.EAN13_5DigitAddon, enable);
        return this;
    }

    public ConfigEAN13 EAN13_MustContainAddon(boolean enable) {
        toggleSwitch(BarcodeKey.EAN13_MustContainAddon, enable);
        return this;
    }

    public ConfigEAN13 EAN13_TransmitParity(boolean enable) {
        toggleSwitch(BarcodeKey.EAN13_TransmitParity, enable);
        return this;
    }
}
