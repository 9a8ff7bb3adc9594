/* Stand-in for the serial port library's listener (com.hc.so), see SerialPortManager. */
package com.hc.so.listener;

public interface OnSerialPortDataListener {
    void onDataReceived(byte[] bytes);

    void onDataSent(byte[] bytes);
}
