/*
 * Chainable wrapper over the library's IATA 2 of 5 sub-config, fetched from the builder in the
 * constructor. The setters forward the maximum length, minimum length and parity setting as raw
 * ints and return this. endIATA25() calls end() on the sub-config and returns the outer
 * ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigIATA25;

@Deprecated
public class IATA25SubTypeStore extends BaseConfigStore {
    public final ConfigIATA25 iata25;

    public IATA25SubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.iata25 = builder.subIATA25();
    }

    public IATA25SubTypeStore IATA25_MAXLEN(int iata25_maxlen) {
        iata25.IATA25_MaxLen(iata25_maxlen);
        return this;
    }

    public IATA25SubTypeStore IATA25_MINLEN(int iata25_minlen) {
        iata25.IATA25_MinLen(iata25_minlen);
        return this;
    }

    public IATA25SubTypeStore IATA25_PARITY(int iata25_parity) {
        iata25.IATA25_ParitySetting(iata25_parity);
        return this;
    }

    public CodeConfigFactory.ConfigStore endIATA25() {
        iata25.end();
        return store;
    }
}
