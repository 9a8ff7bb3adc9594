/*
 * Fluent wrapper for the UPC-E0 settings. The constructor takes the UPC-E0 sub-config from the
 * builder. Each setter forwards its argument to that sub-config and returns this for chaining.
 * endUPCE0 ends the sub-config and hands back the outer store.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigUPCE0;

@Deprecated
public class Upce0SubTypeStore extends BaseConfigStore {
    public final ConfigUPCE0 subConfig;

    public Upce0SubTypeStore(CodeConfigFactory.ConfigStore store, ConfigBuilder builder) {
        super(store);
        this.subConfig = builder.subUPCE0();
    }

    public Upce0SubTypeStore UPCE0_2(boolean b) {
        this.subConfig.UPCE0_2DigitAddon(b);
        return this;
    }

    public Upce0SubTypeStore UPCE0_5(boolean b) {
        this.subConfig.UPCE0_5DigitAddon(b);
        return this;
    }

    public Upce0SubTypeStore UPCE0_ADD(boolean b) {
        this.subConfig.UPCE0_MustContainAddon(b);
        return this;
    }

    public Upce0SubTypeStore UPCE0_EXTEND_UPCA(boolean b) {
        this.subConfig.UPCE0_ExtendAsUPCA(b);
        return this;
    }

    public Upce0SubTypeStore UPCE0_PARITY(boolean b) {
        this.subConfig.UPCE0_TransmitParity(b);
        return this;
    }

    /**
     * Unlike the other setters, this one takes an int, which is passed unchanged to the preamble
     * setting.
     */
    public Upce0SubTypeStore UPCE0_SYS_CHARACTER(int i) {
        this.subConfig.UPCE0_TransmitPreamble(i);
        return this;
    }

    /**
     * Returns the base class's store field rather than this, so a call chain leaves the UPC-E0
     * block here.
     */
    public CodeConfigFactory.ConfigStore endUPCE0() {
        this.subConfig.end();
        return this.store;
    }
}
