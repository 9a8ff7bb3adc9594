/*
 * Chainable wrapper over the library's Industrial 2 of 5 sub-config, taken from the builder at
 * construction. Its maximum length, minimum length and parity setters forward ints unchanged and
 * return this for chaining. endINDUSTRIAL25() calls end() on the sub-config and returns the outer
 * ConfigStore, where configuration continues.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigIndustrial25;

@Deprecated
public class Industrial25SubTypeStore extends BaseConfigStore {
    public final ConfigIndustrial25 industrial25;

    public Industrial25SubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.industrial25 = builder.subIndustrial25();
    }

    public Industrial25SubTypeStore INDUSTRIAL25_MAXLEN(int industrial25_maxlen) {
        industrial25.Industrial25_MaxLen(industrial25_maxlen);
        return this;
    }

    public Industrial25SubTypeStore INDUSTRIAL25_MINLEN(int industrial25_minlen) {
        industrial25.Industrial25_MinLen(industrial25_minlen);
        return this;
    }

    public Industrial25SubTypeStore INDUSTRIAL25_PARITY(int industrial25_parity) {
        industrial25.Industrial25_ParitySetting(industrial25_parity);
        return this;
    }

    public CodeConfigFactory.ConfigStore endINDUSTRIAL25() {
        industrial25.end();
        return store;
    }
}
