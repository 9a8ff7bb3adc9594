/*
 * Maps 2D symbology titles to numeric codes. Every code is a multiple of 8, from QR at 256 to GM
 * at 344, and the codes rise in declaration order.
 */
package com.tms.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public enum BarCodes2DSymbology {


    QR(256, "QR"),

    PDF417(272, "PDF417"),

    MICRO_PDF417(280, "MICRO_PDF417"),

    DM(288, "DM"),

    AZTEC(304, "AZTEC"),

    MAXICODE(312, "MAXICODE"),

    HANXIN(328, "HANXIN"),

    DOTCODE(336, "DOTCODE"),
    GM(344, "GM"),
    ;


    public final String title;

    public final Integer code;

    BarCodes2DSymbology(Integer code, String title) {
        this.title = title;
        this.code = code;
    }

    /**
     * Uses case-sensitive exact matching on the title. It returns -1 for an unknown or null title,
     * while "AZTEC" gives 304.
     */
    public static Integer getCodeByTitle(String title) {
        for (BarCodes2DSymbology value : BarCodes2DSymbology.values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }


    /**
     * Returns a new list of titles in declaration order each time it is called.
     */
    public static List<String> getEnumTitleList() {
        List<String> list = new ArrayList<>();
        for (BarCodes2DSymbology value : BarCodes2DSymbology.values()) {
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
