/*
 * Wraps the scan library's DotCode sub-config, which the builder supplies when the object is
 * built, behind one chainable setter. endDotCode() calls end() on it and returns the outer
 * ConfigStore so the caller can carry on chaining there.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigDotCode;

@Deprecated
public class DotSubTypeStore extends BaseConfigStore {
    public final ConfigDotCode dotCode;

    public DotSubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.dotCode = builder.subDotCode();
    }

    public DotSubTypeStore DOTCODE_INVERSEMODE(int dotcode_inversesetting) {
        dotCode.Dotcode_InverseSetting(dotcode_inversesetting);
        return this;
    }

    public CodeConfigFactory.ConfigStore endDotCode() {
        dotCode.end();
        return store;
    }
}
