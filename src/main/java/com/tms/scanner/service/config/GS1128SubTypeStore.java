/*
 * Chainable wrapper over the library's GS1-128 sub-config, which the builder supplies in the
 * constructor. It sets the minimum and maximum length by passing each int straight through to the
 * library. endGS1128() calls end() on the sub-config and returns the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigGS1_128;

@Deprecated
public class GS1128SubTypeStore extends BaseConfigStore {
    public final ConfigGS1_128 gs1128;

    public GS1128SubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.gs1128 = builder.subGS1_128();
    }

    public GS1128SubTypeStore GS1128_MAXLEN(int gs1128_maxlen) {
        gs1128.GS1_128_MaxLen(gs1128_maxlen);
        return this;
    }

    public GS1128SubTypeStore GS1128_MINLEN(int gs1128_minlen) {
        gs1128.GS1_128_MinLen(gs1128_minlen);
        return this;
    }

    public CodeConfigFactory.ConfigStore endGS1128() {
        gs1128.end();
        return store;
    }
}
