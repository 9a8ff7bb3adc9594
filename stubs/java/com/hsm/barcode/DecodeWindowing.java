/* Stand-in for the HONNEY decoder SDK's decode window (com.hsm.barcode), see Decoder. */
package com.hsm.barcode;

public class DecodeWindowing {
    public static class DecodeWindow {
        public int UpperLeftX;
        public int UpperLeftY;
        public int LowerRightX;
        public int LowerRightY;
    }
}
