/*
 * Chainable GS1-128 length limits, each masked to eight bits before it reaches the inherited
 * updateSetting. Min and max are written independently, so a min above the max is not rejected
 * here.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigGS1_128 extends ConfigBase {
    public ConfigGS1_128(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigGS1_128 GS1_128_MinLen(int min) {
        updateSetting(BarcodeKey.GS1_128_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigGS1_128 GS1_128_MaxLen(int max) {
        updateSetting(BarcodeKey.GS1_128_MaxLen, (short) (max & 0xFF));
        return this;
    }
}
