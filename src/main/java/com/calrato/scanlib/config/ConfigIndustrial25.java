/*
 * Chainable Industrial25 settings for length limits and check-digit parity, each written under its
 * own BarcodeKey through the inherited updateSetting and returning this. Lengths keep the low
 * eight bits and parity keeps the low two, so 256 as a length becomes 0.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigIndustrial25 extends ConfigBase {
    public ConfigIndustrial25(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigIndustrial25 Industrial25_MinLen(int min) {
        updateSetting(BarcodeKey.Industrial25_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigIndustrial25 Industrial25_MaxLen(int max) {
        updateSetting(BarcodeKey.Industrial25_MaxLen, (short) (max & 0xFF));
        return this;
    }

    public ConfigIndustrial25 Industrial25_ParitySetting(int setting) {
        updateSetting(BarcodeKey.Industrial25_ParitySetting, (short) (setting & 0x03));
        return this;
    }

    /**
     * Enable sets 0x01 and transmit sets 0x02, so (false, true) yields 2.
     */
    public ConfigIndustrial25 Industrial25_ParitySetting(boolean enable, boolean transmit) {
        short setting = 0;
        if (enable) {
            setting |= 0x01;
        }
        if (transmit) {
            setting |= 0x02;
        }
        return Industrial25_ParitySetting(setting);
    }
}
