/*
 * Fluent wrapper over the library's EAN-8 sub-config, which is fetched from the builder in the
 * constructor. Each setter forwards one boolean option and returns this so calls can be chained.
 * endEAN8() calls end() on the sub-config and returns the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigEAN8;

@Deprecated
public class Ean8SubTypeStore extends BaseConfigStore {
    public final ConfigEAN8 ean8;

    public Ean8SubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.ean8 = builder.subEAN8();
    }

    public Ean8SubTypeStore EAN8_2(boolean ean8_2) {
        ean8.EAN8_2DigitAddon(ean8_2);
        return this;
    }

    public Ean8SubTypeStore EAN8_5(boolean ean8_5) {
        ean8.EAN8_5DigitAddon(ean8_5);
        return this;
    }

    public Ean8SubTypeStore EAN8_ADD(boolean ean8_add) {
        ean8.EAN8_MustContainAddon(ean8_add);
        return this;
    }

    public Ean8SubTypeStore EAN8_EXTEND_13(boolean ean8_extend_13) {
        ean8.EAN8_ExtendAs13Digit(ean8_extend_13);
        return this;
    }

    public Ean8SubTypeStore EAN8_PARITY(boolean ean8_parity) {
        ean8.EAN8_TransmitParity(ean8_parity);
        return this;
    }

    /**
     * This ends the EAN-8 section. The value it returns is the outer store, so further calls in
     * the chain configure that store, not EAN-8.
     */
    public CodeConfigFactory.ConfigStore endEAN8() {
        ean8.end();
        return store;
    }
}
