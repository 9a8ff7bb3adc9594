/* Stand-in for the HONNEY decoder SDK's error (com.hsm.barcode), see Decoder. */
package com.hsm.barcode;

public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }
}
