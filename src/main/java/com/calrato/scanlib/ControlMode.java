/*
 * Numbers the text operations NONE, DELETE, LOWERCASE and UPPERCASE as codes 0 to 3 and offers all
 * four constants in one shared list.
 */
package com.calrato.scanlib;

import java.util.List;

/**
 * 操作模式
 */
public enum ControlMode {
    NONE(0),

    /**
     * 删除
     */
    DELETE(1),

    /**
     * 转小写
     */
    LOWERCASE(2),

    /**
     * 转大写
     */
    UPPERCASE(3);

    public final int code;

    ControlMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Built once from values(), so it keeps declaration order, and List.of makes it reject any
     * change.
     */
    private static final List<ControlMode> entries = List.of(
        ControlMode.values()
    );

    public static List<ControlMode> getEntries() {
        return entries;
    }
}
