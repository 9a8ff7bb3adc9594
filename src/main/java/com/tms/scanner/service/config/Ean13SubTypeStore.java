/*
 * Fluent wrapper over the library's EAN-13 sub-config. The constructor asks the builder for that
 * sub-config once. Each setter passes one boolean option to it and returns this, so calls can be
 * chained. endEAN13() finishes the sub-config and hands control back to the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigEAN13;

@Deprecated
public class Ean13SubTypeStore extends BaseConfigStore {
    public final ConfigEAN13 ean13;

    public Ean13SubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.ean13 = builder.subEAN13();
    }

    public Ean13SubTypeStore EAN13_2(boolean ean13_2) {
        ean13.EAN13_2DigitAddon(ean13_2);
        return this;
    }

    public Ean13SubTypeStore EAN13_5(boolean ean13_5) {
        ean13.EAN13_5DigitAddon(ean13_5);
        return this;
    }

    public Ean13SubTypeStore EAN13_ADD(boolean ean13_add) {
        ean13.EAN13_MustContainAddon(ean13_add);
        return this;
    }

    public Ean13SubTypeStore EAN13_PARITY(boolean ean13_parity) {
        ean13.EAN13_TransmitParity(ean13_parity);
        return this;
    }

    public Ean13SubTypeStore EAN13_TRANS_ISBN(boolean ean13_trans_isbn) {
        ean13.EAN13_AsISBN(ean13_trans_isbn);
        return this;
    }

    public Ean13SubTypeStore EAN13_TRANS_ISSN(boolean ean13_trans_issn) {
        ean13.EAN13_AsISSN(ean13_trans_issn);
        return this;
    }

    /**
     * Call this last in an EAN-13 chain. It calls end() on the sub-config and then returns the
     * outer store rather than this wrapper, so any later calls in the chain go to the outer store.
     */
    public CodeConfigFactory.ConfigStore endEAN13() {
        ean13.end();
        return store;
    }
}
