/*
 * Reads a low-frequency identity reader over a serial port through a lazily created singleton.
 * startScanLF powers the module through HcPowerCtrl and opens the port at 9600 baud. It also
 * registers a listener that turns each received chunk into a hex string and passes it to
 * IBarcodeScanCallBack after action code 7. stopScanLf cuts power and closes the port; it relies
 * on ctrl and serialPortManager, which only startScanLF creates.
 */
package com.hc.hckeyboardhelper.module;

import android.util.Log;

import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallBack;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.hckeyboardhelper.util.StringUtility;
import com.hc.so.HcPowerCtrl;
import com.hc.so.SerialPortManager;
import com.hc.so.listener.OnSerialPortDataListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;

public class RfidWithYJ {
    static RfidWithYJ instance ;
    public HcPowerCtrl ctrl;
    public SerialPortManager serialPortManager;
    public String path = "/dev/ttysWK1";
    /**
     * Holds the result of the last openSerialPort call; stopScanLf does not reset it.
     */
    public boolean isOpen = false;

    public static RfidWithYJ getInstance() {
        if (instance == null) {
            synchronized (RfidWithYJ.class) {
                if (instance == null) {
                    instance = new RfidWithYJ();
                }
            }
        }
        return instance;
    }

    IBarcodeScanCallBack scanCallBack ;

    public void setCallBack(IBarcodeScanCallBack scanCallBack) {
        this.scanCallBack = scanCallBack;
    }

    /**
     * Must follow startScanLF, since both fields used here start out null.
     */
    public void stopScanLf(){
        ctrl.identityPower(0);
        serialPortManager.closeSerialPort();
    }
    public void startScanLF() {
        if (ctrl==null){
            ctrl = new HcPowerCtrl();
        }
        ctrl.identityPower(1);

        if ( serialPortManager == null ){
            serialPortManager = new SerialPortManager();
        }
        // The listener is registered whether or not the port opened.
        isOpen = serialPortManager.openSerialPort(new File(path), 9600);
        LogUtil.print( "低频串口打开 " + isOpen );
        serialPortManager.setOnSerialPortDataListener(new OnSerialPortDataListener() {
            @Override
            public void onDataSent(byte[] bytes) {

            }

            @Override
            public void onDataReceived(byte[] bytes) {
                // Each received chunk is reported on its own; nothing buffers or joins chunks into
                // one read.
                if (bytes != null) {
                    try {
                        String str = new String(bytes, "UTF-8");
                        String data = StringUtility.bytesToHexString(bytes, bytes.length);
                        Log.e("TAG", "原始data==>: " + data);

                        // Expects setCallBack to have been called before data arrives; action 7
                        // goes out just before the hex data.
                        scanCallBack.onBarCodeAction(7);
                        scanCallBack.onBarCodeScanCallBack(data);
                    } catch (UnsupportedEncodingException e) {
                        Log.e("TAG", "onDataReceived: " + e.getMessage());
                        e.printStackTrace();
                    }
                }else{
                    Log.e("TAG", "onDataReceived: " );
                }
            }
        });
    }


    /**
     * For '0'-'9' and 'A'-'F', the index of a character equals its hex value.
     */
    private static String hexString = "0123456789ABCDEFabcdef";

    /**
     * Turns each pair of hex digits into one byte and builds a string with the default charset;
     * "4A" gives 4 << 4 | 10 = 74. The input needs an even length.
     */
    private static String decode(String bytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(
                bytes.length() / 2);
        for (int i = 0; i < bytes.length(); i += 2)
            baos.write((hexString.indexOf(bytes.charAt(i)) << 4 | hexString
                    .indexOf(bytes.charAt(i + 1))));
        return new String(baos.toByteArray());
    }

    /**
     * Walks from the last digit to the first, weighting each by 16 to its distance from the right;
     * "1F" gives 15 × 1 + 1 × 16 = 31.
     */
    private static int hexToDec(String s) {
        int iret = 0;
        int miCount = 16;
        String sHex = s.toUpperCase();
        for (int i = sHex.length(); i > 0; i--) {
            char cTmp = sHex.charAt(i - 1);

            int iTmp = 0;
            if (cTmp >= '0' && cTmp <= '9')
                iTmp = cTmp - 48;
            else
                iTmp = cTmp - 65 + 10;
            // Math.pow yields a double; the compound assignment narrows the sum back to int.
            iret += iTmp * Math.pow(miCount, sHex.length() - i);
        }
        return iret;
    }
}
