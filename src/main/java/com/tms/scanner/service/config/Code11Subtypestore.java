/*
 * Sets Code 11 length and parity options on the builder shared with the parent store. The section
 * is opened in the constructor, and each setter returns this for chaining until endCODE11 closes
 * it.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;
import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigCode11;

@Deprecated
public class Code11Subtypestore extends BaseConfigStore {


    public final ConfigCode11 config;

    public Code11Subtypestore(ConfigStore store, ConfigBuilder builder) {
        super(store);
        config = builder.subCode11();
    }

    /**
     * Forwards the value without checking it, so any bounds are left to the library section.
     */
    public Code11Subtypestore CODE11_MAXLEN(int value) {
        config.Code11_MaxLen(value);
        return this;
    }

    public Code11Subtypestore CODE11_MINLEN(int value) {
        config.Code11_MinLen(value);
        return this;
    }

    public Code11Subtypestore CODE11_PARITY(int value) {
        config.Code11_ParitySetting(value);
        return this;
    }

    /**
     * Ends the Code 11 section, then returns the parent ConfigStore.
     */
    public ConfigStore endCODE11() {
        config.end();
        return store;
    }
}
