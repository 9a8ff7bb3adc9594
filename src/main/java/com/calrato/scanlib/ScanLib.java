package com.calrato.scanlib;

import java.nio.ByteBuffer;

/**
 * Java side of the scanner-jni library. The three wrappers build request frames for the native
 * calls.
 */
public class ScanLib {
    // writeValue: PREFIX KEY VALUE[2bytes]
    public static final int DEFAULT_PREFIX = 0x00;

    /**
     * Only the low 8 bits of key and the low 16 bits of value are sent. For example, value 300
     * (0x12C) becomes 0x01, 0x2C.
     */
    public final int writeValue(int key, int value) {
        byte[] buffer = new byte[4];
        buffer[0] = (byte) DEFAULT_PREFIX;
        buffer[1] = (byte) key;
        buffer[2] = (byte) (value >> 8);
        buffer[3] = (byte) (value & 0xff);
        // Returns the native status code unchanged.
        return SetValue(buffer, 4);
    }

    /**
     * Read request carries only the prefix and key, with no value bytes. The native reply is
     * returned as is.
     */
    public final byte[] readValue(int key) {
        byte[] buffer = new byte[2];
        buffer[0] = (byte) DEFAULT_PREFIX;
        buffer[1] = (byte) key;
        return GetValue(buffer, 2);
    }

    public final byte[] readInfo(int key) {
        byte[] buffer = new byte[2];
        buffer[0] = (byte) DEFAULT_PREFIX;
        buffer[1] = (byte) key;
        // For example, a reply starting 0x00 0x05 yields the 5 bytes at indexes 2 to 6. A length
        // of 0 gives an empty array.
        byte[] bytes = GetInfo(buffer, 2);
        // the first two bytes hold the big-endian payload length
        int length = (Byte.toUnsignedInt(bytes[0]) << 8) | Byte.toUnsignedInt(bytes[1]);
        byte[] result = new byte[length];
        // A reply shorter than 2 + length bytes throws ArrayIndexOutOfBoundsException here.
        System.arraycopy(bytes, 2, result, 0, result.length);
        return result;
    }

    /**
     * Init configures the scan engine with function callback.
     */
    public native int Init(ImplCallback callback, ByteBuffer sharedBuf, int shmLen);

    /**
     * Release resources which scan engine used.
     */
    public native int Release();

    /**
     * StartDecode activates image capture and decoding.
     */
    public native int StartDecode();

    /**
     * StopDecode stops image capture and decoding.
     */
    public native int StopDecode();

    /**
     * PowerOn powers on the scan engine.
     */
    public native int PowerOn();

    /**
     * PowerOff powers off the scan engine.
     */
    public native int PowerOff();

    /**
     * DecodeImage starts analysing image data.
     */
    public native int DecodeImage();

    /**
     * GetLastImage obtains information on the last picture from decoding.
     */
    public native int GetLastImage();

    /**
     * Load picture from file
     */
    public native int LoadImage(String imgPath);

    /**
     * Save the last image to a file.
     */
    public native int SaveLastImage(int its, int mdec, String imgPath);

    /**
     * SetValue sends common configurations of scanning module to device.
     */
    public native int SetValue(byte[] data, int length);

    /**
     * GetValue obtains common configurations of scanning module.
     */
    public native byte[] GetValue(byte[] data, int datalen);

    /**
     * GetInfo obtains information of scanning module.
     */
    public native byte[] GetInfo(byte[] data, int datalen);

    /**
     * GetSymbology obtains total configurations symbology of scanner module.
     */
    public native byte[] GetSymbology();

    public native byte[] GetSymbologyDefault();

    /**
     * SetSymbology sends symbology configurations of scanner module.
     */
    public native int SetSymbology(byte[] data, int length);

    /**
     * CheckUpgrade check for new firmware.
     */
    public native byte[] CheckUpgrade();

    /**
     * ForceUpgrade forces a firmware upgrade.
     */
    public native int ForceUpgrade();

    /**
     * ManualControlLighting control scan engine lighting with key
     *
     * @param keycode key value
     * @param keylen  key length
     * @return ret code
     */
    public native int ManualControlLighting(byte[] keycode, int keylen);

    /**
     * ManualControlAiming control scan engine aiming with key
     *
     * @param keycode key value
     * @param keylen  key length
     * @return ret code
     */
    public native int ManualControlAiming(byte[] keycode, int keylen);

    /**
     * Connecting to the scan engine
     *
     * @return ret code
     */
    public native int Connect();

    /**
     * Disconnect from the scan engine
     *
     * @return ret code
     */
    public native int Disconnect();

    static {
        // Runs once when the class is initialised. If the library cannot be loaded, ScanLib cannot
        // be used at all.
        System.loadLibrary("scanner-jni");
    }
}
