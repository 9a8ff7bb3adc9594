/*
 * Gives the average and adaptive luminance strategies the codes 0 and 1 and lists both constants.
 */
package com.calrato.scanlib;

import java.util.List;

/**
 * 亮度策略
 */
public enum LuminanceStrategy {
    /**
     * 平均
     */
    AVERAGE(0),

    /**
     * 自适应
     */
    ADAPTIVE(1);

    public final int code;

    LuminanceStrategy(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Built once from values(), so it keeps declaration order and rejects changes.
     */
    private static final List<LuminanceStrategy> entries = List.of(
        LuminanceStrategy.values()
    );

    public static List<LuminanceStrategy> getEntries() {
        return entries;
    }
}
