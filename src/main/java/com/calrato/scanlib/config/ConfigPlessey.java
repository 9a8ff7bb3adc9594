/*
 * Chainable Plessey options: two length limits masked to eight bits and passed to updateSetting,
 * and a parity transmission flag passed to toggleSwitch. Each setter returns this so calls can be
 * chained.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigPlessey extends ConfigBase {
    public ConfigPlessey(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigPlessey Plessey_MinLen(int min) {
        updateSetting(BarcodeKey.Plessey_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigPlessey Plessey_MaxLen(int max) {
        updateSetting(BarcodeKey.Plessey_MaxLen, (short) (max & 0xFF));
        return this;
    }

    public ConfigPlessey Plessey_TransmitParity(boolean enable) {
        toggleSwitch(BarcodeKey.Plessey_TransmitParity, enable);
        return this;
    }
}
