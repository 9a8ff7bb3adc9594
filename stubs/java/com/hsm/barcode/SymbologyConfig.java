/* Stand-in for the HONNEY decoder SDK's symbology settings (com.hsm.barcode), see Decoder. */
package com.hsm.barcode;

public class SymbologyConfig {
    public int symID;
    /** which of Flags (1), MinLength (2), MaxLength (4) a set call writes */
    public int Mask;
    public int Flags;
    public int MinLength;
    public int MaxLength;

    public SymbologyConfig(int symID) {
        this.symID = symID;
    }
}
