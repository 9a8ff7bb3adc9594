/*
 * Codabar option section: it sets length limits, start/stop handling and check-digit flags, all
 * written as masked shorts into the builder's shared map.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigCodabar extends ConfigBase {
    /**
     * Each mode maps to one flag bit in Codabar_ParitySetting: None adds nothing, Mod10 adds bit 1
     * and Mod16 adds bit 2.
     */
    public enum VerifyMode {
        None,
        Mod10,
        Mod16,
    }

    public ConfigCodabar(HashMap<Short, Short> configs, ConfigBuilder builder) {
        super(configs, builder);
    }

    public ConfigCodabar Codabar_MaxLen(int len) {
        // Only the low eight bits survive, so 300 is stored as 44 and -1 as 255.
        updateSetting(BarcodeKey.Codabar_MaxLen, (short) (len & 0xff));
        return this;
    }

    public ConfigCodabar Codabar_MinLen(int len) {
        updateSetting(BarcodeKey.Codabar_MinLen, (short) (len & 0xff));
        return this;
    }

    /**
     * 1: Enable parity validation.
     * 2: Check mod 10.
     * 4: Check mod 16.
     *
     * @param setting Codabar_ParitySetting
     * @return ConfigCodabar
     */
    public ConfigCodabar Codabar_ParitySetting(int setting) {
        updateSetting(BarcodeKey.Codabar_ParitySetting, (short) (setting & 7));
        return this;
    }

    public ConfigCodabar Codabar_StartEndSameMode(boolean on) {
        toggleSwitch(BarcodeKey.Codabar_StartEndSameMode, on);
        return this;
    }

    /**
     * Only the low three bits of the setting are kept.
     *
     * @param setting Codabar_TransmitStartEnd.
     * @return ConfigCodabar
     */
    public ConfigCodabar Codabar_TransmitStartEnd(int setting) {
        updateSetting(BarcodeKey.Codabar_TransmitStartEnd, (short) (setting & 7));
        return this;
    }

    /**
     * Starts from bit 0 for parity and ORs in the mode bit, so true with Mod16 gives 1|4 = 5 and
     * false with None gives 0. Only one mode bit can be set this way.
     */
    public ConfigCodabar Codabar_ParitySetting(boolean enableParity, VerifyMode verifyMode) {
        int val = enableParity ? 1 : 0;
        switch (verifyMode) {
            case Mod10:
                val |= 0x02;
                break;
            case Mod16:
                val |= 0x04;
                break;
            default:
                break;
        }
        return Codabar_ParitySetting(val);
    }
}
