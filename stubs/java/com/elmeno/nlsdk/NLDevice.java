/*
 * Stand-in for the N1 engine SDK's device (com.elmeno.nlsdk), which talks to the engine over a
 * UART. The UART is the serial port stand-in (com.hc.so.SerialPortManager: a device path pointed
 * at a file or FIFO); what arrives there is handed to the NLUartListener. USB, images, updates
 * and configuration files are not available: those calls fail.
 */
package com.elmeno.nlsdk;

import android.content.Context;

import com.hc.so.SerialPortManager;
import com.hc.so.listener.OnSerialPortDataListener;

import java.io.File;

public class NLDevice implements NLDeviceStream {
    private SerialPortManager port;
    private String path;

    public NLDevice(DevClass devClass) {
    }

    @Override
    public boolean nl_OpenDevice(String ttys, int baud, NLUartListener listener) {
        SerialPortManager manager = new SerialPortManager();
        if (!manager.openSerialPort(new File(ttys), baud)) {
            return false;
        }
        manager.setOnSerialPortDataListener(new OnSerialPortDataListener() {
            @Override
            public void onDataReceived(byte[] bytes) {
                listener.actionRecv(bytes, bytes.length);
            }

            @Override
            public void onDataSent(byte[] bytes) {
            }
        });
        port = manager;
        path = ttys;
        return true;
    }

    @Override
    public boolean nl_OpenDevice(Context context, NLUsbListener listener) {
        return false;
    }

    @Override
    public void nl_CloseDevice() {
        if (port != null) {
            port.closeSerialPort();
            port = null;
        }
    }

    @Override
    public boolean nl_DeviceIsOpen() {
        return port != null;
    }

    @Override
    public boolean nl_SendCommand(String data) {
        return port != null;
    }

    @Override
    public boolean nl_RestartDevice() {
        return port != null;
    }

    @Override
    public String nl_ReadDevCfg(String sModule) {
        return null;
    }

    @Override
    public String nl_GetSdkVersion() {
        return "stand-in";
    }

    @Override
    public String nl_GetDeviceInfo() {
        return port == null ? null : "N1 stand-in on " + path;
    }

    @Override
    public boolean nl_GetDevStatus() {
        return port != null;
    }

    @Override
    public NLCommStream nl_GetDevObj() {
        return null;
    }

    @Override
    public boolean nl_GetPicData(byte[] buff, int size, NLTransImgListner listener) {
        return false;
    }

    @Override
    public int[] nl_GetPicSize() {
        return null;
    }

    @Override
    public boolean nl_StartScan() {
        return port != null;
    }

    @Override
    public boolean nl_StopScan() {
        return port != null;
    }

    @Override
    public int nl_UpdateKernelDevice(byte[] buff, NLUpdateListner listener) {
        return -1;
    }

    @Override
    public int nl_WriteCfgToDev(File file) {
        return -1;
    }
}
