/* Stand-in for the HST scanner service's symbology settings (com.hc.barcodeservice), see IScanHST. */
package com.hc.barcodeservice;

public class SymbologyConfig {
    public int symID;
    /** which of Flags (1), MinLength (2), MaxLength (4) a set call writes */
    public int Mask;
    public int Flags;
    public int MinLength;
    public int MaxLength;
}
