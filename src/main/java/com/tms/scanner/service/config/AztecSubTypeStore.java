/*
 * Sets Aztec sub-parameters through a chained interface. The constructor opens an Aztec section on
 * the builder shared with the parent ConfigStore, the setter writes into that section and returns
 * this, and endAztec closes the section.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;
import com.calrato.scanlib.config.ConfigAztec;
import com.calrato.scanlib.config.ConfigBuilder;

@Deprecated
public class AztecSubTypeStore extends BaseConfigStore {


    public final ConfigAztec config;

    public AztecSubTypeStore(ConfigStore store, ConfigBuilder builder) {
        super(store);
        this.config = builder.subAztec();
    }

    public AztecSubTypeStore AZTEC_INVERSEMODE(int value) {
        config.Aztec_InverseSetting(value);
        return this;
    }

    /**
     * Calls end() on the section before handing back the parent store, so chaining goes on at the
     * top level.
     */
    public ConfigStore endAztec() {
        config.end();
        return store;
    }
}
