/*
 * Maps each UPC-A sub-option to an integer code, a title equal to its constant name and a Chinese
 * display label. The static helpers turn a title back into its code and list every title, and both
 * scan values() in declaration order.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/*
UPCA 子编码类型
*/
public enum UpcaSubType {

    /**
     * The codes run from 61 to 66 with no gaps. UPCA_SYS_CHARACTER has an empty label, so code
     * that shows nickName gets an empty string for it.
     */
    UPCA_EAN13(61, "UPCA_EAN13", "扩展为EAN-13"),
    UPCA_PARITY(62, "UPCA_PARITY", "校验位传输"),
    UPCA_SYS_CHARACTER(63, "UPCA_SYS_CHARACTER", ""),
    UPCA_2(64, "UPCA_2", "2位附加码"),
    UPCA_5(65, "UPCA_5", "5位附加码"),
    UPCA_ADD(66, "UPCA_ADD", "是否含附加码");

    private String title;
    private Integer code;
    private String nickName;

    UpcaSubType(int code, String title, String nickName) {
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
     * An unmatched or null title returns -1, and a known title returns its code; for example,
     * "UPCA_5" gives 65.
     */
    public static Integer getCodeByTitle(String title) {
        for (UpcaSubType value : UpcaSubType.values()) {
            if (value.getTitle().equals(title)) {
                return value.getCode();
            }
        }
        return -1;
    }

    /**
     * Returns a new list on each call, with the titles in declaration order.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (UpcaSubType value : UpcaSubType.values()) {
            results.add(value.getTitle());
        }
        return results;
    }
}
