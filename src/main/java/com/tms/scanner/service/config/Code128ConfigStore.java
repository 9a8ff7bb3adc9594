/*
 * Sets Code 128 length limits on the builder shared with the parent store. The section is opened
 * at construction, the setters chain by returning this, and endCode128 closes it and returns the
 * parent.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;
import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigCode128;

@Deprecated
public class Code128ConfigStore extends BaseConfigStore {
    public final ConfigCode128 config;

    public Code128ConfigStore(ConfigStore store, ConfigBuilder builder) {
        super(store);
        config = builder.subCode128();
    }

    public Code128ConfigStore CODE128_MAXLEN(int value) {
        config.Code128_MaxLen(value);
        return this;
    }

    public Code128ConfigStore CODE128_MINLEN(int value) {
        config.Code128_MinLen(value);
        return this;
    }

    /**
     * Calls end() on the section first, then gives back the parent so top-level chaining can
     * resume.
     */
    public ConfigStore endCode128() {
        config.end();
        return store;
    }
}
