/*
 * Chainable setters for the DataLogic25 length limits; each keeps the low eight bits of its
 * argument and passes them with its BarcodeKey to the inherited updateSetting.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigDataLogic25 extends ConfigBase{
    public ConfigDataLogic25(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public ConfigDataLogic25 DataLogic25_MinLen(int min) {
        updateSetting(BarcodeKey.DataLogic25_MinLen, (short) (min & 0xFF));
        return this;
    }

    public ConfigDataLogic25 DataLogic25_MaxLen(int max) {
        updateSetting(BarcodeKey.DataLogic25_MaxLen, (short) (max & 0xFF));
        return this;
    }
}
