/*
 * Shared by the stand-ins of the camera scan engines (stubs/): what is in front of the camera.
 * A run names a file with system property hc.scan.target or environment variable HC_SCAN_TARGET;
 * its text, trimmed, is the code that a decode finds. No setting, no file or an empty file:
 * nothing to decode, and the decode runs to its timeout.
 */
package stub;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class ScanTarget {
    private ScanTarget() {
    }

    /** The code in view now, or null. */
    public static byte[] read() {
        String path = System.getProperty("hc.scan.target");
        if (path == null) {
            path = System.getenv("HC_SCAN_TARGET");
        }
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), "UTF-8").trim();
            return text.isEmpty() ? null : text.getBytes("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** A camera's first frame comes this long after a decode starts. */
    private static final long FRAME_MS = 30;

    /**
     * Looks for a code one frame time after the decode starts, then every 20 ms, until one is in view,
     * timeoutMs pass or keepGoing says stop.
     */
    public static byte[] await(long timeoutMs, java.util.function.BooleanSupplier keepGoing) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            Thread.sleep(FRAME_MS);
        } catch (InterruptedException e) {
            return null;
        }
        while (keepGoing.getAsBoolean()) {
            byte[] code = read();
            if (code != null) {
                return code;
            }
            if (System.currentTimeMillis() >= end) {
                return null;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }
}
