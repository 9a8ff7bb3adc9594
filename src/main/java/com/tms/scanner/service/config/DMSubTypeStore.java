/*
 * Sets Data Matrix ECC, inverse and mirror options. The constructor opens a Data Matrix section on
 * the builder shared with the parent store, each setter returns this, and endDM closes the section
 * and returns the parent.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;
import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigDataMatrix;

@Deprecated
public class DMSubTypeStore extends  BaseConfigStore {

    public final ConfigDataMatrix config;

    public DMSubTypeStore(ConfigStore store, ConfigBuilder builder) {
        super(store);
        config = builder.subDataMatrix();
    }

    public DMSubTypeStore DM_ECC(boolean value) {
        config.DataMatrix_EnableECC(value);
        return this;
    }

    /**
     * Forwards the int value as given, and this store does not check its range.
     */
    public DMSubTypeStore DM_INVERSEMODE(int value) {
        config.DataMatrix_InverseSetting(value);
        return this;
    }

    public DMSubTypeStore DM_MIRROR(int value) {
        config.DataMatrix_MirrorSetting(value);
        return this;
    }

    /**
     * Calls end() on the Data Matrix section before handing back the parent, so chaining can
     * continue at the top level.
     */
    public ConfigStore endDM() {
        config.end();
        return store;
    }
}
