/*
 * Chainable wrapper over the library's QR sub-config, with inverse and mirror setters that pass
 * raw ints through unchanged. The sub-config comes from the builder in the constructor. endQR()
 * calls end() on it and returns the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigQR;

@Deprecated
public class QRSubTypeStore extends BaseConfigStore {
    public final ConfigQR qr;

    public QRSubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.qr = builder.subQR();
    }

    public QRSubTypeStore QR_INVERSEMODE(int qr_inversesetting) {
        qr.QR_InverseSetting(qr_inversesetting);
        return this;
    }

    public QRSubTypeStore QR_MIRROR(int qr_mirrorsetting) {
        qr.QR_MirrorSetting(qr_mirrorsetting);
        return this;
    }

    public CodeConfigFactory.ConfigStore endQR() {
        qr.end();
        return store;
    }
}
