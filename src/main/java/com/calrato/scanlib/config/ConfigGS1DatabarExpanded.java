/*
 * Chainable GS1 DataBar Expanded length limits; each setter keeps the low eight bits of its
 * argument and passes them to the inherited updateSetting. So 300 becomes 44 and -1 becomes 255.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigGS1DatabarExpanded extends ConfigBase {
    public ConfigGS1DatabarExpanded(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigGS1DatabarExpanded GS1DatabarExpanded_MinLen(int min) {
        updateSetting(BarcodeKey.GS1DatabarExpanded_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigGS1DatabarExpanded GS1DatabarExpanded_MaxLen(int max) {
        updateSetting(BarcodeKey.GS1DatabarExpanded_MaxLen, (short) (max & 0xFF));
        return this;
    }
}
