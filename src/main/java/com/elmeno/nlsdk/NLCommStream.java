/*
 * Declares the low-level transport a device talks through. It is opened either by a serial device
 * path and baud rate or through a Context for USB, then written and read in packets, with reads
 * bounded by a timeout.
 */
package com.elmeno.nlsdk;

import android.content.Context;

public interface NLCommStream {
	
	//打开串口或者USB
    boolean open(String ttys, int baud);
    boolean open(Context context);
    
    //关闭串口或USB
    void close(Context context);
    
    //判断串口或USB是否打开
    boolean isOpen();
    boolean isPlug();
    
    //写数据
    boolean writePacket(byte[] buffer, int index, int length);
    
    //读取数据
    int readPacket(byte[] buffer, int index, int length, int timeout);

    //设置是否需要读数据
    void setReadAck(boolean need);
    
    //设置USB回调监听
    void setUsbListener(NLDeviceStream.NLUsbListener listener) ;

    //返回到SDK层各枚举类型定义
    enum DevClass {
        DEV_SOC, DEV_MCU,
    }
}
