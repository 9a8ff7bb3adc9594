/*
 * Chainable DataMatrix options: two-bit inverse and mirror fields and two on/off switches that go
 * to the inherited toggleSwitch. Each field has an int form and a boolean-pair form. The boolean
 * forms build their int through the inherited generate_ helpers, then call the int setter so its
 * mask still applies.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigDataMatrix extends ConfigBase {
    public ConfigDataMatrix(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    /**
     * The mask keeps only bits 0 and 1, so 5 becomes 1 and 4 becomes 0.
     */
    public ConfigDataMatrix DataMatrix_InverseSetting(int setting) {
        updateSetting(BarcodeKey.DataMatrix_InverseSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigDataMatrix DataMatrix_InverseSetting(boolean direct, boolean reverse) {
        return DataMatrix_InverseSetting(generate_inverse_setting(direct, reverse));
    }

    public ConfigDataMatrix DataMatrix_MirrorSetting(int setting) {
        updateSetting(BarcodeKey.DataMatrix_MirrorSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigDataMatrix DataMatrix_MirrorSetting(boolean direct, boolean reverse) {
        return DataMatrix_MirrorSetting(generate_mirror_setting(direct, reverse));
    }

    public ConfigDataMatrix DataMatrix_EnableECC(boolean enable) {
        toggleSwitch(BarcodeKey.DataMatrix_EnableECC, enable);
        return this;
    }

    public ConfigDataMatrix DataMatrix_EnableDispersed(boolean enable) {
        toggleSwitch(BarcodeKey.DataMatrix_EnableDispersed, enable);
        return this;
    }
}
