/*
 * Chainable Interleaved25 settings: eight-bit length limits and a three-bit parity field. The
 * parity can be written raw or composed from an enable flag and a VerifyMode. The composed form
 * ORs its bits together and then calls the raw setter, whose 0x07 mask keeps all three bits.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigInterleaved25 extends ConfigBase {
    public ConfigInterleaved25(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigInterleaved25 Interleaved25_MinLen(int min) {
        updateSetting(BarcodeKey.Interleaved25_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigInterleaved25 Interleaved25_MaxLen(int max) {
        updateSetting(BarcodeKey.Interleaved25_MaxLen, (short) (max & 0xFF));
        return this;
    }

    public ConfigInterleaved25 Interleaved25_ParitySetting(int setting) {
        updateSetting(BarcodeKey.Interleaved25_ParitySetting, (short) (setting & 0x07));
        return this;
    }

    public enum VerifyMode {
        None, USS, OPCC
    }

    public ConfigInterleaved25 Interleaved25_ParitySetting(boolean enable, VerifyMode method) {
        short setting = 0;
        if (enable)
            setting |= 0x01;
        // None adds no bit, and enable with OPCC gives 0x01 | 0x04 = 5. A null method throws
        // NullPointerException at this switch.
        switch (method) {
            case USS:
                setting |= 0x02;
                break;
            case OPCC:
                setting |= 0x04;
                break;
            default:
                break;
        }
        return Interleaved25_ParitySetting(setting);
    }
}
