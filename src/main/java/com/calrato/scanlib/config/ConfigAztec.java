package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

/**
 * Aztec settings, written into the map owned by the builder that created this section.
 */
public class ConfigAztec extends ConfigBase {
    public ConfigAztec(HashMap<Short, Short> configs, ConfigBuilder builder) {
        super(configs, builder);
    }

    /**
     * Only the low two bits of the setting are kept.
     *
     * @param setting Aztec_InverseSetting
     * @return ConfigAztec
     */
    public ConfigAztec Aztec_InverseSetting(int setting) {
        updateSetting(BarcodeKey.Aztec_InverseSetting, (short) (setting & 3));
        return this;
    }

    /**
     * NegativeToPositive sets bit 0 and Positive sets bit 1, so passing true for both stores 3.
     */
    public ConfigAztec Aztec_InverseSetting(boolean NegativeToPositive, boolean Positive) {
        return Aztec_InverseSetting(generate_inverse_setting(NegativeToPositive, Positive));
    }
}
