/* Stand-in for the HONNEY decoder SDK's decode result (com.hsm.barcode), see Decoder. */
package com.hsm.barcode;

public class DecodeResult {
    public String barcodeData;
    public byte[] byteBarcodeData;
    public int length;
    public int codeId;
}
