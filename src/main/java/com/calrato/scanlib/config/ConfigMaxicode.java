/*
 * Chainable Maxicode inverse setting. The boolean pair is converted by the inherited
 * generate_inverse_setting and passed to the int form, which keeps the low two bits before calling
 * updateSetting.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigMaxicode extends ConfigBase {
    public ConfigMaxicode(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigMaxicode Maxicode_InverseSetting(int setting) {
        updateSetting(BarcodeKey.Maxicode_InverseSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigMaxicode Maxicode_InverseSetting(boolean direct, boolean reverse) {
        return Maxicode_InverseSetting(generate_inverse_setting(direct, reverse));
    }
}
