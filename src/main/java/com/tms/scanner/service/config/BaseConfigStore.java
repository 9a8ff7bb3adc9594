/*
 * Keeps the parent ConfigStore that sub-parameter stores hand back from their end methods, so a
 * chain can resume at the top level.
 */
package com.tms.scanner.service.config;

import com.tms.scanner.service.config.CodeConfigFactory.ConfigStore;

@Deprecated
public abstract class BaseConfigStore {

    // 上级配置，子参数配置结束后返回
    public final ConfigStore store;

    public BaseConfigStore(ConfigStore store) {
        this.store = store;
    }
}
