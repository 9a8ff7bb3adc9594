/*
 * Chainable Dotcode inverse setting with an int form and a boolean-pair form. The pair is turned
 * into an int by the inherited generate_inverse_setting and then goes through the int setter and
 * its two-bit mask.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigDotCode extends ConfigBase {
    public ConfigDotCode(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigDotCode Dotcode_InverseSetting(int setting) {
        updateSetting(BarcodeKey.Dotcode_InverseSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigDotCode Dotcode_InverseSetting(boolean direct, boolean reverse) {
        return Dotcode_InverseSetting(generate_inverse_setting(direct, reverse));
    }
}
