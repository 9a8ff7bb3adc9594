/*
 * Fluent wrapper over the library's Interleaved 2 of 5 sub-config, which this code exposes under
 * ITF names. The constructor fetches the sub-config once. The maximum length, minimum length and
 * parity setters pass their ints through and return this. endITF() calls end() on the sub-config
 * and returns the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigInterleaved25;

@Deprecated
public class ITFSubTypeStore extends BaseConfigStore {
    public final ConfigInterleaved25 interleaved25;

    public ITFSubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.interleaved25 = builder.subInterleaved25();
    }

    public ITFSubTypeStore ITF_MAXLEN(int itf_maxlen) {
        interleaved25.Interleaved25_MaxLen(itf_maxlen);
        return this;
    }

    public ITFSubTypeStore ITF_MINLEN(int itf_minlen) {
        interleaved25.Interleaved25_MinLen(itf_minlen);
        return this;
    }

    public ITFSubTypeStore ITF_PARITY(int itf_parity) {
        interleaved25.Interleaved25_ParitySetting(itf_parity);
        return this;
    }

    public CodeConfigFactory.ConfigStore endITF() {
        interleaved25.end();
        return store;
    }
}
