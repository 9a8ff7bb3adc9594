/*
 * Pairs a manufacturer string with an engine model string, both fixed at construction and
 * read-only afterwards. The public constants supply known manufacturer and model values. The
 * constructor accepts any strings, including null, and does not check them against the constants.
 */
package com.hc.hckeyboardhelper.entity;

public class ScanningEngineEntity {
    public static final String MANUFACTURER_HST = "HST";
    public static final String HST_T10 ="T10";
    //新大陆
    public static final String MANUFACTURER_NDL = "NEWDL";
    public static final String NEWDL_N1 = "N1";
    public static final String NEWDL_CM60 = "CM60";
    public static final String MANUFACTURER_UNIS = "UNIS";
    public static final String UNIS_E60 = "E60";
    public static final String MANUFACTURER_HONNEY = "HONNEY";
    public static final String HONNEY_HS7 = "HS7";

    // 新大陆 N1
    public static final String MANUFACTURER_NDL_N1 = "NEWDLN1";

    // Zebra
    public static final String MANUFACTURER_ZEBRA = "ZEBRA";
    public static final String ZEBRA_4710 ="4710";
    /**
     * 制造商
     */
    private String manufacturer;
    /**
     * 引擎模块
     */
    private String engineModel;

    public ScanningEngineEntity(String manufacturer, String engineModel) {
        this.manufacturer = manufacturer;
        this.engineModel = engineModel;
    }

    public String getManufacturer() {
        return manufacturer;
    }
    public String getEngineModel() {
        return engineModel;
    }
}
