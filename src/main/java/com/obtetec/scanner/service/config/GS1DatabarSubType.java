/*
 * Names the expanded minimum and maximum length settings for GS1 DataBar with their configuration
 * codes, a key string equal to each name, and a Chinese label. Static helpers turn a key into its
 * code and list all keys.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

public enum GS1DatabarSubType {

    /*
    145	设置GS1-DATABAR组合码最小长度
    146	设置GS1-DATABAR组合码最大长度
    */
    GS1_DATABAR_EXPANDED_MINLEN(145, "GS1_DATABAR_EXPANDED_MINLEN", "最小长度"),
    GS1_DATABAR_EXPANDED_MAXLEN(146, "GS1_DATABAR_EXPANDED_MAXLEN", "最大长度"),
    ;

    private Integer code;
    private String title;
    private String nickName;

    private GS1DatabarSubType(int code, String title, String nickName) {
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
     * "GS1_DATABAR_EXPANDED_MAXLEN" maps to 146, and any unmatched title maps to -1.
     */
    public static Integer getCodeByTitle(String title) {
        for (GS1DatabarSubType value : values()) {
            if (value.title.equals(title)) {
                return value.code;
            }
        }
        return -1;
    }

    /**
     * Yields GS1_DATABAR_EXPANDED_MINLEN then GS1_DATABAR_EXPANDED_MAXLEN, since values() follows
     * declaration order.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (GS1DatabarSubType value : values()) {
            results.add(value.title);
        }
        return results;
    }

}
