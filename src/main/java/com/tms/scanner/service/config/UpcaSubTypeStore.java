/*
 * Fluent wrapper over the library's UPC-A sub-config, fetched from the builder in the constructor.
 * The add-on, must-contain-add-on, extend-to-EAN-13 and parity setters forward booleans. The
 * system-character setter forwards an int. Every setter returns this, and endUpca() calls end() on
 * the sub-config and returns the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigUPCA;

@Deprecated
public class UpcaSubTypeStore extends BaseConfigStore {
    public final ConfigUPCA upca;

    public UpcaSubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.upca = builder.subUPCA();
    }

    public UpcaSubTypeStore UPCA_2(boolean upca_2) {
        upca.UPCA_2DigitAddon(upca_2);
        return this;
    }

    public UpcaSubTypeStore UPCA_5(boolean upca_5) {
        upca.UPCA_5DigitAddon(upca_5);
        return this;
    }

    public UpcaSubTypeStore UPCA_ADD(boolean upca_add) {
        upca.UPCA_MustContainAddon(upca_add);
        return this;
    }

    public UpcaSubTypeStore UPCA_EAN13(boolean upca_eAN13) {
        upca.UPCA_ExtendAsEAN13(upca_eAN13);
        return this;
    }

    public UpcaSubTypeStore UPCA_PARITY(boolean upca_parity) {
        upca.UPCA_TransmitParity(upca_parity);
        return this;
    }

    /**
     * This setter is named for the system character, but the int goes to the library's
     * UPCA_TransmitPreamble option unchanged.
     */
    public UpcaSubTypeStore UPCA_SYS_CHARACTER(int upca_sys_character) {
        upca.UPCA_TransmitPreamble(upca_sys_character);
        return this;
    }

    public CodeConfigFactory.ConfigStore endUpca() {
        upca.end();
        return store;
    }

}
