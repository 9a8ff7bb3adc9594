/*
 * Enumerates the OCR document kinds, each with a configuration code from 320 to 322 and a key
 * string equal to its name, with plain getters and no lookup helpers.
 */
package com.obtetec.scanner.service.config;

public enum OCRSymbology {
    CHINESEIDENTITY(320, "CHINESEIDENTITY"),  //中国身份证
    PASSPORT(321, "PASSPORT"),                //护照
    HMTTRAVELPERMIT(322, "HMTTRAVELPERMIT"),  //回乡证
    ;
    private String title;
    private Integer code;

    private OCRSymbology(Integer code, String title) {
        this.title = title;
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
