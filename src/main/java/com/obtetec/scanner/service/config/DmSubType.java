/*
 * Lists the DM options as mirror/non-mirror and inverse/normal pairs plus ECC, each with a
 * configuration code, an internal title and a Chinese label. getEnumTitleList gives all five
 * titles, and getCodeByTitle maps one back to its code.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description DM码二级列表
 */
public enum DmSubType {
    /**
     * DM码二级列表：
     *
     * 允许识读镜像码 | 允许识读非镜像码
     *
     * 允许识读反色码 | 允许识读正色码
     *
     * ECC
     */
    DM_MIRROR(0x121, "DM_MIRROR", "允许识读镜像码"),
    /**
     * The two members of each pair share one code: 0x121 for mirroring and 0x122 for colour mode.
     * The code therefore names the setting but not which side of the pair was chosen.
     */
    DM_NO_MIRROR(0x121, "DM_NO_MIRROR", "允许识读非镜像码"),

    DM_INVERSEMODE(0x122, "DM_INVERSEMODE", "允许识读反色码"),
    DM_NORMALMODE(0x122, "DM_NORMALMODE", "允许识读正色码"),

    DM_ECC(0x123, "DM_ECC", "ECC");

    private Integer code;
    private String title;
    private String nickName;

    DmSubType(int code, String title, String nickName) {
        this.code = code;
        this.title = title;
        this.nickName = nickName;
    }

    public Integer getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the code of the exact title match. For example, "DM_NO_MIRROR" gives 0x121, the same
     * code as "DM_MIRROR", and an unknown or null title gives -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (DmSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (DmSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }
}
