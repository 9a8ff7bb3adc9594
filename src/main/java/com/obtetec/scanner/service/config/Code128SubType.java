/*
 * Lists the two Code128 length options, minimum and maximum, with codes 0x52 and 0x53, internal
 * titles and Chinese labels. getEnumTitleList supplies the titles in declaration order, and
 * getCodeByTitle converts a selected title back into its code.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description CODE128 码二级列表
 */
public enum Code128SubType {
    /**
     * Code128码二级列表：最小长度 | 最大长度
     */
    CODE128_MINLEN(0x52, "CODE128_MINLEN", "最小长度"),
    CODE128_MAXLEN(0x53, "CODE128_MAXLEN", "最大长度");

    private Integer code;
    private String title;
    private String nickName;

    Code128SubType(int code, String title, String nickName) {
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
     * Compares titles case-sensitively. For example, "CODE128_MAXLEN" gives 0x53, while
     * "code128_maxlen" or null gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (Code128SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    /**
     * Builds a fresh list on each call, so callers may change it without affecting the enum.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Code128SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
