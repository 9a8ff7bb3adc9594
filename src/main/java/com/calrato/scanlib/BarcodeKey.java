package com.calrato.scanlib;

/**
 * Configuration keys of the scan engine. Codes have gaps and do not follow declaration order, so
 * store or send code, never ordinal().
 */
public enum BarcodeKey {
    /**
     * Symbology enable switches use codes 0x00 to 0x26. The option keys below use decimal codes
     * from 50 upward.
     */
    Enable1DBarcode(0x00),//使能一维码
    InverseMode1DSetting(0x05),//一维码反色模式设置
    HighPrecision1DSetting(0x06),//一维码高精度设置
    EnableEAN13(0x0a),// 使能 EAN13
    EnableEAN8(0x0b),  // 使能 EAN8
    EnableUPCA(0x0c),  // 使能 UPCA
    EnableUPCE0(0x0d),  // 使能 UPCE 0
    EnableUPCE1(0x0e),  // 使能 UPCE 1
    EnableCode128(0x0f),  // 使能 Code128
    EnableCode39(0x10),  // 使能 Code39
    EnableCode93(0x11),  // 使能 Code93
    EnableCodabar(0x12),  // 使能 Codabar
    EnableInterleaved25(0x13),  // 使能 Interleaved 25
    EnableIndustrial25(0x14),   //使能 Industrial 25
    EnableMatrix25(0x15),   //使能 Matrix 25
    EnableIATA25(0x16),   //使能 IATA 25
    EnableCode11(0x17),   //使能 Code11
    EnableMSIPlessey(0x18),   //使能 MSIPlessey
    EnableGS1Databar14(0x19),   //使能 GS1Databar 14
    EnableGS1DatabarLimited(0x1a),   //使能 GS1Databar限量码
    EnableGS1DatabarExpanded(0x1b),   //使能 GS1Databar扩展码
    EnablePlessey(0x1c),   //使能 Plessey
    EnableDataLogic25(0x1f),   //使能 DataLogic25
    EnableKoreaPost(0x20),   //使能 韩邮
    EnableTrioptic(0x21),   //使能 Trioptic
    EnableTelepen(0x22),   //使能 Telepen
    EnableCode16K(0x23),   //使能 Code16K
    EnableCode49(0x24),   //使能 Code49
    EnableCodaBlockF(0x25),   //使能 Coda Block F
    EnableNEC25(0x26),   //使能 NEC25

    /**
     * Options are grouped by symbology, but a group's codes are not always adjacent. For example,
     * EAN13_AsISBN is 135 while its neighbours are 50 to 53.
     */
    EAN13_TransmitParity(50),//EAN13码是否传输识读校验符
    EAN13_2DigitAddon(51),//EAN13识读 2 位附加码
    EAN13_5DigitAddon(52),//EAN13识读 5 位附加码
    EAN13_MustContainAddon(53),//必须带附加码才报出 EAN13 数据
    EAN13_AsISBN(135),//识读为ISBN
    EAN13_AsISSN(140),//识读为ISSN

    EAN8_ExtendAs13Digit(55),//EAN8 扩展为 EAN13
    EAN8_TransmitParity(56),//EAN8码是否传输识读校验符
    EAN8_2DigitAddon(57),//EAN8识读 2 位附加码
    EAN8_5DigitAddon(58),//EAN8识读 5 位附加码
    EAN8_MustContainAddon(59),//必须带附加码才报出 EAN8 数据

    UPCA_ExtendAsEAN13(61),//UPCA 扩展为 EAN13
    UPCA_TransmitParity(62),//UPCA 是否传输识读校验符
    UPCA_TransmitPreamble(63),//UPCA是否传输识读引导码
    UPCA_2DigitAddon(64),//UPCA识读 2 位附加码
    UPCA_5DigitAddon(65),//UPCA识读 5 位附加码
    UPCA_MustContainAddon(66),//必须带附加码才报出 UPCA 数据

    UPCE0_ExtendAsUPCA(68),//UPCE_0扩展为UPCA
    UPCE0_TransmitParity(69),//UPCE_0是否传输识读校验符
    UPCE0_TransmitPreamble(70),//UPCE_0是否传输识读引导码
    UPCE0_2DigitAddon(71),//UPCE_0识读 2 位附加码
    UPCE0_5DigitAddon(72),//UPCE_0识读 5 位附加码
    UPCE0_MustContainAddon(73),//必须带附加码才报出 UPCE_0 数据

    UPCE1_ExtendAsUPCA(75),//UPCE_1扩展为UPCA
    UPCE1_TransmitParity(76),//UPCE_1是否传输识读校验符
    UPCE1_TransmitPreamble(77),//UPCE_1是否传输识读引导码
    UPCE1_2DigitAddon(78),//UPCE_1识读 2 位附加码
    UPCE1_5DigitAddon(79),//UPCE_1识读 5 位附加码
    UPCE1_MustContainAddon(80),//必须带附加码才报出 UPCE_1 数据

    Code128_MinLen(82),//Code128最小长度
    Code128_MaxLen(83),//Code128最大长度

    Code39_MinLen(86),//Code39最小长度
    Code39_MaxLen(87),//Code39最大长度
    Code39_ParitySetting(88),//Code39奇偶校验设置
    Code39_TransmitStartEnd(89),//Code39起始符/终止符是否传输
    Code39_EnableFullAscii(90),//Code39 FullAscii是否启用
    Code39_EnableCode32(91),//启用Code32
    Code39_Code32_TransmitPrefix(92),// Code32前缀是否传输
    Code39_Code32_TransmitParity(93),// 是否传输Code32的识读校验符

    Code93_MinLen(94),//Code93最小长度
    Code93_MaxLen(95),//Code93最大长度

    Codabar_MinLen(98),//Codabar的最小长度
    Codabar_MaxLen(99),//Codabar的最大长度
    Codabar_TransmitStartEnd(100),//Codabar起始符/终止符是否传输
    Codabar_StartEndSameMode(101),//Codabar起始结束字符一致性校验
    Codabar_ParitySetting(102),//Codabar奇偶校验设置

    Interleaved25_MinLen(105),
    Interleaved25_MaxLen(106),
    Interleaved25_ParitySetting(107),//Interleaved25奇偶校验设置

    Industrial25_MinLen(110),//Industrial25的最小长度
    Industrial25_MaxLen(111),//Industrial25的最大长度
    Industrial25_ParitySetting(112),//Industrial25校验设置

    Matrix25_MinLen(115),//Matrix25的最小长度
    Matrix25_MaxLen(116),//Matrix25的最大长度
    Matrix25_ParitySetting(117),//Matrix25校验设置

    IATA25_MinLen(120),//IATA25的最小长度
    IATA25_MaxLen(121),//IATA25的最大长度
    IATA25_ParitySetting(122),//IATA25校验设置

    Code11_MinLen(125),//Code11的最小长度
    Code11_MaxLen(126),//Code11的最大长度
    Code11_ParitySetting(127),//Code11校验设置

    MSIPlessey_MinLen(130),//MSIPlessey最小长度
    MSIPlessey_MaxLen(131),//MSIPlessey最大长度
    MSIPlessey_ParitySetting(132),//MSIPlessey校验设置

    GS1DatabarExpanded_MinLen(145),//GS1Databar扩展码最小长度
    GS1DatabarExpanded_MaxLen(146),//GS1Databar扩展码最大长度

    /**
     * EnableGS1_128 sits among the length keys, not with the enable switches at the top.
     */
    EnableGS1_128(155),
    GS1_128_MinLen(156),//GS1_128最小长度
    GS1_128_MaxLen(157),//GS1_128最大长度

    Plessey_MinLen(160),//Plessey最小长度
    Plessey_MaxLen(161),//Plessey最大长度
    Plessey_TransmitParity(162),//Plessey识读校验符是否传输

    DataLogic25_MinLen(175),
    DataLogic25_MaxLen(176),
    Telepen_MinLen(177),//Telepen最小长度
    Telepen_MaxLen(178),//Telepen最大长度
    Telepen_DataMode(179),//Telepen编码格式

    NEC25_MinLen(180),
    NEC25_MaxLen(181),
    NEC25_ParitySetting(182),

    EnableLongShortPostCode(224),//启用Long&Short Postcode
    USPSPostnet_TransmitParity(225),//USPS PostNet识读校验符是否传输
    USPSPlanet_TransmitParity(226),//USPS Planet识读校验符是否传输
    AustraliaPost_DataMode(227),//Australia Post识读数据转换

    /**
     * Codes from 256 upward cover 2D symbologies and decoder settings. None of them fits in one
     * byte.
     */
    EnableQR(256),// 使能 QR码
    QR_MirrorSetting(257),//QR是否支持镜像识读
    QR_InverseSetting(259),//QR反色编码设置
    EnableMicroQR(260),//MicroQR是否识读
    QR_EnableLoosePolicy(262),//QR是否开启虚化识读算法

    EnablePDF417(272),// 使能 PDF417码
    PDF417_InverseSetting(275),//PDF417反色编码设置
    EnableMicroPDF417(280),//MicroPDF417是否识读
    MicroPDF417_InverseSetting(281),// 设置MicroPDF417反色编码方式

    EnableDataMatrix(288),// 使能 DataMatrix码
    DataMatrix_MirrorSetting(289),
    DataMatrix_InverseSetting(290),//DataMatrix反色编码设置
    DataMatrix_EnableECC(291),//DataMatrix启用ECC
    DataMatrix_EnableDispersed(292),//启用离散码

    EnableAztec(304),// 使能 Aztec码
    Aztec_InverseSetting(305),//Aztec反色编码设置

    EnableMaxicode(312),//使能 Maxicode码
    Maxicode_InverseSetting(313),//设置MaxiCode反色编码方式

    EnableChineseMainlandIDCard(320),//中国大陆身份证
    EnablePassport(321),//护照
    EnableExitEntryPermitHongKongMacao(322),//港澳通行证
    EnableComposite(324),//复合码
    Composite_UPC_EAN_Setting(325),//复合码 UPC/EAN复合设置
    EnableTLC39(326),

    EnableHanXin(328),//使能 Han Xin码
    HanXin_InverseSetting(330),//Han Xin反色编码设置

    EnableDotCode(336),
    Dotcode_InverseSetting(337),

    EnableGridMatrix(344),
    GridMatrix_MirrorSetting(345),
    GridMatrix_InverseSetting(346),

    BinaryDeviation_Min(352),
    BinaryDeviation_Max(353),

    EnableECIMode(355),//开启ECI模式

    DecodeMode(359),//识读模式设置
    DecodeROI_TOP(360),//ROI区域顶部坐标
    DecodeROI_BOTTOM(361),//ROI区域底部坐标
    DecodeROI_LEFT(362),//ROI区域左侧坐标
    DecodeROI_RIGHT(363),//ROI区域右侧坐标

    EnhancedSetting(364),//精细化识读设置
    SecureLevel(365),//图片安全等级设置
    DisableSecureLevelMulticheck(366),//是否禁用提升图片安全等级下再判定功能
    MultiDecodeSetting(367);//设置多码识读组合

    public final int code;
    /**
     * title is always name(), so renaming a constant changes what getTitleByCode returns.
     */
    public final String title;

    BarcodeKey(int code) {
        this.code = code;
        this.title = this.name();
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Linear search over values() on every call. An unknown code returns null. If two constants
     * shared a code, the first one declared would win.
     */
    public static String getTitleByCode(int code) {
        for (BarcodeKey key : values()) {
            if (key.code == code) {
                return key.title;
            }
        }
        return null;
    }
}
