/*
 * Maps 1D symbology titles to numeric codes, and each title is spelled exactly like its constant
 * name. The codes are not contiguous and do not follow declaration order. For example, GS1128 is
 * 155, COMPOSITE is 324, LONGSHORTPOST is 224 and ONED_INVERSEMODE is 5.
 */
package com.tms.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public enum BarCodes1DSymbology {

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


    GS1128(155, "GS1128"),

    PLESSEY(28, "PLESSEY"),

    COMPOSITE(324, "COMPOSITE"),


    DATALOGIC25(31, "DATALOGIC25"),

    ONED_INVERSEMODE(5, "ONED_INVERSEMODE"),


    KOREAPOST(32, "KOREAPOST"),

    LONGSHORTPOST(224, "LONGSHORTPOST"),

    ;

    public final String title;

    public final Integer code;

    BarCodes1DSymbology(Integer code, String title) {
        this.title = title;
        this.code = code;
    }

    /**
     * Compares titles with case-sensitive equals and returns -1 when nothing matches. For example,
     * "EAN13" gives 10, while "ean13" or a null title gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (BarCodes1DSymbology value : BarCodes1DSymbology.values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }


    /**
     * Returns a new list in declaration order, not code order, so GS1128 (155) comes before
     * PLESSEY (28).
     */
    public static List<String> getEnumTitleList() {
        List<String> list = new ArrayList<>();
        for (BarCodes1DSymbology value : BarCodes1DSymbology.values()) {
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
