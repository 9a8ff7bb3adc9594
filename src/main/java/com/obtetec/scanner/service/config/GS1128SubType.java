/*
 * Names the minimum and maximum length settings for GS1-128, giving each a configuration code, a
 * key string equal to its name, and a Chinese label. The static helpers translate a key to its
 * code and list every key.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum GS1128SubType {

    /*
    156	设置GS1128的最小长度
    157	设置GS1128的最大长度
    */
    GS1128_MINLEN(156, "GS1128_MINLEN", "最小长度"),
    GS1128_MAXLEN(157, "GS1128_MAXLEN", "最大长度"),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private GS1128SubType(int code, String title, String nickName) {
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

    /**
     * Returns -1, not null, when no title matches, so callers must test for -1 before using the
     * code.
     */
    public static Integer getCodeByTitle(String title) {
        for (GS1128SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (GS1128SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
