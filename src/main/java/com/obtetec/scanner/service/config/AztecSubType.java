/*
 * Lists the Aztec second-level options, each pairing a numeric configuration code with an internal
 * title and a Chinese display label. getEnumTitleList gives the titles in declaration order, and
 * getCodeByTitle maps a chosen title back to its code.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description AZTEC码二级列表
 */
public enum AztecSubType {
    /**
     * Aztec码二级列表项
     */
    AZTEC_INVERSEMODE(0x131, "AZTEC_INVERSEMODE", "允许识读反色码"),
    /**
     * Both entries share code 0x131, so the code by itself cannot tell inverse mode from normal
     * mode.
     */
    AZTEC_NORMALMODE(0x131, "AZTEC_NORMALMODE", "允许识读正色码");

    private Integer code;
    private String title;
    private String nickName;

    AztecSubType(int code, String title, String nickName) {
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
     * Needs an exact, case-sensitive title match; an unknown or null title gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (AztecSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (AztecSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
