/*
 * Maps each QR sub-option to an integer code, a title equal to its constant name and a Chinese
 * display label. It also turns a title back into a code and lists all titles, and both helpers
 * scan values() in declaration order.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/*
二维码子编码类型
*/
public enum QRSubType {

    /**
     * The two mirror entries share code 257, and the two mode entries share 259, so either title
     * of a pair gives the same code.
     */
    QR_MIRROR(257, "QR_MIRROR", "允许识读镜像码"),
    QR_NO_MIRROR(257, "QR_NO_MIRROR", "允许识读非镜像码"),
    QR_INVERSEMODE(259, "QR_INVERSEMODE", "允许识读反色码"),
    QR_NORMALMODE(259, "QR_NORMALMODE", "允许识读正色码"),

    MICRO_QR(260, "MICRO_QR", "MICROQR");

    private String title;
    private Integer code;
    private String nickName;

    QRSubType(int code, String title, String nickName) {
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

    /**
     * The match is exact and case-sensitive, and an unknown or null title returns -1; for example,
     * "MICRO_QR" gives 260.
     */
    public static Integer getCodeByTitle(String title) {
        for (QRSubType value : QRSubType.values()) {
            if (value.getTitle().equals(title)) {
                return value.getCode();
            }
        }
        return -1;
    }

    /**
     * Builds a new list on each call, in declaration order.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (QRSubType value : QRSubType.values()) {
            results.add(value.getTitle());
        }
        return results;
    }
}
