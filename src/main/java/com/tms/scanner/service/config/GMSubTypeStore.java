/*
 * Chainable wrapper over the library's Grid Matrix sub-config, with setters for the inverse and
 * mirror settings. Both take raw ints and pass them on unchanged. endGM() calls end() on the
 * sub-config and returns the outer ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigGridMatrix;

@Deprecated
public class GMSubTypeStore extends BaseConfigStore {
    public final ConfigGridMatrix gridMatrix;

    public GMSubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        // The sub-config is fetched once here, and both setters write to this same instance.
        gridMatrix = builder.subGridMatrix();
    }


    public GMSubTypeStore GM_INVERSEMODE(int gm_inversesetting) {
        gridMatrix.GridMatrix_InverseSetting(gm_inversesetting);
        return this;
    }

    public GMSubTypeStore GM_MIRROR(int gm_mirrorsetting) {
        gridMatrix.GridMatrix_MirrorSetting(gm_mirrorsetting);
        return this;
    }

    public CodeConfigFactory.ConfigStore endGM() {
        gridMatrix.end();
        return store;
    }

}
