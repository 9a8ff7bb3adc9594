/*
 * Fluent wrapper for the UPC-E1 settings. The constructor takes the UPC-E1 sub-config from the
 * builder. Each setter forwards its argument to that sub-config and returns this for chaining.
 * endUPCE1 ends the sub-config and hands back the outer store.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigUPCE1;

@Deprecated
public class Upce1SubTypeStore extends BaseConfigStore {
    public final ConfigUPCE1 subConfig;

    public Upce1SubTypeStore(CodeConfigFactory.ConfigStore store, ConfigBuilder builder) {
        super(store);
        this.subConfig = builder.subUPCE1();
    }

    public Upce1SubTypeStore UPCE1_2(boolean b) {
        this.subConfig.UPCE1_2DigitAddon(b);
        return this;
    }

    public Upce1SubTypeStore UPCE1_5(boolean b) {
        this.subConfig.UPCE1_5DigitAddon(b);
        return this;
    }

    public Upce1SubTypeStore UPCE1_ADD(boolean b) {
        this.subConfig.UPCE1_MustContainAddon(b);
        return this;
    }

    public Upce1SubTypeStore UPCE1_EXTEND_UPCA(boolean b) {
        this.subConfig.UPCE1_ExtendAsUPCA(b);
        return this;
    }

    public Upce1SubTypeStore UPCE1_PARITY(boolean b) {
        this.subConfig.UPCE1_TransmitParity(b);
        return this;
    }

    /**
     * Unlike the other setters, this one takes an int, which is passed unchanged to the preamble
     * setting.
     */
    public Upce1SubTypeStore UPCE1_SYS_CHARACTER(int i) {
        this.subConfig.UPCE1_TransmitPreamble(i);
        return this;
    }

    /**
     * Returns the base class's store field rather than this, so a call chain leaves the UPC-E1
     * block here.
     */
    public CodeConfigFactory.ConfigStore endUPCE1() {
        this.subConfig.end();
        return this.store;
    }
}
