/*
 * Chainable wrapper over the library's Matrix 2 of 5 sub-config, which the builder supplies in the
 * constructor. The maximum length, minimum length and parity setters pass their ints straight to
 * the library and return this. endMATRIX25() calls end() on the sub-config and returns the outer
 * ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigMatrix25;

@Deprecated
public class Matrix25SubTypeStore extends BaseConfigStore {
    public final ConfigMatrix25 matrix25;

    public Matrix25SubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.matrix25 = builder.subMatrix25();
    }

    public Matrix25SubTypeStore MATRIX25_MAXLEN(int matrix25_maxlen) {
        matrix25.Matrix25_MaxLen(matrix25_maxlen);
        return this;
    }

    public Matrix25SubTypeStore MATRIX25_MINLEN(int matrix25_minlen) {
        matrix25.Matrix25_MinLen(matrix25_minlen);
        return this;
    }

    public Matrix25SubTypeStore MATRIX25_PARITY(int matrix25_parity) {
        matrix25.Matrix25_ParitySetting(matrix25_parity);
        return this;
    }

    public CodeConfigFactory.ConfigStore endMATRIX25() {
        matrix25.end();
        return store;
    }
}
