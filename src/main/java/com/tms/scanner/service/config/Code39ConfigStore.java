/*
 * Sets Code 39 options on the builder shared with the parent store, covering Code 32 handling,
 * full ASCII, length, parity and start/end transmission. The constructor opens the section, each
 * setter forwards its arguments unchanged and returns this, and endCode39 closes the section and
 * returns the parent.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;
import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigCode39;

@Deprecated
public class Code39ConfigStore extends BaseConfigStore {

    public final ConfigCode39 config;

    public Code39ConfigStore(ConfigStore store, ConfigBuilder builder) {
        super(store);
        config = builder.subCode39();
    }


    /**
     * Switches the Code 32 mode on or off, while the two setters that follow control its parity
     * and prefix transmission.
     */
    public Code39ConfigStore CODE39_CODE32(boolean value) {
        config.Code39_EnableCode32(value);
        return this;
    }

    public Code39ConfigStore CODE39_CODE32_PARITY(boolean value) {
        config.Code39_Code32_TransmitParity(value);
        return this;
    }

    public Code39ConfigStore CODE39_CODE32_PREFIX(boolean value) {
        config.Code39_Code32_TransmitPrefix(value);
        return this;
    }

    public Code39ConfigStore CODE39_FULL_ASCII(boolean value) {
        config.Code39_EnableFullAscii(value);
        return this;
    }

    public Code39ConfigStore CODE39_MAXLEN(int value) {
        config.Code39_MaxLen(value);
        return this;
    }

    public Code39ConfigStore CODE39_MINLEN(int value) {
        config.Code39_MinLen(value);
        return this;
    }

    /**
     * Passes both booleans through in the order they are given. It is the only setter in this
     * store that takes two arguments.
     */
    public Code39ConfigStore CODE39_PARITY(boolean value, boolean enable) {
        config.Code39_ParitySetting(value, enable);
        return this;
    }

    public Code39ConfigStore CODE39_STARTEEND(boolean value) {
        config.Code39_TransmitStartEnd(value);
        return this;
    }

    /**
     * Ends the Code 39 section, then returns the parent store for further chaining.
     */
    public ConfigStore endCode39() {
        config.end();
        return store;
    }
}
