/*
 * Sets Code 93 length limits on the builder shared with the parent store. The section is opened
 * when the store is constructed, and endCode93 closes it and returns the parent.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;
import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigCode93;

@Deprecated
public class Code93SubTypeStore extends BaseConfigStore {

    public final ConfigCode93 config;

    public Code93SubTypeStore(ConfigStore store, ConfigBuilder builder) {
        super(store);
        config = builder.subCode93();
    }

    /**
     * Takes an Integer rather than an int, unlike the length setters in the other stores here, and
     * forwards it unchanged.
     */
    public Code93SubTypeStore CODE93_MAXLEN(Integer value) {
        config.Code93_MaxLen(value);
        return this;
    }

    public Code93SubTypeStore CODE93_MINLEN(Integer value) {
        config.Code93_MinLen(value);
        return this;
    }

    /**
     * Ends the section, then returns the parent ConfigStore.
     */
    public ConfigStore endCode93() {
        config.end();
        return store;
    }
}
