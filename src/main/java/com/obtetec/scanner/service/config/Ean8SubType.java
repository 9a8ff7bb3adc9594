/*
 * Binds the EAN-8 options to configuration codes 55 to 59, each with a key string equal to the
 * constant name and a Chinese label. It offers lookup from key to code and a list of all keys.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum Ean8SubType {

    /*
    55	设置将EAN8扩展为EAN13开关
    56	设置EAN8码校验位是否传输
    57	设置EAN8码是否有2位附加码
    58	设置EAN8码是否有5位附加码
    59	设置EAN8码有无附加码
    */
    EAN8_EXTEND_13(55, "EAN8_EXTEND_13", "扩展为13位"),
    EAN8_PARITY(56, "EAN8_PARITY", "校验位传输"),
    EAN8_2(57, "EAN8_2", "2位附加码"),
    EAN8_5(58, "EAN8_5", "5位附加码"),
    EAN8_ADD(59, "EAN8_ADD", "是否含附加码"),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private Ean8SubType(int code, String title, String nickName) {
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
     * A null or unmatched title returns -1, never null.
     */
    public static Integer getCodeByTitle(String title) {
        for (Ean8SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    /**
     * A new mutable list is built on each call, so callers may change it without affecting later
     * calls.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Ean8SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
