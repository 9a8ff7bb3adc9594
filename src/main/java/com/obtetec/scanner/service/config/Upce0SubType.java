/*
 * Maps each UPC-E0 sub-option to an integer code, a title equal to its constant name and a Chinese
 * display label. The static helpers turn a title into its code and list the titles, and both walk
 * values() in declaration order.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/*
UPCE0 子编码类型
*/
public enum Upce0SubType {

    /**
     * The codes run from 68 to 73 with no gaps. UPCE0_SYS_CHARACTER is the only entry here with an
     * empty label.
     */
    UPCE0_EXTEND_UPCA(68, "UPCE0_EXTEND_UPCA", "扩展为UPC-A"),
    UPCE0_PARITY(69, "UPCE0_PARITY", "校验位传输"),
    UPCE0_SYS_CHARACTER(70, "UPCE0_SYS_CHARACTER", ""),
    UPCE0_2(71, "UPCE0_2", "2位附加码"),
    UPCE0_5(72, "UPCE0_5", "5位附加码"),
    UPCE0_ADD(73, "UPCE0_ADD", "是否含附加码");

    private String title;
    private Integer code;
    private String nickName;

    Upce0SubType(int code, String title, String nickName) {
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
     * The comparison is exact and case-sensitive, and a null or unknown title returns -1; for
     * example, "UPCE0_ADD" gives 73.
     */
    public static Integer getCodeByTitle(String title) {
        for (Upce0SubType value : Upce0SubType.values()) {
            if (value.getTitle().equals(title)) {
                return value.getCode();
            }
        }
        return -1;
    }

    /**
     * Creates a new mutable list on each call, ordered as the constants are declared.
     */
    public static List<String> getEnumTitleList() {
        List<String> results = new ArrayList<>();
        for (Upce0SubType value : Upce0SubType.values()) {
            results.add(value.getTitle());
        }
        return results;
    }

}
