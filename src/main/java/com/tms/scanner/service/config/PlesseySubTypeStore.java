/*
 * Fluent wrapper over the library's Plessey sub-config, taken from the builder when the object is
 * built. The length setters forward ints. The parity setter forwards a boolean to the library's
 * transmit-parity option. Each setter returns this, and endPLESSEY() calls end() on the sub-config
 * and returns the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigPlessey;

@Deprecated
public class PlesseySubTypeStore extends BaseConfigStore {
    public final ConfigPlessey plessey;

    public PlesseySubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.plessey = builder.subPlessey();
    }

    public PlesseySubTypeStore PLESSEY_MAXLEN(int plessey_maxlen) {
        plessey.Plessey_MaxLen(plessey_maxlen);
        return this;
    }

    public PlesseySubTypeStore PLESSEY_MINLEN(int plessey_minlen) {
        plessey.Plessey_MinLen(plessey_minlen);
        return this;
    }

    public PlesseySubTypeStore PLESSEY_PARITY(boolean plessey_parity) {
        plessey.Plessey_TransmitParity(plessey_parity);
        return this;
    }

    public CodeConfigFactory.ConfigStore endPLESSEY() {
        plessey.end();
        return store;
    }
}
