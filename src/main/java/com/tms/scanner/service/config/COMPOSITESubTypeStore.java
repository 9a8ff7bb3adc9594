/*
 * Sets composite-code sub-parameters on the builder shared with the parent store. UPCEAN writes
 * into the composite section and returns this, and endCOMPOSITE closes the section and returns the
 * parent.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;
import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigComposite;

@Deprecated
public class COMPOSITESubTypeStore extends BaseConfigStore {

    public final ConfigComposite config;

    public COMPOSITESubTypeStore(ConfigStore store, ConfigBuilder builder) {
        super(store);
        this.config = builder.subComposite();
    }

    public COMPOSITESubTypeStore UPCEAN(int value) {
        config.Composite_UPC_EAN_Setting(value);
        return this;
    }

    /**
     * Ends the composite section before returning the parent so that further top-level calls can
     * be chained.
     */
    public ConfigStore endCOMPOSITE() {
        config.end();
        return store;
    }
}
