/*
 * Lists the DataMatrix second-level options with codes 0x121 to 0x124 and internal titles only.
 * There are no instance getters, so the static getEnumTitleList and getCodeByTitle are the only
 * way to read the titles and codes.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description DATAMATRIX码二级列表
 */
public enum DataMatrixSubType {
    /**
     * DATAMATRIX码二级列表
     */
    DM_MIRROR(0x121, "DM_MIRROR"),
    DM_INVERSEMODE(0x122, "DM_INVERSEMODE"),
    DM_ECC(0x123, "DM_ECC"),
    DM_DISPERSED(0x124, "DM_DISPERSED");

    private Integer code;
    private String title;

    DataMatrixSubType(int code, String title) {
        this.code = code;
        this.title = title;
    }

    /**
     * Needs an exact title match. For example, "DM_ECC" gives 0x123, and any other string, or
     * null, gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (DataMatrixSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (DataMatrixSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
