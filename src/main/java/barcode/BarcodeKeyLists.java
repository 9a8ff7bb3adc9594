/*
 * Collects BarcodeKey enable switches into four shared static lists: one-dimensional symbologies,
 * two-dimensional ones, composite ones and identity documents. The static initializer fills every
 * list once, when the class is first loaded, so readers always see them populated on first use.
 * The class is abstract and has only static members, so it serves as a holder and is not
 * instantiated. The lists are public, mutable ArrayLists, so a caller that adds or removes entries
 * changes them for every other reader.
 */
package barcode;

import com.calrato.scanlib.BarcodeKey;

import java.util.ArrayList;

public abstract class BarcodeKeyLists {
    public static final ArrayList<BarcodeKey> oneDimensionKeys = new ArrayList<>();
    public static final ArrayList<BarcodeKey> twoDimensionKeys = new ArrayList<>();
    public static final ArrayList<BarcodeKey> compositeKeys = new ArrayList<>();
    public static final ArrayList<BarcodeKey> documentKeys = new ArrayList<>();
    static {
        // Keys are added in the order listed, which is the order callers get when iterating; 28
        // keys go into this list.
        oneDimensionKeys.add(BarcodeKey.EnableEAN13);
        oneDimensionKeys.add(BarcodeKey.EnableEAN8);
        oneDimensionKeys.add(BarcodeKey.EnableUPCA);
        oneDimensionKeys.add(BarcodeKey.EnableUPCE0);
        oneDimensionKeys.add(BarcodeKey.EnableUPCE1);
        oneDimensionKeys.add(BarcodeKey.EnableCode128);
        oneDimensionKeys.add(BarcodeKey.EnableCode39);
        oneDimensionKeys.add(BarcodeKey.EnableCode93);
        oneDimensionKeys.add(BarcodeKey.EnableCodabar);
        oneDimensionKeys.add(BarcodeKey.EnableInterleaved25);
        oneDimensionKeys.add(BarcodeKey.EnableIndustrial25);
        oneDimensionKeys.add(BarcodeKey.EnableMatrix25);
        oneDimensionKeys.add(BarcodeKey.EnableIATA25);
        oneDimensionKeys.add(BarcodeKey.EnableCode11);
        oneDimensionKeys.add(BarcodeKey.EnableMSIPlessey);
        oneDimensionKeys.add(BarcodeKey.EnableGS1Databar14);
        oneDimensionKeys.add(BarcodeKey.EnableGS1DatabarLimited);
        oneDimensionKeys.add(BarcodeKey.EnableGS1DatabarExpanded);
        oneDimensionKeys.add(BarcodeKey.EnablePlessey);
        oneDimensionKeys.add(BarcodeKey.EnableDataLogic25);
        oneDimensionKeys.add(BarcodeKey.EnableKoreaPost);
        oneDimensionKeys.add(BarcodeKey.EnableTrioptic);
        oneDimensionKeys.add(BarcodeKey.EnableTelepen);
        oneDimensionKeys.add(BarcodeKey.EnableCode16K);
        oneDimensionKeys.add(BarcodeKey.EnableCode49);
        oneDimensionKeys.add(BarcodeKey.EnableCodaBlockF);
        oneDimensionKeys.add(BarcodeKey.EnableNEC25);
        // EnableLongShortPostCode has no same-named constant in BarcodeType.
        oneDimensionKeys.add(BarcodeKey.EnableLongShortPostCode);

        twoDimensionKeys.add(BarcodeKey.EnableQR);
        twoDimensionKeys.add(BarcodeKey.EnableMicroQR);
        twoDimensionKeys.add(BarcodeKey.EnablePDF417);
        twoDimensionKeys.add(BarcodeKey.EnableMicroPDF417);
        twoDimensionKeys.add(BarcodeKey.EnableDataMatrix);
        twoDimensionKeys.add(BarcodeKey.EnableAztec);
        twoDimensionKeys.add(BarcodeKey.EnableMaxicode);
        twoDimensionKeys.add(BarcodeKey.EnableHanXin);
        twoDimensionKeys.add(BarcodeKey.EnableDotCode);
        twoDimensionKeys.add(BarcodeKey.EnableGridMatrix);

        compositeKeys.add(BarcodeKey.EnableComposite);
        compositeKeys.add(BarcodeKey.EnableTLC39);

        // These keys cover identity documents rather than barcode symbologies.
        documentKeys.add(BarcodeKey.EnableChineseMainlandIDCard);
        documentKeys.add(BarcodeKey.EnablePassport);
        documentKeys.add(BarcodeKey.EnableExitEntryPermitHongKongMacao);
    }
}
