/*
 * Sets DataLogic 2 of 5 length limits on the builder shared with the parent store. The section is
 * obtained at construction, the setters chain by returning this, and endDATALOGIC25 closes it.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;
import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigDataLogic25;

@Deprecated
public class Datalogic25SubTypeStore extends BaseConfigStore {

    public final ConfigDataLogic25 config;

    public Datalogic25SubTypeStore(ConfigStore store, ConfigBuilder builder) {
        super(store);
        config = builder.subDataLogic25();
    }

    /**
     * Passes the maximum length through without checking it against the minimum.
     */
    public Datalogic25SubTypeStore DATALOGIC25_MAXLEN(int value) {
        config.DataLogic25_MaxLen(value);
        return this;
    }

    public Datalogic25SubTypeStore DATALOGIC25_MINLEN(int value) {
        config.DataLogic25_MinLen(value);
        return this;
    }

    /**
     * Ends the DataLogic 2 of 5 section, then returns the parent ConfigStore.
     */
    public ConfigStore endDATALOGIC25() {
        config.end();
        return store;
    }
}
