/*
 * Holds the single composite-code option, UPCEAN, with configuration code 0x145, an internal title
 * and a Chinese display label. CompositeUPCItem reads this code as its configCode.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 组合码二级列表
 */
public enum COMPOSITESubType {
    /**
     * 组合码二级列表
     */
    UPCEAN(0x145, "UPCEAN", "商品码类组合码设置");

    private Integer code;
    private String title;
    private String nickName;

    COMPOSITESubType(int code, String title, String nickName) {
        this.code = code;
        this.title = title;
        this.nickName = nickName;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getNickName() {
        return nickName;
    }


    /**
     * Needs an exact, case-sensitive match, so any string other than "UPCEAN", including null,
     * yields -1 rather than null.
     */
    public static Integer getCodeByTitle(String title) {
        for (COMPOSITESubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    /**
     * Builds a new list on each call, holding only "UPCEAN".
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (COMPOSITESubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
