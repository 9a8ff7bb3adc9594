/*
 * Pairs each Codabar check-digit choice with a numeric code and a Chinese label. The codes are
 * 0x00, 0x01, 0x03 and 0x05, which are not ordinal positions, so read them with getCode.
 */
package com.obtetec.scanner.service.config;

/**
 * @Description 校验位三级列表
 */
public enum CodabarParityItem {
    /**
     * 校验位three级列表
     */
    ONE(0x00, "不传输校验位"),
    TWO(0x01, "传输校验位无校验"),
    THREE(0x03, "传输校验位模10校验"),
    FOUR(0x05, "传输校验位模16校验");

    private int code;
    private String title;

    CodabarParityItem(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public Integer getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
