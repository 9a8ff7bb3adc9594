/*
 * Fluent wrapper over the library's MSI Plessey sub-config, obtained from the builder in the
 * constructor. Its maximum length, minimum length and parity setters forward ints unchanged and
 * return this. endMSIPlessey() calls end() on the sub-config and returns the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigMSIPlessey;

@Deprecated
public class MsiPlesseySubTypeStore extends BaseConfigStore {
    public final ConfigMSIPlessey msiPlessey;

    public MsiPlesseySubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.msiPlessey = builder.subMSIPlessey();
    }

    public MsiPlesseySubTypeStore MSI_PLESSEY_MAXLEN(int msi_plessey_maxlen) {
        msiPlessey.MSIPlessey_MaxLen(msi_plessey_maxlen);
        return this;
    }

    public MsiPlesseySubTypeStore MSI_PLESSEY_MINLEN(int msi_plessey_minlen) {
        msiPlessey.MSIPlessey_MinLen(msi_plessey_minlen);
        return this;
    }

    /**
     * Unlike PlesseySubTypeStore, which takes a boolean transmit flag, parity here is an int
     * setting passed straight to the library.
     */
    public MsiPlesseySubTypeStore MSI_PLESSEY_PARITY(int msi_plessey_parity) {
        msiPlessey.MSIPlessey_ParitySetting(msi_plessey_parity);
        return this;
    }

    public CodeConfigFactory.ConfigStore endMSIPlessey() {
        msiPlessey.end();
        return store;
    }
}
