package com.tms.scanner.service.config;

import com.tms.scanner.service.exception.ScannerException;
import com.calrato.scanlib.config.ConfigBuilder;
import com.calrato.scanlib.config.ConfigLongShortPost;

import java.util.Map;

/**
 * Entry point for the fluent code-configuration API: get the factory, call build() for a store,
 * chain settings, then call builder() for the resulting map.
 */
@Deprecated
public class CodeConfigFactory {

    public static CodeConfigFactory instance;

    /**
     * Lazily creates one factory on first call and returns that same instance afterwards, unless
     * the public field is reassigned.
     */
    public static CodeConfigFactory getInstance() {
        if (instance == null) {
            instance = new CodeConfigFactory();
        }
        return instance;
    }

    /**
     * Each call returns a new ConfigStore with its own ConfigBuilder, so separate configurations
     * never share state.
     */
    public ConfigStore build() {
        return new ConfigStore();
    }

    /**
     * Setters record into one ConfigBuilder and return this; sub-stores from the sub methods write
     * into that same builder, and their end methods return this store.
     */
    @Deprecated
    public static class ConfigStore {

        /**
         * Every setter and sub-store writes into this one instance for the store's lifetime.
         */
        public final ConfigBuilder builder;

        public ConfigStore() {
            builder = new ConfigBuilder();
        }

        /**
         * 启用或禁用AZTEC类型的二维码
         * @param enable 启用AZTEC码 ：true，禁用Aztec码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore AZTEC(boolean enable) {
            // Like every enable method below, this only forwards the flag to the builder and
            // returns this for chaining.
            builder.EnableAztec(enable);
            return this;
        }

        /**
         * 配置澳大利邮码的数据模式。
         * @param mode 枚举 AustraliaPostDataMode 具体的数据类型有：NORMAL、NTABLE、CTABLE、NCTABLE。
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore AustraliaPostDataMode(AustraliaPostDataMode mode){
            // The enum's code is used as an index into the library's data-mode values: NORMAL 0
            // selects the first, NCTABLE 3 the fourth. A code outside that array throws
            // ArrayIndexOutOfBoundsException, and a null mode throws NullPointerException. The
            // sub-configuration is opened and ended within this one call.
            builder.subLongShortPostCode().AustraliaPost_DataMode(ConfigLongShortPost.AustraliaPostDataMode.values()[mode.getCode()]).end();
            return this;
        }

        /**
         * 启用或禁用中国居民身份证（既二代身份证）
         * @param enable 启用：true，禁用：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore CHINESEIDENTITY(Boolean enable){
            builder.EnableChineseMainlandIDCard(enable);
            return this;
        }

        /**
         * 启用或禁用CODABAR类型的条码
         * @param enable 启用CODABAR码 ：true，禁用CODABAR：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore CODABAR(boolean enable) {
            // Enables Codabar only; length, parity and start/stop options are set through
            // subCODABAR.
            builder.EnableCodabar(enable);
            return this;
        }

        /**
         * 启用或禁用Code 11类型的条码
         * @param enable 启用Code 11码 ：true，禁用Code 11：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore CODE11(boolean enable) {
            builder.EnableCode11(enable);
            return this;
        }

        /**
         * 启用或禁用CODE128码制
         * @param enable 启用Code 128码 ：true，禁用Code 128码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore CODE128(boolean enable) {
            builder.EnableCode128(enable);
            return this;
        }

        /**
         * 启用或禁用CODE39类型的条码
         * @param enable Code 39码 ：true，禁用Code 39码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore CODE39(boolean enable) {
            // Enables Code 39 only; Code32, full ASCII and length options live on subCODE39.
            builder.EnableCode39(enable);
            return this;
        }

        /**
         * 启用或禁用CODE93类型的条码
         * @param enable 启用Code 93码 ：true，禁用Code 93码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore CODE93(boolean enable) {
            builder.EnableCode93(enable);
            return this;
        }


        /**
         * Enables composite codes; their UPC/EAN sub-setting is reached through subGMCOMPOSITE.
         */
        public ConfigStore COMPOSITE(boolean enable) {
            builder.EnableComposite(enable);
            return this;
        }

        /**
         * 启用或禁用DataLogic 2 of 5类型的条码
         * @param enable 启用：true，禁用：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore DATALOGIC25(boolean enable) {
            builder.EnableDataLogic25(enable);
            return this;
        }

        /**
         * 启用或禁用data matrix类型的条码
         * @param enable 启用DM码 ：true，禁用DM码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore DM(boolean enable) {
            builder.EnableDataMatrix(enable);
            return this;
        }

        /**
         * 启用或禁用dot code类型的条码
         * @param enable 启用DotCode码 ：true，禁用DotCode码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore DOTCODE(boolean enable) {
            builder.EnableDotCode(enable);
            return this;
        }

        /**
         * 启用或禁用EAN 13类型的条码
         * @param enable 启用EAN 13码 ：true，禁用EAN 13码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore EAN13(boolean enable) {
            builder.EnableEAN13(enable);
            return this;
        }

        /**
         * 启用或禁用EAN 8类型的条码
         * @param enable 启用EAN 8码 ：true，禁用EAN 8码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore EAN8(boolean enable) {
            builder.EnableEAN8(enable);
            return this;
        }

        /**
         * 启用或禁用网格矩阵类型的条码
         * @param enable 启用网格矩阵码 ：true，禁用网格矩阵码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore GM(boolean enable) {
            // GM forwards to the builder's grid matrix switch.
            builder.EnableGridMatrix(enable);
            return this;
        }


        /**
         * 启用或禁用GS1 128类型的条码
         * @param enable 启用GS1 128码 ：true，禁用GS1 128码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore GS128(boolean enable) {
            // Named GS128 here but forwards to the builder's GS1-128 switch.
            builder.EnableGS1_128(enable);
            return this;
        }

        /**
         * 启用或禁用GS1_DATABAR_14类型的条码
         * @param enable 启用GS1 14码 ：true，禁用GS1 14码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore GS1_DATABAR_14(boolean enable) {
            builder.EnableGS1Databar14(enable);
            return this;
        }

        /**
         * 启用或禁用GS1_DATABAR_EXPANDED类型的条码
         * @param enable 启用GS1 Expanded码 ：true，禁用GS1 Expanded码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore GS1_DATABAR_EXPANDED(boolean enable) {
            builder.EnableGS1DatabarExpanded(enable);
            return this;
        }

        /**
         * 启用或禁用GS1_DATABAR_LIMITED类型的条码
         * @param enable 启用GS1 Limited 条码 ：true，禁用GS1 Limited 条码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore GS1_DATABAR_LIMITED(boolean enable) {
            builder.EnableGS1DatabarLimited(enable);
            return this;
        }

        /**
         * 启用或禁用HANXIN类型的二维码
         * @param enable 启用HANXIN码 ：true，禁用HANXIN码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore HANXIN(boolean enable) {
            builder.EnableHanXin(enable);
            return this;
        }

        /**
         * 启用或禁用港澳通行证类型的条码
         * @param enable 启用港澳通行证：true，禁用港澳通行证：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore HMTTRAVELPERMIT(Boolean enable){
            // Document types like this one, the identity card and the passport take a boxed
            // Boolean, unlike the symbology switches.
            builder.EnableExitEntryPermitHongKongMacao(enable);
            return this;
        }

        /**
         * 启用或禁用IATA 2 of 5类型的条码
         * @param enable 启用IATA 2 of 5码 ：true，禁用IATA 2 of 5码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore IATA25(boolean enable) {
            builder.EnableIATA25(enable);
            return this;
        }

        /**
         * 启用或禁用INDUSTRIAL 2 of 5类型的条码
         * @param enable 启用INDUSTRIAL 2 of 5码：true，禁用INDUSTRIAL 2 of 5码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore INDUSTRIAL25(boolean enable) {
            builder.EnableIndustrial25(enable);
            return this;
        }

        /**
         * 配置一维码的反色识别
         * @param value 一维码的反色识别配置，取值范围0~255，超出范围抛出ScannerException
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore INVERSEMODE1D(Short value) {
            // Inclusive bounds: 0 and 255 pass, while -1 or 256 throws ScannerException with code
            // 233 before the builder is touched. A null value fails on unboxing with
            // NullPointerException.
            if (value < 0 || value > 0xff) {
                throw  new ScannerException(233,"反色配置参数不合规");
            }
            builder.InverseMode1DSetting(value);
            return this;
        }

        /**
         * 启用或禁用ITF类型的条码
         * @param enable 启用ITF码 ：true，禁用ITF码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore ITF(boolean enable) {
            // ITF is forwarded to the builder's interleaved 2 of 5 switch.
            builder.EnableInterleaved25(enable);
            return this;
        }

        /**
         * 启用或禁用韩国（KOREA）的邮政码条码
         * @param enable 启用韩国（KOREA）的邮政码条码 ：true，禁用韩国（KOREA）的邮政码条码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore KOREAPOST(boolean enable) {
            builder.EnableKoreaPost(enable);
            return this;
        }

        /**
         * 启用或禁用MATRIX 2 of 5类型的条码
         * @param enable 启用MATRIX 2 of 5码 ：true，禁用MATRIX 2 of 5码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore MATRIX25(boolean enable) {
            builder.EnableMatrix25(enable);
            return this;
        }

        /**
         * 启用或禁用MAXICODE类型的条码
         * @param enable 启用MaxiCode码 ：true，禁用MaxiCode码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore MAXICODE(boolean enable) {
            builder.EnableMaxicode(enable);
            return this;
        }

        /**
         * 启用或禁用MICRO_PDF417类型的条码
         * @param enable 启用Micro PDF417码 ：true，禁用Micro PDF417码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore MICRO_PDF417(boolean enable) {
            builder.EnableMicroPDF417(enable);
            return this;
        }

        /**
         * 启用或禁用MICRO QR Code类型的二维码
         * @param enable 启用MICRO QR码 ：true，禁用MICRO QR码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore MICRO_QR(boolean enable) {
            // Micro QR has no entry in BarCodes2DSymbology but is still configurable here.
            builder.EnableMicroQR(enable);
            return this;
        }

        /**
         * 启用或禁用MSI_PLESSEY类型的条码
         * @param enable 启用MSI plessey码 ：true，禁用MSI plessey码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore MSI_PLESSEY(boolean enable) {
            builder.EnableMSIPlessey(enable);
            return this;
        }

        /**
         * 启用或禁用护照类型的条码的识别功能
         * @param enable 启用或禁用本功能：true/false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore PASSPORT(Boolean enable){
            builder.EnablePassport(enable);
            return this;
        }

        /**
         * 启用或禁用PDF417类型的条码
         * @param enable 启用PDF417码 ：true，禁用PDF417码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore PDF417(boolean enable) {
            builder.EnablePDF417(enable);
            return this;
        }

        /**
         * 启用或禁用PLESSEY类型的条码
         * @param enable 启用Plessey码：true，禁用Plessey码：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore PLESSEY(boolean enable) {
            builder.EnablePlessey(enable);
            return this;
        }

        /**
         * 启用或禁用qr code类型的二维码
         * @param enable 启用QR码 ：true，禁用QR码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore QR(boolean enable) {
            builder.EnableQR(enable);
            return this;
        }

        /**
         * 启用长短邮码
         * @param type 长短邮码的类型，见LongShortPostSubType
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore SHORTLONGPOST(LongShortPostSubType type) {
            // The sub-type's code is used as an index into the library's post-type values, so it
            // must lie within that array or ArrayIndexOutOfBoundsException is thrown.
            builder.subLongShortPostCode().LongShortPost_Enable(ConfigLongShortPost.PostType.values()[type.getCode()]);
            return this;
        }

        /**
         * 启用或禁用UPC A类型的条码
         * @param enable 启用UPC A码 ：true，禁用UPC A码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore UPCA(boolean enable) {
            builder.EnableUPCA(enable);
            return this;
        }

        /**
         * 启用或禁用UPC E类型的条码
         * @param enable 启用UPC E码 ：true，禁用UPC E码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore UPCE0(boolean enable) {
            builder.EnableUPCE0(enable);
            return this;
        }

        /**
         * 启用或禁用UPC E1类型的条码
         * @param enable 启用UPC E1码 ：true，禁用UPC E1码 ：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore UPCE1(boolean enable) {
            builder.EnableUPCE1(enable);
            return this;
        }

        /**
         * 设置是否传出USPlanet邮码的校验码
         * @param enable 传出校验码：true，禁用：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore USPSPlanetTransmitParity(boolean enable) {
            // Opens the long/short post sub-configuration, sets this one flag and ends it, so no
            // separate sub-store is needed.
            builder.subLongShortPostCode().USPSPlanet_TransmitParity(enable).end();
            return this;
        }

        /**
         * 设置是否传出USPostnet邮码的校验码
         * @param enable 传出校验码：true，禁用：false
         * @return Code-Configuration配置类，用于设置码制的子参数
         */
        public ConfigStore USPSPostnetTransmitParity(boolean enable) {
            // Same open, set, end pattern as the Planet setter.
            builder.subLongShortPostCode().USPSPostnet_TransmitParity(enable).end();
            return this;
        }

        /**
         * Shares its name with the builder field; Java resolves builder() to this method and
         * builder to the field. Returns the map produced from the accumulated settings.
         */
        public Map<Short, Short> builder() {
            return builder.build();
        }

        /**
         * 配置AZTEC码的子参数
         * @return AZTEC码的具体配置选项
         */
        public AztecSubTypeStore subAZTEC(){
            // Each sub method constructs a fresh sub-store around this store and its builder, so
            // settings made there land in the same builder.
            return new AztecSubTypeStore(this, builder);
        }

        /**
         * 配置CODABAR码的子参数
         * @return CODABAR码的具体配置选项
         */
        public CodabarSubTypeStore subCODABAR() {
            return new CodabarSubTypeStore(this, builder);
        }

        /**
         * 配置Code 11码的子参数
         * @return Code 11码的具体配置选项
         */
        public Code11Subtypestore subCODE11() {
            return new Code11Subtypestore(this, builder);
        }

        /**
         * 配置Code 128码的子参数
         * @return Code 128码的具体配置选项
         */
        public Code128ConfigStore subCODE128() {
            return new Code128ConfigStore(this, builder);
        }

        /**
         * 配置Code 39码的子参数
         * @return Code 39码的具体配置选项
         */
        public Code39ConfigStore subCODE39() {
            return new Code39ConfigStore(this, builder);
        }

        /**
         * 配置Code 93码的子参数
         * @return Code 93码的具体配置选项
         */
        public Code93SubTypeStore subCODE93() {
            return new Code93SubTypeStore(this, builder);
        }

        /**
         * 配置DataLogic 2 of 5码的子参数
         * @return DataLogic 2 of 5码的具体配置选项
         */
        public Datalogic25SubTypeStore subDATALOGIC25() {
            return new Datalogic25SubTypeStore(this, builder);
        }


        /**
         * 配置dotcode码的子参数
         * @return dotcode码的具体配置选项
         */
        public DotSubTypeStore subDotCode() {
            return new DotSubTypeStore(this, builder);
        }


        /**
         * 配置ean13码的子参数
         * @return ean13码的具体配置选项
         */
        public Ean13SubTypeStore subEAN13() {
            return new Ean13SubTypeStore(this, builder);
        }

        /**
         * 配置EAN8码的子参数
         * @return EAN8码的具体配置选项
         */
        public Ean8SubTypeStore subEan8() {
            return new Ean8SubTypeStore(this, builder);
        }

        /**
         * 配置网格矩阵码的子参数
         * @return 网格矩阵类型码的具体配置选项
         */
        public GMSubTypeStore subGM() {
            return new GMSubTypeStore(this, builder);
        }


        /**
         * 配置复合码的子参数
         * @return 复合类型码的具体配置选项
         */
        public COMPOSITESubTypeStore subGMCOMPOSITE() {
            // Returns the composite sub-store that pairs with COMPOSITE(boolean).
            return new COMPOSITESubTypeStore(this, builder);
        }

        /**
         * 配置GS1 128码的子参数
         * @return GS1 128码的具体配置选项
         */
        public GS1128SubTypeStore subGS1128() {
            return new GS1128SubTypeStore(this, builder);
        }

        /**
         * Returns a GS1DatabarSubTypeStore bound to this store and its builder.
         */
        public GS1DatabarSubTypeStore subGS1_DATABAR_EXPANDED() {
            return new GS1DatabarSubTypeStore(this, builder);
        }

        /**
         * Like the sub methods above, each of these builds a new sub-store over the shared builder
         * and returns it.
         */
        public HanxinSubTypeStore subHANXIN() {
            return new HanxinSubTypeStore(this, builder);
        }

        public IATA25SubTypeStore subIATA25() {
            return new IATA25SubTypeStore(this, builder);
        }

        public Industrial25SubTypeStore subINDUSTRIAL25() {
            return new Industrial25SubTypeStore(this, builder);
        }

        public ITFSubTypeStore subITF() {
            return new ITFSubTypeStore(this, builder);
        }

        public Matrix25SubTypeStore subMATRIX25() {
            return new Matrix25SubTypeStore(this, builder);
        }

        public MaxiCodeSubTypeStore subMAXICODE() {
            return new MaxiCodeSubTypeStore(this, builder);
        }

        public MicroPDF417SubTypeStore subMICRO_PDF417() {
            return new MicroPDF417SubTypeStore(this, builder);
        }


        public MsiPlesseySubTypeStore subMSI_PLESSEY() {
            return new MsiPlesseySubTypeStore(this, builder);
        }

        public PDF417SubTypeStore subPDF417() {
            return new PDF417SubTypeStore(this, builder);
        }

        public PlesseySubTypeStore subPLESSEY() {
            return new PlesseySubTypeStore(this, builder);
        }

        public QRSubTypeStore subQR() {
            return new QRSubTypeStore(this, builder);
        }

        public UpcaSubTypeStore subUPCA() {
            return new UpcaSubTypeStore(this, builder);
        }

        public Upce0SubTypeStore subUPCE0() {
            return new Upce0SubTypeStore(this, builder);
        }

        public Upce1SubTypeStore subUPCE1() {
            return new Upce1SubTypeStore(this, builder);
        }

        /**
         * Unlike its siblings this name has an underscore after sub; it returns the Data Matrix
         * sub-store.
         */
        public DMSubTypeStore sub_DM() {
            return new DMSubTypeStore(this, builder);
        }

    }


}
