/*
 * Names the ITF minimum length, maximum length and parity settings with codes 105 to 107, each
 * with a key string equal to its name and a label. Helpers map a key to its code and list every
 * key.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum ITFSubType {

    //105 最小长度
    //106 最大长度
    //107 校验方式
    ITF_MINLEN(105, "ITF_MINLEN", "最小长度"),
    ITF_MAXLEN(106, "ITF_MAXLEN", "最大长度"),
    /**
     * ITFParity reads this constant's code, 107, as its configCode.
     */
    ITF_PARITY(107, "ITF_PARITY", ""),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private ITFSubType(int code, String title, String nickName) {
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

    public static Integer getCodeByTitle(String title) {
        for (ITFSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    /**
     * The keys come back in declaration order.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (ITFSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
