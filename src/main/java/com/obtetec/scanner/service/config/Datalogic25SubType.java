/*
 * Lists the two Datalogic25 length options, minimum and maximum, with codes 0xAF and 0xB0,
 * internal titles and Chinese labels. getEnumTitleList supplies the titles in declaration order,
 * and getCodeByTitle maps a chosen title back to its code.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description DATALOGIC25 码二级列表
 */
public enum Datalogic25SubType {
    /**
     * Datalogic25码二级列表
     */
    DATALOGIC25_MINLEN(0xAF, "DATALOGIC25_MINLEN", "最小长度"),
    DATALOGIC25_MAXLEN(0xB0, "DATALOGIC25_MAXLEN", "最大长度");

    private Integer code;
    private String title;
    private String nickName;

    Datalogic25SubType(int code, String title, String nickName) {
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
     * Scans all entries for an exact, case-sensitive title. For example, "DATALOGIC25_MAXLEN"
     * gives 0xB0, and an unknown or null title gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (Datalogic25SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    /**
     * Builds a new list on each call, holding both titles in declaration order.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Datalogic25SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
