/*
 * Chainable options for long/short postal codes: which postal type is enabled, the Australia Post
 * data mode, and parity transmission switches for two USPS types. Enum choices become device
 * values in two ways: the data mode through an explicit switch and the post type through its
 * ordinal.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigLongShortPost extends ConfigBase {
    public ConfigLongShortPost(HashMap<Short, Short> table, ConfigBuilder builder) {
        super(table, builder);
    }

    public enum AustraliaPostDataMode {
        Default, N, C, N_C
    }

    /**
     * Default writes 0, N writes 1, C writes 2 and N_C writes 3. Each number comes from its case
     * and not from the enum order, so reordering AustraliaPostDataMode does not change what is
     * sent.
     */
    public ConfigLongShortPost AustraliaPost_DataMode(AustraliaPostDataMode mode) {
        switch (mode) {
            case N:
                updateSetting(BarcodeKey.AustraliaPost_DataMode, (short) (1));
                break;
            case C:
                updateSetting(BarcodeKey.AustraliaPost_DataMode, (short) (2));
                break;
            case N_C:
                updateSetting(BarcodeKey.AustraliaPost_DataMode, (short) (3));
                break;
            case Default:
                updateSetting(BarcodeKey.AustraliaPost_DataMode, (short) (0));
            default:
                break;
        }
        return this;
    }

    public enum PostType {
        None, AustraliaPost, BritishPost, DutchPost, JapanesePost, USPSPostnet, USPSPlanet, USPSIntelligentMail,
    }

    /**
     * Because the ordinal is used, reordering or inserting PostType constants changes the values
     * sent. As declared, DutchPost is 3 and USPSIntelligentMail is 7.
     */
    public ConfigLongShortPost LongShortPost_Enable(PostType type) {
        // The post type's ordinal is the device value
        updateSetting(BarcodeKey.EnableLongShortPostCode, (short) type.ordinal());
        return this;
    }

    public ConfigLongShortPost USPSPostnet_TransmitParity(boolean enable) {
        toggleSwitch(BarcodeKey.USPSPostnet_TransmitParity, enable);
        return this;
    }

    public ConfigLongShortPost USPSPlanet_TransmitParity(boolean enable) {
        toggleSwitch(BarcodeKey.USPSPlanet_TransmitParity, enable);
        return this;
    }
}
