/*
 * Lists the mirror and inverse-colour reading options for this symbology, each with a
 * configuration code, a key string equal to its name, and a Chinese label. Constants come in pairs
 * that share one code, so getCodeByTitle maps both titles of a pair to the same number.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum GMSubType {
    /*
    345	设置国密码镜像码识读开关
    346	设置国密解码反白码识读开关
    */
    GM_MIRROR(345, "GM_MIRROR", "允许识读镜像码"),
    /**
     * Uses the same code 345 as GM_MIRROR, so a code alone cannot be mapped back to one constant.
     */
    GM_NO_MIRROR(345, "GM_NO_MIRROR", "允许识读非镜像码"),

    GM_INVERSEMODE(346, "GM_INVERSEMODE", "允许识读反色码"),
    GM_NORMALMODE(346, "GM_NORMALMODE", "允许识读正色码"),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private GMSubType(int code, String title, String nickName) {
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
        for (GMSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (GMSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
