package com.tms.scanner.service.config;

/**
 * 扫描模组支持码制选项
 */
@Deprecated
public class CodeType {
    /**
     *
     * @param value 算法插件传出码制的枚举值
     * @return 对应的码制值
     */
    public static Integer getCodeByAlgCode(int value) {
        // Fully qualified because this class shares its simple name with the library class it
        // delegates to.
        return com.calrato.scanlib.config.CodeType.getCodeByAlgCode(value);
    }

    /**
     *
     * @param code 码制值
     * @return 码制的字符型描述
     */
    public static String getTitleByCode(int code) {
        return com.calrato.scanlib.config.CodeType.getTitleByCode(code);
    }
}
