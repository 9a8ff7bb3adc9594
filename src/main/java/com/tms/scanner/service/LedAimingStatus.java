/*
 * Lists the LED aiming behaviours, each with a fixed numeric code, and maps a code back to its
 * constant.
 */
package com.tms.scanner.service;

/**
 * LED瞄准模式相关枚举值
 */
public enum LedAimingStatus {

    KeepWithCommand(0x00, "KeepWithCommand"),
    KeepWithStrobe(0x01, "KeepWithStrobe"),
    KeepWithStrobeLightAlways(0x02, "KeepWithStrobeLightAlways");
    // 枚举值
    public final int code;
    // 标题信息
    public final String title;

    LedAimingStatus(int code, String title) {
        this.code = code;
        this.title = title;
    }

    /**
     * Returns null for any code other than 0, 1 or 2, so callers must check the result before
     * using it.
     */
    public static LedAimingStatus getAimingStatusByCode(int code) {
        for (LedAimingStatus value : LedAimingStatus.values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
