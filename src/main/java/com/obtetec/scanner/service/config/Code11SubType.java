/*
 * Lists the Code11 second-level options: minimum length, maximum length and the check digit. Each
 * pairs a configuration code with an internal title and a display label. The titles from
 * getEnumTitleList can be turned back into codes with getCodeByTitle.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description CODE11 二级列表
 */
public enum Code11SubType {
    /**
     * Code11码二级列表
     */
    CODE11_MINLEN(0x7D, "CODE11_MINLEN", "最小长度"),
    CODE11_MAXLEN(0x7E, "CODE11_MAXLEN", "最大长度"),
    /**
     * The codes 0x7D, 0x7E and 0x7F follow declaration order.
     */
    CODE11_PARITY(0x7F, "CODE11_PARITY", "");

    private Integer code;
    private String title;
    private String nickName;

    Code11SubType(int code, String title, String nickName) {
        this.code = code;
        this.title = title;
        this.nickName = nickName;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Finds the first entry whose title equals the argument exactly. For example, "CODE11_PARITY"
     * gives 0x7F, and an unknown or null title gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (Code11SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Code11SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
