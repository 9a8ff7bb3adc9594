/*
 * Names the Matrix25 length limits and parity setting under codes 115 to 117, each with a key
 * string equal to its name and a label. It supplies lookup of a code by key and a list of all
 * keys.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum Matrix25SubType {

    //115	设置Matrix25码最小长度（含校验位）
    //116	设置Matrix25码最大长度（含校验位）
    //117	设置Matrix25码校验位保留或去除开关
    MATRIX25_MINLEN(115, "MATRIX25_MINLEN", "最小长度"),
    MATRIX25_MAXLEN(116, "MATRIX25_MAXLEN", "最大长度"),
    MATRIX25_PARITY(117, "MATRIX25_PARITY", ""),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private Matrix25SubType(int code, String title, String nickName) {
        this.code = code;
        this.title = title;
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCode() {
        return code;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Scans in declaration order and stops at the first equal title. Titles are unique here, so at
     * most one can match.
     */
    public static Integer getCodeByTitle(String title) {
        for (Matrix25SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Matrix25SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
