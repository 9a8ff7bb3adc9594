/* Stand-in for the ZEBRA SDK's helper (com.zebra.zebrascanner), see ZebraScanner. */
package com.zebra.zebrascanner;

public class ZebraUtils {
    public String getBarcodeTypeName(int symbology) {
        switch (symbology) {
            case 3:
                return "CODE 128";
            default:
                return "SYMBOLOGY " + symbology;
        }
    }
}
