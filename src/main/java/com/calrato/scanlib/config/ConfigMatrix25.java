/*
 * Chainable Matrix25 length limits and parity field, each returning this. Lengths are cut to eight
 * bits and parity to two before the inherited updateSetting gets them.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigMatrix25 extends ConfigBase {
    public ConfigMatrix25(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigMatrix25 Matrix25_MinLen(int min) {
        updateSetting(BarcodeKey.Matrix25_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigMatrix25 Matrix25_MaxLen(int max) {
        updateSetting(BarcodeKey.Matrix25_MaxLen, (short) (max & 0xFF));
        return this;
    }

    public ConfigMatrix25 Matrix25_ParitySetting(int setting) {
        updateSetting(BarcodeKey.Matrix25_ParitySetting, (short) (setting & 0x03));
        return this;
    }

    /**
     * Enable maps to bit 0 and transmit to bit 1, so (true, true) yields 3 and (true, false)
     * yields 1.
     */
    public ConfigMatrix25 Matrix25_ParitySetting(boolean enable, boolean transmit) {
        short setting = 0;
        if (enable) {
            setting |= 0x01;
        }
        if (transmit) {
            setting |= 0x02;
        }
        return Matrix25_ParitySetting(setting);
    }

}
