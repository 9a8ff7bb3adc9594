/*
 * Keeps a fixed, ordered list of barcode types and uses each entry's position, counted from 1, as
 * a compact numeric code. getCodeByAlgCode turns a type's algorithm code into that position, and
 * getTitleByCode turns a position back into the type's name. A result of 0 means no match on the
 * way in, and it maps to "Unknown CodeType" on the way out. Both methods read the one static list,
 * which is filled once when the class loads.
 */
package com.calrato.scanlib.config;

import barcode.BarcodeType;

import java.util.ArrayList;

public final class CodeType {
    /**
     * The order here is the public numbering: an entry's index plus one is its code, so inserting
     * or removing an entry renumbers every entry after it.
     */
    private static final ArrayList<BarcodeType> codes = new ArrayList<BarcodeType>();

    private CodeType() {
    }

    static {
        // EAN13 sits at index 0 and so gets code 1, and TLC39, the 55th entry, gets code 55.
        codes.add(BarcodeType.EAN13);
        codes.add(BarcodeType.EAN8);
        codes.add(BarcodeType.UPCA);
        codes.add(BarcodeType.UPCE0);
        codes.add(BarcodeType.UPCE1);
        codes.add(BarcodeType.Code128);
        codes.add(BarcodeType.Code39);
        codes.add(BarcodeType.Code93);
        codes.add(BarcodeType.Codabar);
        codes.add(BarcodeType.Interleaved25);
        codes.add(BarcodeType.Industrial25);
        codes.add(BarcodeType.Matrix25);
        codes.add(BarcodeType.IATA25);
        codes.add(BarcodeType.Code11);
        codes.add(BarcodeType.MSIPlessey);
        codes.add(BarcodeType.GS1_128);
        codes.add(BarcodeType.GS1Databar14);
        codes.add(BarcodeType.GS1DatabarLimited);
        codes.add(BarcodeType.GS1DatabarExpanded);
        codes.add(BarcodeType.Plessey);
        codes.add(BarcodeType.DataLogic25);
        codes.add(BarcodeType.QR);
        codes.add(BarcodeType.PDF417);
        codes.add(BarcodeType.DataMatrix);
        codes.add(BarcodeType.MicroQR);
        codes.add(BarcodeType.MicroPDF417);
        codes.add(BarcodeType.Aztec);
        codes.add(BarcodeType.Maxicode);
        codes.add(BarcodeType.GS1Composite);
        codes.add(BarcodeType.HanXin);
        codes.add(BarcodeType.Dotcode);
        codes.add(BarcodeType.GridMatrix);
        codes.add(BarcodeType.Code32);
        codes.add(BarcodeType.ISBN);
        codes.add(BarcodeType.ISSN);
        codes.add(BarcodeType.AIM128);
        codes.add(BarcodeType.ISBT128);
        codes.add(BarcodeType.ChineseMainlandIDCard);
        codes.add(BarcodeType.Passport);
        codes.add(BarcodeType.ExitEntryPermitHongKongMacao);
        codes.add(BarcodeType.KoreaPost);
        codes.add(BarcodeType.AustraliaPost);
        codes.add(BarcodeType.BritishPost);
        codes.add(BarcodeType.DutchPost);
        codes.add(BarcodeType.JapanesePost);
        codes.add(BarcodeType.USPSPostnet);
        codes.add(BarcodeType.USPSPlanet);
        codes.add(BarcodeType.USPSIntelligentMail);
        codes.add(BarcodeType.Trioptic);
        codes.add(BarcodeType.Telepen);
        codes.add(BarcodeType.Code16K);
        codes.add(BarcodeType.Code49);
        codes.add(BarcodeType.CodaBlockF);
        codes.add(BarcodeType.NEC25);
        codes.add(BarcodeType.TLC39);
    }

    public static int getCodeByAlgCode(int algCode) {
        for (int i = 0; i < codes.size(); ++i) {
            // This is a linear scan, so if two entries share an algorithm code the earlier one
            // wins.
            if (codes.get(i).code == algCode) return i + 1;
        }
        return 0;
    }

    public static String getTitleByCode(int code) {
        // Valid codes run from 1 to the list size; 0, negatives and anything past the end fall
        // back to the fixed title.
        if (code <= 0 || code > codes.size()) return "Unknown CodeType";
        return codes.get(code - 1).typeName;
    }
}
