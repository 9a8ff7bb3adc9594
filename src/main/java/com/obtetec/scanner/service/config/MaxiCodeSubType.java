/*
 * Lists the two colour-mode reading options for MaxiCode, each with a configuration code, a key
 * string equal to its name, and a Chinese label. Helpers fetch a code by key and list the keys.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum MaxiCodeSubType {
    //313	设置最大码反色码识读开关
    MAXICODE_INVERSEMODE(313, "MAXICODE_INVERSEMODE", "允许识读反色码"),
    /**
     * Shares 313 with MAXICODE_INVERSEMODE, so both titles resolve to the same code.
     */
    MAXICODE_NORMALMODE(313, "MAXICODE_NORMALMODE", "允许识读正色码"),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private MaxiCodeSubType(int code, String title, String nickName) {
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
        for (MaxiCodeSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (MaxiCodeSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
