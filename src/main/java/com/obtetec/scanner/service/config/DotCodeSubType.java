/*
 * Lists the DotCode second-level options: reading inverse-colour codes and reading normal-colour
 * codes. Each has a configuration code, an internal title and a Chinese label. getEnumTitleList
 * gives the titles in declaration order, and getCodeByTitle maps one back to its code.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description DOTCODE码二级列表
 */
public enum DotCodeSubType {
    /**
     * DOTCODE码二级列表
     */
    DOTCODE_INVERSEMODE(0x151, "DOTCODE_INVERSEMODE", "允许识读反色码"),
    /**
     * Both entries share code 0x151, so the code does not say which colour mode was picked.
     */
    DOTCODE_NORMALMODE(0x151, "DOTCODE_NORMALMODE", "允许识读正色码");

    private Integer code;
    private String title;
    private String nickName;

    DotCodeSubType(int code, String title, String nickName) {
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
     * Compares titles exactly and case-sensitively. An unknown or null title gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (DotCodeSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (DotCodeSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
