/*
 * Names the minimum length, maximum length and parity settings for Industrial25 with consecutive
 * codes 110 to 112, each with a key string equal to its name and a label. Helpers map a key to its
 * code and list all keys.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum Industrial25SubType {

    INDUSTRIAL25_MINLEN(110, "INDUSTRIAL25_MINLEN", "最小长度"),
    INDUSTRIAL25_MAXLEN(111, "INDUSTRIAL25_MAXLEN", "最大长度"),
    INDUSTRIAL25_PARITY(112, "INDUSTRIAL25_PARITY", ""),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private Industrial25SubType(int code, String title, String nickName) {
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
     * "INDUSTRIAL25_PARITY" gives 112, while a title not declared here, or null, gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (Industrial25SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Industrial25SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
