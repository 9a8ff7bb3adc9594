/*
 * Sets Codabar sub-parameters through a chain. The constructor opens the Codabar section on the
 * shared builder before any setter runs, each setter writes one option and returns this, and
 * endCodabar ends the section and returns the parent store.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;
import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigCodabar;

@Deprecated
public class CodabarSubTypeStore extends BaseConfigStore {
    public final ConfigCodabar config;

    public CodabarSubTypeStore(ConfigStore store, ConfigBuilder builder) {
        super(store);
        config = builder.subCodabar();
    }

    /**
     * Passes the value straight through, because this store does no range check on the length.
     */
    public CodabarSubTypeStore CODABAR_MAXLEN(int value) {
        config.Codabar_MaxLen(value);
        return this;
    }

    public CodabarSubTypeStore CODABAR_MINLEN(int value) {
        config.Codabar_MinLen(value);
        return this;
    }

    public CodabarSubTypeStore CODABAR_PARITY(int value) {
        config.Codabar_ParitySetting(value);
        return this;
    }

    public CodabarSubTypeStore CODABAR_STARTEEND(int value) {
        config.Codabar_TransmitStartEnd(value);
        return this;
    }

    /**
     * Turns the int into a boolean, so 0 gives false and any other value, including a negative
     * one, gives true.
     */
    public CodabarSubTypeStore CODABAR_STARTEEND_MODE(int value) {
        config.Codabar_StartEndSameMode(value != 0);
        return this;
    }

    /**
     * Ends the Codabar section and returns the parent, from which chaining continues.
     */
    public ConfigStore endCodabar() {
        config.end();
        return store;
    }

}
