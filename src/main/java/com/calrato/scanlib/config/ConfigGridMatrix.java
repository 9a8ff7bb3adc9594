/*
 * Chainable Grid Matrix inverse and mirror settings, each offered as a masked two-bit int or as a
 * direct/reverse boolean pair. The pair form gets an int from the inherited generate_ helper and
 * then calls the int form, so both paths share the same 0x03 mask and key.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigGridMatrix extends ConfigBase {
    public ConfigGridMatrix(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigGridMatrix GridMatrix_InverseSetting(int setting) {
        updateSetting(BarcodeKey.GridMatrix_InverseSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigGridMatrix GridMatrix_InverseSetting(boolean direct, boolean reverse) {
        return GridMatrix_InverseSetting(generate_inverse_setting(direct, reverse));
    }

    public ConfigGridMatrix GridMatrix_MirrorSetting(int setting) {
        updateSetting(BarcodeKey.GridMatrix_MirrorSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigGridMatrix GridMatrix_MirrorSetting(boolean direct, boolean reverse) {
        return GridMatrix_MirrorSetting(generate_mirror_setting(direct, reverse));
    }
}
