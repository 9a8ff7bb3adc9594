/*
 * Stand-in for the device's serial port library (com.hc.so), which reads a tty through native
 * code. Here the device path is pointed at a file or FIFO on this machine:
 *   system property hc.serial.<device name>, e.g. -Dhc.serial.ttyS1=/tmp/scan-port
 *   or environment variable HC_SERIAL_<DEVICE NAME>, e.g. HC_SERIAL_TTYS1=/tmp/scan-port
 * Without a setting the real device path is opened (absent here, so the open fails). Bytes that
 * arrive there (written to the FIFO, or appended to the file) reach
 * OnSerialPortDataListener.onDataReceived, one frame per burst, through the first commit's
 * com.hc.so.thread.SerialPortReadThread.
 */
package com.hc.so;

import com.hc.so.listener.OnSerialPortDataListener;
import com.hc.so.thread.SerialPortReadThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SerialPortManager {
    private RandomAccessFile port;
    private SerialPortReadThread readThread;
    private OnSerialPortDataListener listener;

    /** The file that stands for the device, or the device itself when nothing is set. */
    private static File resolve(File device) {
        String name = device.getName();
        String path = System.getProperty("hc.serial." + name);
        if (path == null) {
            path = System.getenv("HC_SERIAL_" + name.toUpperCase());
        }
        return path == null ? device : new File(path);
    }

    /** Opens the device; one that this manager holds open already is closed first. */
    public boolean openSerialPort(File device, int baudRate) {
        closeSerialPort();
        File file = resolve(device);
        if (!file.exists()) {
            return false;
        }
        FileInputStream in;
        try {
            // read-write, so a FIFO opens at once without waiting for its writer
            port = new RandomAccessFile(file, "rw");
            if (file.isFile()) {
                port.seek(port.length()); // only what is appended from now on arrives
            }
            in = new FileInputStream(port.getFD());
        } catch (IOException e) {
            return false;
        }
        readThread = new SerialPortReadThread(in) {
            @Override
            public void onDataReceived(byte[] bytes) {
                if (listener != null) {
                    listener.onDataReceived(bytes);
                }
            }
        };
        readThread.start();
        return true;
    }

    public void setOnSerialPortDataListener(OnSerialPortDataListener listener) {
        this.listener = listener;
    }

    public void closeSerialPort() {
        if (readThread != null) {
            readThread.release();
            readThread = null;
        }
        if (port != null) {
            try {
                port.close();
            } catch (IOException ignored) {
            }
            port = null;
        }
    }
}
