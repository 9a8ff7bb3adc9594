/*
 * Names the Plessey minimum length, maximum length and check-digit transmission settings with
 * codes 160 to 162, each with a key string equal to its name and a Chinese label. Helpers map a
 * key to its code and list every key.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum PlesseySubType {

    //160	Plessey码最小长度
    //161	Plessey码最大长度
    //162	Plessey码是否传输校验位
    PLESSEY_MINLEN(160, "PLESSEY_MINLEN", "最小长度"),
    PLESSEY_MAXLEN(161, "PLESSEY_MAXLEN", "最大长度"),
    PLESSEY_PARITY(162, "PLESSEY_PARITY", "是否传输校验位"),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private PlesseySubType(int code, String title, String nickName) {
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

    public static Integer getCodeByTitle(String title) {
        for (PlesseySubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    /**
     * Builds a fresh list in declaration order on each call, so callers may modify it freely.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (PlesseySubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
