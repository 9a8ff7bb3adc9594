/*
 * Chainable PDF417 inverse setting, either as a raw int with all but its two low bits dropped or
 * as a boolean pair that generate_inverse_setting converts and the raw form then stores.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigPDF417 extends ConfigBase {
    public ConfigPDF417(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigPDF417 PDF417_InverseSetting(int setting) {
        updateSetting(BarcodeKey.PDF417_InverseSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigPDF417 PDF417_InverseSetting(boolean direct, boolean reverse) {
        return PDF417_InverseSetting(generate_inverse_setting(direct, reverse));
    }
}
