/*
 * Names the MSI Plessey minimum length, maximum length and check-digit settings with codes 130 to
 * 132, each with a key string equal to its name and a Chinese label. Helpers map a key to its code
 * and list every key.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum MsiPlesseySubType {

    MSI_PLESSEY_MINLEN(130, "MSI_PLESSEY_MINLEN", "最小长度"),
    MSI_PLESSEY_MAXLEN(131, "MSI_PLESSEY_MAXLEN", "最大长度"),
    /**
     * MsiPlesseyParity takes this constant's code, 132, as its configCode.
     */
    MSI_PLESSEY_PARITY(132, "MSI_PLESSEY_PARITY", "校验位"),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private MsiPlesseySubType(int code, String title, String nickName) {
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
        for (MsiPlesseySubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (MsiPlesseySubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
