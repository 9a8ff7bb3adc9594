/*
 * Lists the data modes for Australia Post codes, each pairing a numeric code with a display title.
 * The codes run 0 to 3 in declaration order. ConfigStore.AustraliaPostDataMode uses the code as an
 * index into the library's own mode enum, so each code must match that enum's positions.
 */
package com.tms.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public enum AustraliaPostDataMode {

    NORMAL(0, "直接传出长短条状态"),
    NTABLE(1, "数值N表"),
    CTABLE(2, "字母数字C表"),
    NCTABLE(3," N和C组合表");

    public final String title;

    public final Integer code;

    AustraliaPostDataMode(Integer code, String title) {
        this.code = code;
        this.title = title;
    }

    /**
     * Scans every mode in declaration order. It returns an empty string when no mode has the code,
     * and a null code also ends there because equals(null) is false.
     */
    public static String getTitleByCode(Integer code) {
        for (AustraliaPostDataMode mode : AustraliaPostDataMode.values()) {
            if (mode.code.equals(code)) {
                return mode.title;
            }
        }
        return "";
    }

    /**
     * Builds a new list on each call, holding the titles in declaration order from NORMAL to
     * NCTABLE.
     */
    public static List<String> getValues()
    {
        List<String> list = new ArrayList<>();
        for (AustraliaPostDataMode value : AustraliaPostDataMode.values()) {
            list.add(value.title);
        }
        return list;
    }

    public Integer getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
