/*
 * Chainable MicroPDF417 inverse setting in two forms: a raw int masked to bits 0 and 1, and a
 * direct/reverse pair that generate_inverse_setting converts before the raw form is called.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigMicroPDF417 extends ConfigBase {
    public ConfigMicroPDF417(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigMicroPDF417 MicroPDF417_InverseSetting(int setting) {
        updateSetting(BarcodeKey.MicroPDF417_InverseSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigMicroPDF417 MicroPDF417_InverseSetting(boolean direct, boolean reverse) {
        return MicroPDF417_InverseSetting(generate_inverse_setting(direct, reverse));
    }
}
