package com.hc.hckeyboardhelper.util;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * The camera driver's description of the fitted scan engines. An absent or unreadable file
     * reads as "-" (no engine named), never null.
     */
    public static String readCameraInfo() {
        try (FileInputStream in = new FileInputStream("/proc/driver/camera_info")) {
            byte[] buffer = new byte[2 * 1024];
            int n = in.read(buffer);
            return n > 0 ? new String(buffer, 0, n) : "-";
        } catch (IOException e) {
            return "-";
        }
    }

    /**
     * Appends the text to the file, creating it when absent.
     */
    public static void WriterFile(String path, String content) {
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(content);
        } catch (IOException e) {
            Logger.e(TAG, "WriterFile " + path + ": " + e);
        }
    }
}
