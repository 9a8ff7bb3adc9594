/*
 * Chainable wrapper over the library's PDF417 sub-config, fetched from the builder in the
 * constructor. PDF417_INVERSEMODE passes its int to the sub-config and returns this. endPDF417()
 * calls end() on the sub-config and then returns the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigPDF417;

@Deprecated
public class PDF417SubTypeStore extends BaseConfigStore {
    public final ConfigPDF417 pdf417;

    public PDF417SubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.pdf417 = builder.subPDF417();
    }

    public PDF417SubTypeStore PDF417_H_IGNOR(short pdf417_h_ignor) {
        // No-op: the value is not applied.
        return this;
    }

    public PDF417SubTypeStore PDF417_V_IGNOR(short pdf417_v_ignor) {
        // No-op: the value is not applied.
        return this;
    }

    public PDF417SubTypeStore PDF417_INVERSEMODE(int pdf417_inversesetting) {
        pdf417.PDF417_InverseSetting(pdf417_inversesetting);
        return this;
    }

    /**
     * Call this after the setters. It ends the PDF417 sub-config and gives back the outer store
     * for further chaining.
     */
    public CodeConfigFactory.ConfigStore endPDF417() {
        pdf417.end();
        return store;
    }
}
