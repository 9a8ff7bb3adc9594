/* Stand-in for the serial port library's byte helper (com.hc.so), see SerialPortManager. */
package com.hc.so;

public class StringTool {
    /** first, followed by the first len bytes of second; first may be null. */
    public static byte[] arrayAppend(byte[] first, byte[] second, int len) {
        int n = first == null ? 0 : first.length;
        byte[] out = new byte[n + len];
        if (first != null) {
            System.arraycopy(first, 0, out, 0, n);
        }
        System.arraycopy(second, 0, out, n, len);
        return out;
    }
}
