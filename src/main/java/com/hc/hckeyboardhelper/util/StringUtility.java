package com.hc.hckeyboardhelper.util;

public class StringUtility {
    /**
     * Upper-case hex of every byte, two digits each, no separator.
     */
    public static String bytes2HexString(byte[] b) {
        return b == null ? "" : bytesToHexString(b, b.length);
    }

    /**
     * Upper-case hex of the first len bytes.
     */
    public static String bytesToHexString(byte[] src, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len && i < src.length; i++) {
            sb.append(String.format("%02X", src[i] & 0xFF));
        }
        return sb.toString();
    }
}
