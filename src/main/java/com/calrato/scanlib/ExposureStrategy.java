/*
 * Numbers five ways of balancing sensor gain against exposure time, codes 0 to 4 in declaration
 * order, and exposes them as one shared list.
 */
package com.calrato.scanlib;

import java.util.List;

/**
 * 曝光策略
 */
public enum ExposureStrategy {
    /**
     * 优先增益
     */
    PreferGain(0),

    /**
     * 优先曝光
     */
    PreferExposure(1),

    /**
     * 平衡配比
     */
    Balance(2),

    /**
     * 只调增益
     */
    OnlyGain(3),

    /**
     * 只调曝光
     */
    OnlyExposure(4);

    public final int code;

    ExposureStrategy(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * List.of gives a list that rejects changes, so every caller can safely get this same
     * instance.
     */
    private static final List<ExposureStrategy> entries = List.of(
        ExposureStrategy.values()
    );

    public static List<ExposureStrategy> getEntries() {
        return entries;
    }
}
