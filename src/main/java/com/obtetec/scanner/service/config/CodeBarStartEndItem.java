/*
 * Pairs each Codabar start/stop transmission choice with a numeric code and a Chinese label. After
 * 0x00, the codes are the odd values 0x01, 0x03, 0x05 and 0x07, so they differ from the ordinals;
 * read them through getCode.
 */
package com.obtetec.scanner.service.config;

/**
 * @Description 起始符结束符三级列表
 */
public enum CodeBarStartEndItem {
    /**
     * 起始符结束符Three级列表
     */
    ONE(0x00, "不传输起始结束符"),
    TWO(0x01, "传输起始结束符(ABCD/abcd)(ABCD/TNE)"),
    THREE(0x03, "传输起始结束符(TNE/tne)(ABCD/TNE)"),
    FOUR(0x05, "传输起始结束符(ABCD/abcd)(abcd/tne)"),
    FIVE(0x07, "传输起始结束符(TNE/tne)(abcd/tne)");

    private int code;
    private String title;

    CodeBarStartEndItem(int code, String title) {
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
