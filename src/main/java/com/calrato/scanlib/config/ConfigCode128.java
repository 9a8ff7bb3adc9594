/*
 * Sets Code128's minimum and maximum lengths in the builder's shared map.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigCode128 extends ConfigBase {
    public ConfigCode128(HashMap<Short, Short> configs, ConfigBuilder builder) {
        super(configs, builder);
    }

    public ConfigCode128 Code128_MaxLen(int len) {
        // Only the low byte is kept, so lengths wrap at 256 and 260 is stored as 4.
        updateSetting(BarcodeKey.Code128_MaxLen, (short) (len & 0xff));
        return this;
    }

    public ConfigCode128 Code128_MinLen(int len) {
        updateSetting(BarcodeKey.Code128_MinLen, (short) (len & 0xff));
        return this;
    }
}
