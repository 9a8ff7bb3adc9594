package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigComposite extends ConfigBase {
    public enum Mode {
        Only1D,
        // Try to read 2D codes when reading UPC/EAN.
        Try2D,
        // Must read 2D codes when reading UPC/EAN.
        Must2D,
    }

    public ConfigComposite(HashMap<Short, Short> configs, ConfigBuilder builder) {
        super(configs, builder);
    }

    /**
     * 0: 1D only.
     * 1: Try to read 2D codes.
     * 2: Must read 2D codes.
     *
     * @param setting Composite_UPC_EAN_Setting
     * @return ConfigComposite
     */
    public ConfigComposite Composite_UPC_EAN_Setting(int setting) {
        // The mask keeps values from 0 to 3. Higher bits are dropped, so 6 is stored as 2.
        updateSetting(BarcodeKey.Composite_UPC_EAN_Setting, (short) (setting & 3));
        return this;
    }

    /**
     * Only1D maps to 0, Try2D to 1 and Must2D to 2. The switch fixes these values regardless of
     * the enum's declaration order. A null mode throws NullPointerException.
     */
    public ConfigComposite Composite_UPC_EAN_Setting(Mode mode) {
        int val = 0;
        switch (mode) {
            case Try2D:
                val = 1;
                break;
            case Must2D:
                val = 2;
                break;
            default:
                break;
        }
        return Composite_UPC_EAN_Setting(val);
    }
}
