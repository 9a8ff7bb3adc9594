/*
 * Declares the device-level API that sits over a transport. A device is opened by serial path and
 * baud rate with a UART receive listener, or by Context with a USB listener that also hears
 * plug-state changes. Once it is open, callers send string commands, read configuration, fetch
 * image data and push firmware or configuration files. Progress of image transfers and firmware
 * updates comes back through the listener callbacks.
 */
package com.elmeno.nlsdk;

import android.content.Context;

import java.io.File;

public interface NLDeviceStream {
	//使用串口或者USB打开一个设备
	boolean nl_OpenDevice(String ttys, int baud, NLUartListener listener);
	boolean nl_OpenDevice(Context context, NLUsbListener listener);

	//关闭打开的设备
	void nl_CloseDevice();
	boolean nl_DeviceIsOpen();
	
	//向模块发送指令，成功返回true
	boolean nl_SendCommand(String data);
	
	//重启模块
	boolean nl_RestartDevice();
	
	//读取设备配置信息
	String nl_ReadDevCfg(String sModule);
	
	//获取当前SDK软件的版本号
	String nl_GetSdkVersion();
	String nl_GetDeviceInfo();

	//判断设备是否活
	boolean nl_GetDevStatus();
	/**
	 * Hands back the NLCommStream transport that this device reads and writes through.
	 */
	NLCommStream nl_GetDevObj();

	enum DevClass {
		DEV_CDC, DEV_POS, DEV_COMPOSITE, DEV_SUREPOS, DEV_UART;
	}
	//传输buffer数据
	boolean nl_GetPicData(byte[] buff, final int size, NLDeviceStream.NLTransImgListner listener);
	int[] nl_GetPicSize();
	boolean nl_StartScan();
	boolean nl_StopScan();
	
	//启动文件更新功能
	int nl_UpdateKernelDevice(byte[] buff, NLUpdateListner listener);
	//启动配置文件写入过程
	int nl_WriteCfgToDev(File file);

	interface NLUartListener {
		public void actionRecv(byte[] buff, int len);
	}
	interface NLTransImgListner {
		public void curProgress(int change);
	}
	interface NLUsbListener {
		public void actionUsbRecv(byte[] buff, int len);
		public void actionUsbPlug(int state);
	}

	enum NLUpdateState {
		STATE_PAESE_FORMATE, STATE_HANDSHAKE, STATE_RECONNECTED, STATE_ENTER_UPDATE, STATE_SERIAL_CHANGE, STATE_SET_PARAM, STATE_SEND_DATA, STATE_WAIT_UPDATE, STATE_UPDATE_COMPLETE
	}

	interface NLUpdateListner {
		/**
		 * Called with a text message, the current NLUpdateState stage and an integer value for
		 * that stage.
		 */
		public void curProgress(String msg, NLUpdateState type, int val);
	}
}
