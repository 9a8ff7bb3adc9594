/*
 * Lists the two colour-mode reading options for PDF417 with their configuration code, a key string
 * equal to each name, and a Chinese label. Helpers look up a code by key and list the keys.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum PDF417SubType {
    PDF417_INVERSEMODE(275, "PDF417_INVERSEMODE", "允许识读反色码"),
    /**
     * Uses the same code 275 as PDF417_INVERSEMODE, so only the title differs.
     */
    PDF417_NORMALMODE(275, "PDF417_NORMALMODE", "允许识读正色码"),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private PDF417SubType(int code, String title, String nickName) {
        this.code = code;
        this.title = title;
        this.nickName = nickName;
    }

    public Integer getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getNickName() {
        return nickName;
    }

    public static Integer getCodeByTitle(String title) {
        for (PDF417SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (PDF417SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
