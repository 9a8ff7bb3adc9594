/*
 * Chainable IATA25 options: eight-bit length limits and a two-bit parity field. The parity field
 * can be given raw or built from two flags, and the built value goes through the raw setter and
 * its mask.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigIATA25 extends ConfigBase {
    public ConfigIATA25(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigIATA25 IATA25_MinLen(int min) {
        updateSetting(BarcodeKey.IATA25_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigIATA25 IATA25_MaxLen(int max) {
        updateSetting(BarcodeKey.IATA25_MaxLen, (short) (max & 0xFF));
        return this;
    }

    public ConfigIATA25 IATA25_ParitySetting(int setting) {
        updateSetting(BarcodeKey.IATA25_ParitySetting, (short) (setting & 0x03));
        return this;
    }

    /**
     * Bit 0 holds enable and bit 1 holds transmit, so both true gives 3 and transmit alone gives
     * 2.
     */
    public ConfigIATA25 IATA25_ParitySetting(boolean enable, boolean transmit) {
        short setting = 0;
        if (enable) {
            setting |= 0x01;
        }
        if (transmit) {
            setting |= 0x02;
        }
        return IATA25_ParitySetting(setting);
    }
}
