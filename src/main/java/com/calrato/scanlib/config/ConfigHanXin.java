/*
 * Chainable Han Xin inverse setting. The int form keeps two bits and stores them through
 * updateSetting, and the boolean-pair form converts through generate_inverse_setting and then
 * calls the int form.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigHanXin extends ConfigBase {
    public ConfigHanXin(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigHanXin HanXin_InverseSetting(int setting) {
        updateSetting(BarcodeKey.HanXin_InverseSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigHanXin HanXin_InverseSetting(boolean direct, boolean reverse) {
        return HanXin_InverseSetting(generate_inverse_setting(direct, reverse));
    }
}
