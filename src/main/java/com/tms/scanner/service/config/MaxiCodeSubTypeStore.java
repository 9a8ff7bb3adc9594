/*
 * Wraps the library's MaxiCode sub-config, fetched from the builder when the object is built, with
 * one chainable inverse-mode setter. endMaxiCode() calls end() on the sub-config and returns the
 * outer ConfigStore, so the caller can go on configuring other symbologies.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigMaxicode;

@Deprecated
public class MaxiCodeSubTypeStore extends BaseConfigStore {
    public final ConfigMaxicode maxiCode;

    public MaxiCodeSubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.maxiCode = builder.subMaxicode();
    }

    public MaxiCodeSubTypeStore MAXICODE_INVERSEMODE(int maxicode_inversemode) {
        maxiCode.Maxicode_InverseSetting(maxicode_inversemode);
        return this;
    }

    public CodeConfigFactory.ConfigStore endMaxiCode() {
        maxiCode.end();
        return store;
    }
}
