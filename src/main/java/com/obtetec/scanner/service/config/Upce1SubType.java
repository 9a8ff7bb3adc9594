/*
 * Maps each UPC-E1 sub-option to an integer code, a title equal to its constant name and a Chinese
 * display label. The static helpers turn a title into its code and list the titles, and both walk
 * values() in declaration order.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.List;

/*
UPCE1 子编码类型
*/
public enum Upce1SubType {

    /**
     * The codes run from 75 to 80 with no gaps. UPCE1_SYS_CHARACTER is the only entry here with an
     * empty label.
     */
    UPCE1_EXTEND_UPCA(75, "UPCE1_EXTEND_UPCA", "扩展为UPC-A"),
    UPCE1_PARITY(76, "UPCE1_PARITY", "校验位传输"),
    UPCE1_SYS_CHARACTER(77, "UPCE1_SYS_CHARACTER", ""),
    UPCE1_2(78, "UPCE1_2", "2位附加码"),
    UPCE1_5(79, "UPCE1_5", "5位附加码"),
    UPCE1_ADD(80, "UPCE1_ADD", "是否含附加码");

    private String title;
    private Integer code;
    private String nickName;

    Upce1SubType(int code, String title, String nickName) {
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
     * The comparison is exact and case-sensitive, and a null or unknown title returns -1; for
     * example, "UPCE1_2" gives 78.
     */
    public static Integer getCodeByTitle(String title) {
        for (Upce1SubType value : Upce1SubType.values()) {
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
        for (Upce1SubType value : Upce1SubType.values()) {
            results.add(value.getTitle());
        }
        return results;
    }

}
