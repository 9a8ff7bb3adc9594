/*
 * Lists the Codabar second-level options: minimum and maximum length, start/stop character
 * handling and the check digit. Each has a configuration code, an internal title and a Chinese
 * display label. getEnumTitleList gives the titles in declaration order, and getCodeByTitle maps a
 * chosen title back to its code.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description CODABAR码二级列表
 */
public enum CodabarSubType {
    /**
     * Codabar码二级列表：最小长度|最大长度|传输起始&结束符|起始&结束符相同|校验位
     */
    CODABAR_MINLEN(0x62, "CODABAR_MINLEN", "最小长度"),
    CODABAR_MAXLEN(0x63, "CODABAR_MAXLEN", "最大长度"),
    CODABAR_STARTEEND(0x64, "CODABAR_STARTEEND", "传输起始结束符"),
    CODABAR_STARTEEND_MODE(0x65, "CODABAR_STARTEEND_MODE", "要求起始结束符相同"),
    /**
     * The codes run from 0x62 to 0x66 in declaration order, one per entry.
     */
    CODABAR_PARITY(0x66, "CODABAR_PARITY", "校验位");

    private Integer code;
    private String title;
    private String nickName;

    CodabarSubType(int code, String title, String nickName) {
        this.code = code;
        this.title = title;
        this.nickName = nickName;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getTitle() {
        return this.title;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Scans values() for an exact, case-sensitive title match. For example, "CODABAR_MAXLEN" gives
     * 0x63, and an unknown or null title gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (CodabarSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (CodabarSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
