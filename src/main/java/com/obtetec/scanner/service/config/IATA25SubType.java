/*
 * Names the IATA25 minimum length, maximum length and parity settings with consecutive codes 120
 * to 122, each with a key string equal to its name and a label. Helpers map a key to its code and
 * list every key.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum IATA25SubType {

    IATA25_MINLEN(120, "IATA25_MINLEN", "最小长度"),
    IATA25_MAXLEN(121, "IATA25_MAXLEN", "最大长度"),
    IATA25_PARITY(122, "IATA25_PARITY", ""),

    ;

    private Integer code;
    private String title;
    private String nickName;

    private IATA25SubType(int code, String title, String nickName) {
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
     * Matching is exact and case-sensitive, so "iata25_minlen" finds nothing and yields -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (IATA25SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (IATA25SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
