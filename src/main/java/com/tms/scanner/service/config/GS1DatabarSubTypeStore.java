/*
 * Fluent wrapper over the library's GS1 DataBar Expanded sub-config, taken from the builder when
 * the object is built. The two setters forward the minimum and maximum length as given. Each
 * returns this, so both can be chained before endGS1DatabarExpanded().
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigGS1DatabarExpanded;

@Deprecated
public class GS1DatabarSubTypeStore extends BaseConfigStore {
    public final ConfigGS1DatabarExpanded gs1DatabarExpanded;

    public GS1DatabarSubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.gs1DatabarExpanded = builder.subGS1DatabarExpanded();
    }

    public GS1DatabarSubTypeStore GS1_DATABAR_EXPANDED_MAXLEN(int gs1_databar_expanded_maxlen) {
        gs1DatabarExpanded.GS1DatabarExpanded_MaxLen(gs1_databar_expanded_maxlen);
        return this;
    }

    public GS1DatabarSubTypeStore GS1_DATABAR_EXPANDED_MINLEN(int gs1_databar_expanded_minlen) {
        gs1DatabarExpanded.GS1DatabarExpanded_MinLen(gs1_databar_expanded_minlen);
        return this;
    }

    /**
     * This calls end() on the DataBar Expanded sub-config and returns the outer store. The caller
     * then continues with other symbologies from that store.
     */
    public CodeConfigFactory.ConfigStore endGS1DatabarExpanded() {
        gs1DatabarExpanded.end();
        return store;
    }
}
