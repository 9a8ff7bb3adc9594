/*
 * Sets Code93's minimum and maximum lengths in the builder's shared map.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigCode93 extends ConfigBase {
    public ConfigCode93(HashMap<Short, Short> configs, ConfigBuilder builder) {
        super(configs, builder);
    }

    public ConfigCode93 Code93_MaxLen(int len) {
        updateSetting(BarcodeKey.Code93_MaxLen, (short) (len & 0xff));
        return this;
    }

    /**
     * Neither setter compares min with max, so a minimum above the maximum is stored as given.
     */
    public ConfigCode93 Code93_MinLen(int len) {
        updateSetting(BarcodeKey.Code93_MinLen, (short) (len & 0xff));
        return this;
    }
}
