/* Stand-in for the HONNEY decoder SDK's listener (com.hsm.barcode), see Decoder. */
package com.hsm.barcode;

public interface DecoderListener {
    /** false stops the decode in progress. */
    boolean onKeepGoingCallback();

    boolean onMultiReadCallback();
}
