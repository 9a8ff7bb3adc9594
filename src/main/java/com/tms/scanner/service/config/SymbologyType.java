/*
 * Lists barcode symbologies, each pairing a numeric code with a title that matches its constant
 * name. getCodeByTitle and getTitleByCode scan values() in declaration order and return the first
 * match. If nothing matches, they return -1 and an empty string respectively. getEnumTitleList
 * builds a new list of all titles in that same declaration order on each call.
 */
package com.tms.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 条码子类型
 */
@Deprecated
public enum SymbologyType {
    EAN13(10, "EAN13"),
    EAN8(11, "EAN8"),
    UPCA(12, "UPCA"),
    UPCE0(13, "UPCE0"),
    UPCE1(14, "UPCE1"),
    CODE128(15, "CODE128"),
    CODE39(16, "CODE39"),
    CODE93(17, "CODE93"),
    CODABAR(18, "CODABAR"),
    ITF(19, "ITF"),
    INDUSTRIAL25(20, "INDUSTRIAL25"),
    MATRIX25(21, "MATRIX25"),
    IATA25(22, "IATA25"),
    CODE11(23, "CODE11"),
    MSI_PLESSEY(24, "MSI_PLESSEY"),
    GS1_DATABAR_14(25, "GS1_DATABAR_14"),
    GS1_DATABAR_LIMITED(26, "GS1_DATABAR_LIMITED"),
    GS1_DATABAR_EXPANDED(27, "GS1_DATABAR_EXPANDED"),
    /**
     * Codes mix decimal and hex and do not follow declaration order. For example, GS1128 is 0x9B
     * (155), while PLESSEY, declared after it, is 28. All codes are distinct, so a code lookup can
     * match at most one constant.
     */
    GS1128(0x9B, "GS1128"),
    PLESSEY(28, "PLESSEY"),
    QR(0x100, "QR"),
    MICRO_QR(0x104, "MICRO_QR"),
    PDF417(0x110, "PDF417"),
    MICRO_PDF417(0x118, "MICRO_PDF417"),
    DM(0x120, "DM"),
    AZTEC(0x130, "AZTEC"),
    MAXICODE(0x138, "MAXICODE"),
    COMPOSITE(0x144, "COMPOSITE"),
    HANXIN(0x148, "HANXIN"),
    ONED_INVERSEMODE(0x5, "ONED_INVERSEMODE"),
    DOTCODE(0x150, "DOTCODE"),
    DATALOGIC25(0x1F, "DATALOGIC25"),
    GM(0x158, "GM"),
    CHINESEIDENTITY(0x140, "CHINESEIDENTITY"),
    PASSPORT(0x141, "PASSPORT"),
    HMTTRAVELPERMIT(0x142, "HMTTRAVELPERMIT"),
    KOREAPOST(0x20, "KOREAPOST"),
    LONGSHORTPOST(0xE0, "LONGSHORTPOST"),
    ;
    public final Integer code;
    public final String title;

    SymbologyType(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public Integer getCode() {
        return code;
    }


    /**
     * Matching is case-sensitive: getCodeByTitle("QR") returns 0x100 (256), but "qr" returns -1. A
     * null title also gives -1, because title.equals(null) is false.
     */
    public static Integer getCodeByTitle(String title) {
        for (SymbologyType p : SymbologyType.values()) {
            if (p.title.equals(title)) {
                return p.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> list = new ArrayList<>();
        for (SymbologyType v : SymbologyType.values()) {
            list.add(v.title);
        }
        return list;
    }

    /**
     * The int argument is boxed for Integer.equals, which compares values, so getTitleByCode(0x9B)
     * returns "GS1128". An unknown code such as 9 returns an empty string.
     */
    public static String getTitleByCode(int code) {
        for (SymbologyType p : SymbologyType.values()) {
            if (p.code.equals(code)) {
                return p.title;
            }
        }
        return "";
    }

    public String getTitle() {
        return title;
    }
}
