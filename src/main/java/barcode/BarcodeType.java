/*
 * Gives each barcode type a fixed integer code and keeps its constant name as typeName. Codes are
 * not contiguous: after Plessey at 0x12 the values 0x13 and 0x14 are skipped, the post types run
 * from 0x3D to 0x43, the variants starting with Code32 begin at 0x50, and the two-dimensional
 * types begin at 0x64.
 */
package barcode;

public enum BarcodeType {
    EAN13(0x00),
    EAN8(0x01),
    UPCA(0x02),
    UPCE0(0x03),
    UPCE1(0x04),
    Code128(0x05),
    Code39(0x06),
    Code93(0x07),
    Codabar(0x08),
    Interleaved25(0x09),
    Industrial25(0x0A),
    Matrix25(0x0B),
    IATA25(0x0C),
    Code11(0x0D),
    MSIPlessey(0x0E),
    GS1Databar14(0x0F),
    GS1DatabarLimited(0x10),
    GS1DatabarExpanded(0x11),
    Plessey(0x12),
    DataLogic25(0x15),
    KoreaPost(0x16),
    Trioptic(0x17),
    Telepen(0x18),
    Code16K(0x19),
    Code49(0x1A),
    CodaBlockF(0x1B),
    NEC25(0x1C),
    AustraliaPost(0x3D),
    BritishPost(0x3E),
    DutchPost(0x3F),
    JapanesePost(0x40),
    USPSPostnet(0x41),
    USPSPlanet(0x42),
    USPSIntelligentMail(0x43),
    Code32(0x50),
    ISBN(0x51),
    ISSN(0x52),
    GS1_128(0x53),
    AIM128(0x54),
    ISBT128(0x55),
    QR(0x64),
    PDF417(0x65),
    DataMatrix(0x66),
    MicroQR(0x67),
    MicroPDF417(0x68),
    Aztec(0x69),
    Maxicode(0x6A),
    ChineseMainlandIDCard(0x6B),
    GS1Composite(0x6C),
    HanXin(0x6D),
    Dotcode(0x6E),
    GridMatrix(0x6F),
    Passport(0x70),
    ExitEntryPermitHongKongMacao(0x71),
    TLC39(0x72),

    ;
    public final int code;
    public final String typeName;

    private BarcodeType(int c) {
        this.code = c;
        // typeName comes from name(), so it matches the identifier exactly, e.g. "GS1_128" with
        // the underscore.
        this.typeName = this.name();
    }
}
