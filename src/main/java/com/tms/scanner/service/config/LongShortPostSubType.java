/*
 * Lists the postal barcode sub-types with codes 0 through 7. Each entry has a title used for
 * lookups and a nickName for display. The static helpers map a title to a code, or a code to a
 * title, by scanning values() in declaration order. They return -1 or an empty string when nothing
 * matches.
 */
package com.tms.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮政码子类型
 */
@Deprecated
public enum LongShortPostSubType {
    DISABLE(0, "DISABLE", "关闭"),
    AUSTRALIAPOST(1, "AUSTRALIAPOST", "AUSTRALIAPOST"),
    BRITISHPOST(2, "BRITISHPOST", "BRITISHPOST"),
    DUTCHPOST(3, "DUTCHPOST", "DUTCHPOST"),
    JAPANESEPOST(4, "JAPANESEPOST", "JAPANESEPOST"),
    USPSPOSTNET(5, "USPSPOSTNET", "USPSPOSTNET"),
    USPSPLANET(6, "USPSPLANET", "USPSPLANET"),
    /**
     * This title has a lowercase i, unlike the constant name and the nickName. Because title
     * matching is case-sensitive, getCodeByTitle returns 7 only for "USPSiNTELLIGENTMAIL".
     */
    USPSINTELLIGENTMAIL(7, "USPSiNTELLIGENTMAIL", "USPSINTELLIGENTMAIL"),
    ;
    public final Integer code;
    public final String title;
    public final String nickName;

    LongShortPostSubType(int code, String title, String nickName) {
        this.code = code;
        this.title = title;
        this.nickName = nickName;
    }

    public Integer getCode() {
        return code;
    }


    public static Integer getCodeByTitle(String title) {
        for (LongShortPostSubType p : LongShortPostSubType.values()) {
            if (p.title.equals(title)) {
                return p.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> list = new ArrayList<>();
        for (LongShortPostSubType v : LongShortPostSubType.values()) {
            list.add(v.title);
        }
        return list;
    }

    /**
     * A null code never matches because Integer.equals(null) is false, so the loop ends and an
     * empty string is returned.
     */
    public static String getTitleByCode(Integer code) {
        for (LongShortPostSubType p : LongShortPostSubType.values()) {
            if (p.code.equals(code)) {
                return p.title;
            }
        }
        return "";
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }
}
