/*
 * Chainable Telepen options: a data mode chosen from an enum and eight-bit length limits, each
 * stored through the inherited updateSetting under its own BarcodeKey.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigTelepen extends ConfigBase {
    public ConfigTelepen(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public enum DataMode {
        Ascii, Numeric
    }

    /**
     * Ascii writes 0 and Numeric writes 1, set by the case and not by the ordinal. A null mode
     * throws NullPointerException at the switch.
     */
    public ConfigTelepen Telepen_DataMode(DataMode mode) {
        switch (mode) {
            case Ascii:
                updateSetting(BarcodeKey.Telepen_DataMode, (short) (0));
                break;
            case Numeric:
                updateSetting(BarcodeKey.Telepen_DataMode, (short) (1));
                break;
            default:
                break;
        }
        return this;
    }

    public ConfigTelepen Telepen_MinLen(int min) {
        updateSetting(BarcodeKey.Telepen_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigTelepen Telepen_MaxLen(int max) {
        updateSetting(BarcodeKey.Telepen_MaxLen, (short) (max & 0xFF));
        return this;
    }
}
