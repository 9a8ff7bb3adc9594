/*
 * Chainable MSI Plessey settings: eight-bit length limits and a four-bit parity field, given raw
 * or built from an enable flag and a VerifyMode. The built value goes through the raw setter,
 * whose 0x0F mask keeps every bit the switch can set.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigMSIPlessey extends ConfigBase {
    public ConfigMSIPlessey(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigMSIPlessey MSIPlessey_MinLen(int min) {
        updateSetting(BarcodeKey.MSIPlessey_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigMSIPlessey MSIPlessey_MaxLen(int max) {
        updateSetting(BarcodeKey.MSIPlessey_MaxLen, (short) (max & 0xFF));
        return this;
    }

    public ConfigMSIPlessey MSIPlessey_ParitySetting(int setting) {
        updateSetting(BarcodeKey.MSIPlessey_ParitySetting, (short) (setting & 0x0F));
        return this;
    }

    public enum VerifyMode {
        None, Mod10, Mod11, Mod1010, Mod1110
    }

    public ConfigMSIPlessey MSIPlessey_ParitySetting(boolean enable, VerifyMode method) {
        short setting = 0;
        if (enable)
            setting |= 0x01;
        // Each mode maps to a fixed bit pattern: Mod10 is 0x02, Mod11 is 0x0A, Mod1010 is 0x04 and
        // Mod1110 is 0x0C. So enable with Mod11 gives 0x0B, which is 11.
        switch (method) {
            case Mod10:
                setting |= 0x02;
                break;
            case Mod11:
                setting |= 0x0A;
                break;
            case Mod1010:
                setting |= 0x04;
                break;
            case Mod1110:
                setting |= 0x0C;
                break;
            default:
                break;
        }
        return MSIPlessey_ParitySetting(setting);
    }
}
