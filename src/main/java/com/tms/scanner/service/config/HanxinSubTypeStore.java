/*
 * Wraps the library's Han Xin sub-config with a single chainable inverse-mode setter, which passes
 * an int through unchanged. endHanxin() calls end() on the sub-config and returns the outer
 * ConfigStore.
 */
package com.tms.scanner.service.config;

import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigHanXin;

@Deprecated
public class HanxinSubTypeStore extends BaseConfigStore {
    public final ConfigHanXin hanXin;

    public HanxinSubTypeStore(CodeConfigFactory.ConfigStore configStore, ConfigBuilder builder) {
        super(configStore);
        this.hanXin = builder.subHanXin();
    }

    public HanxinSubTypeStore HANXIN_INVERSEMODE(int hanxin_inversemode) {
        hanXin.HanXin_InverseSetting(hanxin_inversemode);
        return this;
    }

    public CodeConfigFactory.ConfigStore endHanxin() {
        hanXin.end();
        return store;
    }
}
