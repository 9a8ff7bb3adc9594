/*
 * Collects scanner settings as a map from a short key, taken from a BarcodeKey code, to a short
 * value. Top-level calls switch whole symbologies on or off. The sub methods open option sections
 * that write into the same map and return this builder from end(), so one chain can mix both kinds
 * of call. build() hands over the accumulated map when the chain is done, and no setting is
 * checked against any other.
 */
package com.calrato.scanlib.config;

import com.calrato.scanlib.BarcodeKey;

import java.util.HashMap;

public class ConfigBuilder {
    /**
     * Kept as short so they can go straight into the map's value type without a cast.
     */
    private static final short ENABLE = 1;
    private static final short DISABLE = 0;
    /**
     * This is the single store for every setting; section objects from the sub methods receive
     * this same reference, not a copy, so their writes show up here.
     */
    private final HashMap<Short, Short> configs = new HashMap<>();

    /**
     * Each Enable method stores 1 for true and 0 for false under its own key and returns this
     * builder for chaining; calling it twice keeps only the second value.
     */
    public ConfigBuilder Enable1DBarcode(boolean on) {
        toggleSwitch(BarcodeKey.Enable1DBarcode, on);
        return this;
    }

    /**
     * The on/off switch is separate from the options: ConfigAztec's setter writes
     * Aztec_InverseSetting, not this key.
     */
    public ConfigBuilder EnableAztec(boolean on) {
        toggleSwitch(BarcodeKey.EnableAztec, on);
        return this;
    }

    public ConfigBuilder EnableChineseMainlandIDCard(boolean on) {
        toggleSwitch(BarcodeKey.EnableChineseMainlandIDCard, on);
        return this;
    }

    public ConfigBuilder EnableCodaBlockF(boolean on) {
        toggleSwitch(BarcodeKey.EnableCodaBlockF, on);
        return this;
    }

    public ConfigBuilder EnableCodabar(boolean on) {
        toggleSwitch(BarcodeKey.EnableCodabar, on);
        return this;
    }

    public ConfigBuilder EnableCode11(boolean on) {
        toggleSwitch(BarcodeKey.EnableCode11, on);
        return this;
    }

    public ConfigBuilder EnableCode128(boolean on) {
        toggleSwitch(BarcodeKey.EnableCode128, on);
        return this;
    }

    public ConfigBuilder EnableCode16K(boolean on) {
        toggleSwitch(BarcodeKey.EnableCode16K, on);
        return this;
    }

    public ConfigBuilder EnableCode39(boolean on) {
        toggleSwitch(BarcodeKey.EnableCode39, on);
        return this;
    }

    public ConfigBuilder EnableCode49(boolean on) {
        toggleSwitch(BarcodeKey.EnableCode49, on);
        return this;
    }

    public ConfigBuilder EnableCode93(boolean on) {
        toggleSwitch(BarcodeKey.EnableCode93, on);
        return this;
    }

    /**
     * EnableComposite only flips the switch; how composite symbols pair with UPC/EAN is set
     * through subComposite.
     */
    public ConfigBuilder EnableComposite(boolean on) {
        toggleSwitch(BarcodeKey.EnableComposite, on);
        return this;
    }

    public ConfigBuilder EnableDataLogic25(boolean on) {
        toggleSwitch(BarcodeKey.EnableDataLogic25, on);
        return this;
    }

    public ConfigBuilder EnableDataMatrix(boolean on) {
        toggleSwitch(BarcodeKey.EnableDataMatrix, on);
        return this;
    }

    public ConfigBuilder EnableDotCode(boolean on) {
        toggleSwitch(BarcodeKey.EnableDotCode, on);
        return this;
    }

    public ConfigBuilder EnableEAN13(boolean on) {
        toggleSwitch(BarcodeKey.EnableEAN13, on);
        return this;
    }

    public ConfigBuilder EnableEAN8(boolean on) {
        toggleSwitch(BarcodeKey.EnableEAN8, on);
        return this;
    }

    public ConfigBuilder EnableExitEntryPermitHongKongMacao(boolean on) {
        toggleSwitch(BarcodeKey.EnableExitEntryPermitHongKongMacao, on);
        return this;
    }

    public ConfigBuilder EnableGS1Databar14(boolean on) {
        toggleSwitch(BarcodeKey.EnableGS1Databar14, on);
        return this;
    }

    public ConfigBuilder EnableGS1DatabarExpanded(boolean on) {
        toggleSwitch(BarcodeKey.EnableGS1DatabarExpanded, on);
        return this;
    }

    public ConfigBuilder EnableGS1DatabarLimited(boolean on) {
        toggleSwitch(BarcodeKey.EnableGS1DatabarLimited, on);
        return this;
    }

    public ConfigBuilder EnableGS1_128(boolean on) {
        toggleSwitch(BarcodeKey.EnableGS1_128, on);
        return this;
    }

    public ConfigBuilder EnableGridMatrix(boolean on) {
        toggleSwitch(BarcodeKey.EnableGridMatrix, on);
        return this;
    }

    public ConfigBuilder EnableHanXin(boolean on) {
        toggleSwitch(BarcodeKey.EnableHanXin, on);
        return this;
    }

    public ConfigBuilder EnableIATA25(boolean on) {
        toggleSwitch(BarcodeKey.EnableIATA25, on);
        return this;
    }

    public ConfigBuilder EnableIndustrial25(boolean on) {
        toggleSwitch(BarcodeKey.EnableIndustrial25, on);
        return this;
    }

    public ConfigBuilder EnableInterleaved25(boolean on) {
        toggleSwitch(BarcodeKey.EnableInterleaved25, on);
        return this;
    }

    public ConfigBuilder EnableKoreaPost(boolean on) {
        toggleSwitch(BarcodeKey.EnableKoreaPost, on);
        return this;
    }

    public ConfigBuilder EnableMSIPlessey(boolean on) {
        toggleSwitch(BarcodeKey.EnableMSIPlessey, on);
        return this;
    }

    public ConfigBuilder EnableMatrix25(boolean on) {
        toggleSwitch(BarcodeKey.EnableMatrix25, on);
        return this;
    }

    public ConfigBuilder EnableMaxicode(boolean on) {
        toggleSwitch(BarcodeKey.EnableMaxicode, on);
        return this;
    }

    public ConfigBuilder EnableMicroPDF417(boolean on) {
        toggleSwitch(BarcodeKey.EnableMicroPDF417, on);
        return this;
    }

    public ConfigBuilder EnableMicroQR(boolean on) {
        toggleSwitch(BarcodeKey.EnableMicroQR, on);
        return this;
    }

    public ConfigBuilder EnableNEC25(boolean on) {
        toggleSwitch(BarcodeKey.EnableNEC25, on);
        return this;
    }

    public ConfigBuilder EnablePDF417(boolean on) {
        toggleSwitch(BarcodeKey.EnablePDF417, on);
        return this;
    }

    /**
     * Passport, ID card and exit-entry permit formats have only an on/off switch here and no
     * option section.
     */
    public ConfigBuilder EnablePassport(boolean on) {
        toggleSwitch(BarcodeKey.EnablePassport, on);
        return this;
    }

    public ConfigBuilder EnablePlessey(boolean on) {
        toggleSwitch(BarcodeKey.EnablePlessey, on);
        return this;
    }

    public ConfigBuilder EnableQR(boolean on) {
        toggleSwitch(BarcodeKey.EnableQR, on);
        return this;
    }

    public ConfigBuilder EnableTLC39(boolean on) {
        toggleSwitch(BarcodeKey.EnableTLC39, on);
        return this;
    }

    public ConfigBuilder EnableTelepen(boolean on) {
        toggleSwitch(BarcodeKey.EnableTelepen, on);
        return this;
    }

    public ConfigBuilder EnableTrioptic(boolean on) {
        toggleSwitch(BarcodeKey.EnableTrioptic, on);
        return this;
    }

    public ConfigBuilder EnableUPCA(boolean on) {
        toggleSwitch(BarcodeKey.EnableUPCA, on);
        return this;
    }

    /**
     * UPCE0 and UPCE1 have separate keys, so each must be enabled on its own.
     */
    public ConfigBuilder EnableUPCE0(boolean on) {
        toggleSwitch(BarcodeKey.EnableUPCE0, on);
        return this;
    }

    public ConfigBuilder EnableUPCE1(boolean on) {
        toggleSwitch(BarcodeKey.EnableUPCE1, on);
        return this;
    }

    /**
     * Only the low two bits of the setting are kept.
     *
     * @param setting InverseMode1DSetting
     * @return ConfigBuilder
     */
    public ConfigBuilder InverseMode1DSetting(int setting) {
        // Masking with 3 keeps two bits, so 5 becomes 1 and 6 becomes 2; out-of-range values are
        // narrowed rather than rejected.
        updateSetting(BarcodeKey.InverseMode1DSetting, (short) (setting & 3));
        return this;
    }

    /**
     * Returns the live map itself, so settings made on this builder after build() still change the
     * map the caller holds.
     */
    public HashMap<Short, Short> build() {
        return configs;
    }

    /**
     * Each sub method builds a fresh section object on every call. The object holds no state
     * beyond the shared map and this builder, so calling a sub method repeatedly only creates
     * another view onto the same map.
     */
    public ConfigEAN13 subEAN13() {
        return new ConfigEAN13(configs, this);
    }

    public ConfigEAN8 subEAN8() {
        return new ConfigEAN8(configs, this);
    }

    public ConfigUPCA subUPCA() {
        return new ConfigUPCA(configs, this);
    }

    public ConfigUPCE0 subUPCE0() {
        return new ConfigUPCE0(configs, this);
    }

    public ConfigUPCE1 subUPCE1() {
        return new ConfigUPCE1(configs, this);
    }

    public ConfigCode128 subCode128() {
        return new ConfigCode128(configs, this);
    }

    public ConfigCode39 subCode39() {
        return new ConfigCode39(configs, this);
    }

    public ConfigCode93 subCode93() {
        return new ConfigCode93(configs, this);
    }

    public ConfigCodabar subCodabar() {
        return new ConfigCodabar(configs, this);
    }

    public ConfigInterleaved25 subInterleaved25() {
        return new ConfigInterleaved25(configs, this);
    }

    public ConfigIndustrial25 subIndustrial25() {
        return new ConfigIndustrial25(configs, this);
    }

    public ConfigMatrix25 subMatrix25() {
        return new ConfigMatrix25(configs, this);
    }

    public ConfigIATA25 subIATA25() {
        return new ConfigIATA25(configs, this);
    }

    public ConfigCode11 subCode11() {
        return new ConfigCode11(configs, this);
    }

    public ConfigMSIPlessey subMSIPlessey() {
        return new ConfigMSIPlessey(configs, this);
    }

    /**
     * Sections exist for only some formats; GS1 Databar 14 and Limited, for example, can be
     * enabled but have no sub method here.
     */
    public ConfigGS1_128 subGS1_128() {
        return new ConfigGS1_128(configs, this);
    }

    public ConfigGS1DatabarExpanded subGS1DatabarExpanded() {
        return new ConfigGS1DatabarExpanded(configs, this);
    }

    public ConfigPlessey subPlessey() {
        return new ConfigPlessey(configs, this);
    }

    public ConfigDataLogic25 subDataLogic25() {
        return new ConfigDataLogic25(configs, this);
    }

    public ConfigQR subQR() {
        return new ConfigQR(configs, this);
    }

    public ConfigPDF417 subPDF417() {
        return new ConfigPDF417(configs, this);
    }

    public ConfigDataMatrix subDataMatrix() {
        return new ConfigDataMatrix(configs, this);
    }

    /**
     * The returned ConfigAztec keeps two bits for its inverse setting, the same width as
     * InverseMode1DSetting.
     */
    public ConfigAztec subAztec() {
        return new ConfigAztec(configs, this);
    }

    public ConfigMaxicode subMaxicode() {
        return new ConfigMaxicode(configs, this);
    }

    public ConfigMicroPDF417 subMicroPDF417() {
        return new ConfigMicroPDF417(configs, this);
    }

    public ConfigComposite subComposite() {
        return new ConfigComposite(configs, this);
    }

    public ConfigHanXin subHanXin() {
        return new ConfigHanXin(configs, this);
    }

    public ConfigDotCode subDotCode() {
        return new ConfigDotCode(configs, this);
    }

    public ConfigGridMatrix subGridMatrix() {
        return new ConfigGridMatrix(configs, this);
    }

    public ConfigTelepen subTelepen() {
        return new ConfigTelepen(configs, this);
    }

    public ConfigLongShortPost subLongShortPostCode() {
        return new ConfigLongShortPost(configs, this);
    }

    /**
     * A returned section has no build(); its end() gives this builder back so the chain can reach
     * build().
     */
    public ConfigNEC25 subNEC25() {
        return new ConfigNEC25(configs, this);
    }

    /**
     * Uses the same mapping as ConfigBase.toggleSwitch, with its own ENABLE and DISABLE constants
     * of 1 and 0, so switches written from the builder and from sections agree.
     */
    public void toggleSwitch(BarcodeKey item, boolean on) {
        updateSetting(item, on ? ENABLE : DISABLE);
    }

    /**
     * The key is item.code narrowed to short, matching the cast in ConfigBase.updateSetting, so
     * both paths address the same map entry for a given BarcodeKey.
     */
    public void updateSetting(BarcodeKey item, short val) {
        configs.put((short) item.code, val);
    }
}
