/*
 * Code11 option section: it writes length limits and a three-bit check-digit setting into the
 * builder's shared map.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigCode11 extends ConfigBase {
    /**
     * None adds no bits, Auto adds bit 1, Fixed1B adds bit 2 and Fixed2B adds both.
     */
    public enum VerifyMode {
        None,
        Auto,
        Fixed1B,
        Fixed2B,
    }

    public ConfigCode11(HashMap<Short, Short> configs, ConfigBuilder builder) {
        super(configs, builder);
    }

    public ConfigCode11 Code11_MaxLen(int len) {
        // Kept to eight bits, so 256 is stored as 0.
        updateSetting(BarcodeKey.Code11_MaxLen, (short) (len & 0xff));
        return this;
    }

    public ConfigCode11 Code11_MinLen(int len) {
        updateSetting(BarcodeKey.Code11_MinLen, (short) (len & 0xff));
        return this;
    }

    /**
     * 1: Enable parity validation.
     * 2: Automatic.
     * 4: Fixed one parity digit.
     * 6(2+4): Fixed two parity digits.
     *
     * @param setting Code11_ParitySetting
     * @return ConfigCode11
     */
    public ConfigCode11 Code11_ParitySetting(int setting) {
        // Bits above the third are dropped, so 9 is stored as 1.
        updateSetting(BarcodeKey.Code11_ParitySetting, (short) (setting & 7));
        return this;
    }

    /**
     * Fixed2B ORs in 6, which covers Auto's bit too, so true with Fixed2B stores 7, the full
     * three-bit mask, while false with Auto stores 2.
     */
    public ConfigCode11 Code11_ParitySetting(boolean enableParity, VerifyMode verifyMode) {
        int val = enableParity ? 1 : 0;
        switch (verifyMode) {
            case Auto:
                val |= 0x02;
                break;
            case Fixed1B:
                val |= 0x04;
                break;
            case Fixed2B:
                val |= 0x06;
                break;
            default:
                break;
        }
        return Code11_ParitySetting(val);
    }
}
