/*
 * Lists the Code39 second-level options: length limits, check digit, start/stop characters, Full
 * ASCII mode and the Code32 settings. Each pairs a configuration code with an internal title and a
 * display label. getEnumTitleList lists the titles in declaration order, and getCodeByTitle maps
 * one back to its code.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description CODE39 码二级列表
 */
public enum Code39SubType {
    /**
     * Code39码二级列表
     */
    CODE39_MINLEN(0x56, "CODE39_MINLEN", "最小长度"),
    CODE39_MAXLEN(0x57, "CODE39_MAXLEN", "最大长度"),
    CODE39_PARITY(0x58, "CODE39_PARITY", ""),
    CODE39_STARTEEND(0x59, "CODE39_STARTEEND", "传输起始结束符"),
    CODE39_FULL_ASCII(0x5A, "CODE39_FULL_ASCII", "FULLASCII模式"),
    CODE39_CODE32(0x5B, "CODE39_CODE32", "CODE32模式"),
    CODE39_CODE32_PREFIX(0x5C, "CODE39_CODE32_PREFIX", "CODE32前缀('A')"),
    /**
     * The eight codes run consecutively from 0x56 to 0x5D in declaration order, so each title has
     * a distinct code.
     */
    CODE39_CODE32_PARITY(0x5D, "CODE39_CODE32_PARITY", "CODE32校验位");

    private Integer code;
    private String title;
    private String nickName;

    Code39SubType(int code, String title, String nickName) {
        this.code = code;
        this.title = title;
        this.nickName = nickName;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getTitle() {
        return this.title;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Loops over all entries and returns the code of the exact title match. For example,
     * "CODE39_CODE32" gives 0x5B, and an unmatched or null title gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (Code39SubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    /**
     * The list has eight titles, in the same order as the declarations.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Code39SubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
