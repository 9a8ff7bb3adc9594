package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

/**
 * Code39 settings, including its Code32 options, written into the builder's shared map.
 */
public class ConfigCode39 extends ConfigBase {
    public ConfigCode39(HashMap<Short, Short> configs, ConfigBuilder builder) {
        super(configs, builder);
    }

    /**
     * @param on parity check when transmitting code32
     * @return ConfigCode39
     */
    public ConfigCode39 Code39_Code32_TransmitParity(boolean on) {
        toggleSwitch(BarcodeKey.Code39_Code32_TransmitParity, on);
        return this;
    }

    /**
     * @param on transmit code32 prefix
     * @return ConfigCode39
     */
    public ConfigCode39 Code39_Code32_TransmitPrefix(boolean on) {
        toggleSwitch(BarcodeKey.Code39_Code32_TransmitPrefix, on);
        return this;
    }

    public ConfigCode39 Code39_EnableCode32(boolean on) {
        toggleSwitch(BarcodeKey.Code39_EnableCode32, on);
        return this;
    }

    public ConfigCode39 Code39_EnableFullAscii(boolean on) {
        toggleSwitch(BarcodeKey.Code39_EnableFullAscii, on);
        return this;
    }

    /**
     * Only the low 8 bits are kept, so the range is 0 to 255.
     */
    public ConfigCode39 Code39_MaxLen(int len) {
        updateSetting(BarcodeKey.Code39_MaxLen, (short) (len & 0xff));
        return this;
    }

    public ConfigCode39 Code39_MinLen(int len) {
        updateSetting(BarcodeKey.Code39_MinLen, (short) (len & 0xff));
        return this;
    }

    /**
     * Code39 parity setting:
     * 0: disable parity, do not transmit parity.
     * 1: enable parity, do not transmit parity.
     * 3: enable parity, transmit parity.
     *
     * @param setting Code39_ParitySetting
     * @return ConfigCode39
     */
    public ConfigCode39 Code39_ParitySetting(int setting) {
        // Only the low two bits are kept, so values run from 0 to 3.
        updateSetting(BarcodeKey.Code39_ParitySetting, (short) (setting & 3));
        return this;
    }

    /**
     * @param on transmit start/end char
     * @return ConfigCode39
     */
    public ConfigCode39 Code39_TransmitStartEnd(boolean on) {
        toggleSwitch(BarcodeKey.Code39_TransmitStartEnd, on);
        return this;
    }

    /**
     * ENABLE is 1 and DISABLE is 0, so parity enabled sets bit 0 and transmitParity adds bit 1.
     * With both true the value is 3; with only isEnableParity true it is 1.
     */
    public ConfigCode39 Code39_ParitySetting(boolean isEnableParity, boolean transmitParity) {
        int val = isEnableParity ? ENABLE : DISABLE;
        if (transmitParity) val |= 0x02;
        return Code39_ParitySetting(val);
    }
}
