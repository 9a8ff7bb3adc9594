/*
 * Wraps the library's MicroPDF417 sub-config, fetched from the builder at construction, with one
 * chainable setter that passes the inverse setting as an int. endMicroPDF417() calls end() on the
 * sub-config and returns the outer ConfigStore, so the caller can go on chaining there.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigMicroPDF417;

@Deprecated
public class MicroPDF417SubTypeStore extends BaseConfigStore {
    public final ConfigMicroPDF417 microPdf417;

    public MicroPDF417SubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.microPdf417 = builder.subMicroPDF417();
    }

    public MicroPDF417SubTypeStore MICRO_PDF417_INVERSEMODE(int micropdf417_inversesetting) {
        microPdf417.MicroPDF417_InverseSetting(micropdf417_inversesetting);
        return this;
    }

    public CodeConfigFactory.ConfigStore endMicroPDF417() {
        microPdf417.end();
        return store;
    }
}
