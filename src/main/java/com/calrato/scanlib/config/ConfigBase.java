/*
 * Shared base for the per-format option sections: each section writes key/value pairs into the
 * settings map owned by a ConfigBuilder and hands that builder back through end(), so a fluent
 * chain can continue.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public abstract class ConfigBase {
    protected final short ENABLE = 1;
    protected final short DISABLE = 0;
    protected final HashMap<Short, Short> configs;
    protected final ConfigBuilder builder;

    public ConfigBase(HashMap<Short, Short> configs, ConfigBuilder builder) {
        this.configs = configs;
        this.builder = builder;
    }

    public ConfigBuilder end() {
        return builder;
    }

    public void toggleSwitch(BarcodeKey item, boolean on) {
        updateSetting(item, on ? ENABLE : DISABLE);
    }

    /**
     * A later write for the same key replaces the earlier value.
     */
    public void updateSetting(BarcodeKey item, short val) {
        configs.put((short) item.code, val);
    }

    /**
     * Bit 0 is NegativeToPositive and bit 1 is Positive, so both true gives 3.
     */
    public int generate_inverse_setting(boolean NegativeToPositive, boolean Positive) {
        int val = 0;
        if (NegativeToPositive)
            val |= 0x01;
        if (Positive)
            val |= 0x02;
        return val;
    }

    public int generate_mirror_setting(boolean NegativeToPositive, boolean Positive) {
        int val = 0;
        if (NegativeToPositive)
            val |= 0x01;
        if (Positive)
            val |= 0x02;
        return val;
    }
}
