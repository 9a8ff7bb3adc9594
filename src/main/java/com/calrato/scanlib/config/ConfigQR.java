/*
 * Chainable QR settings: two-bit inverse and mirror fields and a loose-policy flag. Each field can
 * be set raw or from a direct/reverse pair converted by the inherited generate_ helpers. Raw
 * values are masked with 0x03, so 6 becomes 2.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigQR extends ConfigBase {
    public ConfigQR(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigQR QR_InverseSetting(int setting) {
        updateSetting(BarcodeKey.QR_InverseSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigQR QR_InverseSetting(boolean direct, boolean reverse) {
        return QR_InverseSetting(generate_inverse_setting(direct, reverse));
    }

    public ConfigQR QR_MirrorSetting(int setting) {
        updateSetting(BarcodeKey.QR_MirrorSetting, (short) (setting & 0x03));
        return this;
    }

    public ConfigQR QR_MirrorSetting(boolean direct, boolean reverse) {
        return QR_MirrorSetting(generate_mirror_setting(direct, reverse));
    }

    /**
     * Unlike the other on/off setters shown, this one writes 1 or 0 through updateSetting rather
     * than calling toggleSwitch.
     */
    public ConfigQR QR_EnableLoosePolicy(boolean enable) {
        updateSetting(BarcodeKey.QR_EnableLoosePolicy, (short) (enable ? 1 : 0));
        return this;
    }
}
