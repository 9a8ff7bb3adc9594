/*
 * Chainable NEC25 length limits and parity; each length argument keeps its low byte and the parity
 * argument keeps its low two bits before reaching updateSetting.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigNEC25 extends ConfigBase {
    public ConfigNEC25(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigNEC25 NEC25_MinLen(int min) {
        updateSetting(BarcodeKey.NEC25_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigNEC25 NEC25_MaxLen(int max) {
        updateSetting(BarcodeKey.NEC25_MaxLen, (short) (max & 0xFF));
        return this;
    }

    public ConfigNEC25 NEC25_ParitySetting(int setting) {
        updateSetting(BarcodeKey.NEC25_ParitySetting, (short) (setting & 0x03));
        return this;
    }

    /**
     * Enable is 0x01 and transmit is 0x02, so (true, true) gives 3, and the raw setter then
     * applies its mask.
     */
    public ConfigNEC25 NEC25_ParitySetting(boolean enable, boolean transmit) {
        short setting = 0;
        if (enable) {
            setting |= 0x01;
        }
        if (transmit) {
            setting |= 0x02;
        }
        return NEC25_ParitySetting(setting);
    }
}
