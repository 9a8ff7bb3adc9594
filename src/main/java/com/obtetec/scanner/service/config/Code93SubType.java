/*
 * Lists the two Code93 length options, minimum and maximum, with codes 0x5E and 0x5F, internal
 * titles and Chinese labels. getEnumTitleList supplies the titles for display, and getCodeByTitle
 * turns a selected title back into its code.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description CODE93 码二级列表
 */
public enum Code93SubType {
    /**
     * 最小长度|最大长度
     */
    CODE93_MINLEN(0x5E, "CODE93_MINLEN", "最小长度"),
    CODE93_MAXLEN(0x5F, "CODE93_MAXLEN", "最大长度");

    private Integer code;
    private String title;
    private String nickName;

    Code93SubType(int code, String title, String nickName) {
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
     * Compares titles exactly and case-sensitively. For example, "CODE93_MINLEN" gives 0x5E, while
     * an unknown or null title gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (Code93SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    /**
     * Returns a new list of both titles, in declaration order.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Code93SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
