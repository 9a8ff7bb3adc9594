/*
 * Lists the two colour-mode reading options for Han Xin codes, each tied to a configuration code,
 * a key string equal to its name, and a Chinese label. Helpers look up a code by key and list the
 * keys.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum HanXinSubType {

    //330	设置汉信码反色码识读开关
    HANXIN_INVERSEMODE(330, "HANXIN_INVERSEMODE", "允许识读反色码"),
    /**
     * Both constants carry code 330, so the title rather than the code tells them apart.
     */
    HANXIN_NORMALMODE(330, "HANXIN_NORMALMODE", "允许识读正色码"),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private HanXinSubType(int code, String title, String nickName) {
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

    public static Integer getCodeByTitle(String title) {
        for (HanXinSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (HanXinSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
