/*
 * Binds each EAN-13 option to the numeric configuration code it is known by, a key string matching
 * the constant name, and a Chinese label. getCodeByTitle turns a key back into its code, and
 * getEnumTitleList lists every key in declaration order.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum Ean13SubType {
    /*
    50	设置EAN13校验位是否传输
    51	设置是否有EAN13-2码（附加码）
    52	设置是否有EAN13-5码（附加码）
    53	设置有无附加码
    135	EAN13（978）ISBN10位格式输出功能设置
    140	EAN13（977）ISSN8位格式输出功能设置
    */
    EAN13_PARITY(50, "EAN13_PARITY", "校验位传输"),
    EAN13_2(51, "EAN13_2", "2位附加码"),
    EAN13_5(52, "EAN13_5", "5位附加码"),
    EAN13_ADD(53, "EAN13_ADD", "是否含附加码"),

    /**
     * The codes jump from 53 to 135 and 140, so a code never follows from ordinal(). Each constant
     * stores its own.
     */
    EAN13_TRANS_ISBN(135, "EAN13_TRANS_ISBN", "ISBN10位格式输出"),
    EAN13_TRANS_ISSN(140, "EAN13_TRANS_ISSN", "ISSN8位格式输出"),

    ;

    private Integer code;
    private String title;
    private String nickName;

    private Ean13SubType(int code, String title, String nickName) {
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
     * For example, "EAN13_5" yields 52, while an unknown or null title yields -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (Ean13SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Ean13SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
