/*
 * Drives a serial-attached barcode engine as a singleton. openN1 powers the engine through
 * HcPowerCtrl pins, sends two setup commands at 9600 baud, then reopens the port at 115200 and
 * treats returned device info as success. startScan triggers a read through startDecode, and
 * decoded bytes arrive on the UART listener actionRecv. actionRecv strips GS/RS characters, wraps
 * the text in a BarcodeInfo and passes it to the registered IBarcodeScanCallbank. In continuous
 * mode actionRecv queues MSG_START_DECODER on a background HandlerThread so the next read starts
 * after the configured interval; stopScan and closeN1 cancel that queued message.
 */
package com.hc.hckeyboardhelper.module;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.hc.hckeyboardhelper.barcode2d.BaseBarcode;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallBack;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallbank;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanNDLN1;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.hckeyboardhelper.util.Logger;
import com.hc.hckeyboardhelper.util.SystemPropertiesUtils;
import com.hc.so.HcPowerCtrl;
import com.elmeno.nlsdk.NLDevice;
import com.elmeno.nlsdk.NLDeviceStream;

import java.io.UnsupportedEncodingException;

public class BarcodeN1 extends BaseBarcode implements IBarcodeScanNDLN1, NLDeviceStream.NLUartListener
{
    /**
     * Becomes true only after the 115200 reopen returns device info; open() skips reopening and
     * startScan does nothing unless it is set.
     */
    private boolean isInit = false;
    private boolean isOpen = false;
    /**
     * Set in actionRecv only while a continuous rescan is queued; startScan refuses a new trigger
     * while it is true.
     */
    private boolean isScaning=false;
    /**
     * Latched by startScan from the continuous-scan config; while it is set, another startScan
     * call stops scanning instead of starting.
     */
    private boolean isContinuousScan = false;   //连续扫描标识
    /**
     * Stamped when a read is triggered; actionRecv subtracts it from the arrival time, so a
     * trigger at 1000 ms and data at 1350 ms report 350 ms.
     */
    private long   startTime=0;

    public Handler workHandler = null;
    private HandlerThread handlerThread = null;
    private IBarcodeScanCallbank iBarcodeScanCallbank = null;
    private NLDeviceStream ds;
    private String path = "/dev/ttyS1";
    private int baudrate = 115200 ;

    private static BarcodeN1 instance;
    private static HcPowerCtrl ctrl;
    /**
     * Besides the instance, the first call also creates the shared HcPowerCtrl that openN1 and
     * closeN1 use for the power pins.
     */
    public static BarcodeN1 getInstance() {
        if (null==instance) {
            synchronized (BarcodeN1.class){
                instance = new BarcodeN1();

                if (ctrl==null){
                    ctrl = new HcPowerCtrl();
                }
            }
        }
        return instance;
    }


    /**
     * Separate from iBarcodeScanCallbank; setScanAction forwards action codes here and drops them
     * when no callback is set.
     */
    IBarcodeScanCallBack mScanCallBack;
    public void setScanCallBack(IBarcodeScanCallBack mScanCallBack) {
        this.mScanCallBack=mScanCallBack;
    }

    public void setScanAction(int action) {
        if (mScanCallBack != null) {
            mScanCallBack.onBarCodeAction(action);
        }
    }

    public BarcodeN1() {
        // The looper of this "work" thread runs the delayed MSG_START_DECODER, so continuous
        // rescans start off the thread that delivered the result.
        handlerThread = new HandlerThread("work");
        //启动线程
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // MSG_START_DECODER is the only message handled. actionRecv posts it for the next continuous
                // scan, and stopScan removes it.
                if (msg.what == MSG_START_DECODER) { //开始扫码
                    Logger.d("TAG", "连续扫描!");
                    LogUtil.print("------------------连续扫码--");
                    startDecode();

                }
            }
        };
        SystemClock.sleep(50);
    }


    /**
     * If this instance has opened the UART and the system property still says open, the UART is
     * not reopened.
     */
    @Override
    public boolean open() {
        if ( isInit && SystemPropertiesUtils.isScanOpen()){
            LogUtil.print( "已经打开，不要重复打开" );
            return true;
        }else{
            return openN1();
        }

    }

    @Override
    public boolean close() {
        return closeN1();
    }

    @Override
    public void setBarcodeScanCallbank(IBarcodeScanCallbank condition) {
        iBarcodeScanCallbank = condition;
    }
    /**
     * Reads the shared scan state written by openN1 and closeN1, not this instance's isOpen field.
     */
    @Override
    public boolean isOpen() {
        return SystemPropertiesUtils.isScanOpen();
    }

    @Override
    public boolean initParameter() {
        return false;
    }

    @Override
    public boolean isScanning() {
        return this.isScaning;
    }

    @Override
    public String getFirmwareVersion() {
        return null;
    }

    @Override
    public boolean setTimeOut(int timeout) {
        //N1 不支持解码超时时间的设置
        return false;
    }

    @Override
    public boolean setDecodeCenter(boolean enable) {
        return false;
    }

    /**
     * Returns at once if the port is already open, so calling it twice does not cycle the engine's
     * power pins.
     */
    public boolean openN1() {
        if (ds != null && ds.nl_DeviceIsOpen()) {
            LogUtil.print( "N1 已经打开，不需要重新打开" );
            return true;
        }

        // The engine's pins are set in this order before any UART traffic: trigger high, power,
        // wakeup and power-down high, then trigger back low.
        ctrl.scanTrig(1);
        ctrl.scanPower(1);
        ctrl.scanWakeup(1);
        ctrl.scanPwrdwn(1);
        ctrl.scanTrig(0);


        // 先以波特率 9600 打开，下发指令
        ds = new NLDevice(NLDeviceStream.DevClass.DEV_UART);
        // The first open uses 9600 baud only to send setup commands; this object is registered as
        // the listener for incoming data.
        boolean openRes= ds.nl_OpenDevice(path, 9600, this);
        LogUtil.print("N1  执行 打开   " + ds.nl_GetDeviceInfo());
        if (ds == null) {
            LogUtil.print("N1  执行 打开 是空  ");
            return false;
        }
        //设置波特率
        if (openRes) {
            // Neither command result stops the sequence; both are only logged.
            boolean isProtocolSet = ds.nl_SendCommand("@SCNTCE1");

            boolean isBaudSet = ds.nl_SendCommand("@232BAD8");

            LogUtil.print("N1  波特率设置 115200   " + isBaudSet);
            LogUtil.print("N1  指令模式设置     " + isProtocolSet);
            // Waits 100 ms after the commands before closing, then 200 ms after closing before
            // reopening at the new rate.
            SystemClock.sleep(100);
            LogUtil.print("N1  执行 打开   " + ds);
            ds.nl_CloseDevice();


            SystemClock.sleep(200);

            if (ds == null) {
                ds = new NLDevice(NLDeviceStream.DevClass.DEV_UART);
            }
            if (ds.nl_OpenDevice(path, 115200, this)) {

                String scanDeviceInfo = ds.nl_GetDeviceInfo();
                // A null device info means the engine did not answer at 115200, so the port is
                // closed and both flags are cleared.
                if ( scanDeviceInfo == null){
                    ds.nl_CloseDevice();
                    isInit = false;
                    isOpen = false;
                    LogUtil.print( "N1打开失败 无法扫描头参数 " );
                    return false;
                }

                isInit = true;
                isOpen = true;
                // The shared state is marked open only on this full-success path.
                SystemPropertiesUtils.writeScanState(true);
                LogUtil.print( "N1打开成功 扫描头参数 " + ds.nl_GetDeviceInfo() );

                return true;
            } else {
                isInit = false;
                isOpen = false;
                LogUtil.print( "N1 开启失败 " );
                return false;
            }
        } else {
            isInit = false;
            isOpen = false;
            LogUtil.print( "N1 串口打开失败 关闭 ds" );
            ds.nl_CloseDevice();
            return false;
        }

    }

    /**
     * Always returns true. The flags, any pending rescan and the shared state are cleared and power
     * is cut before the port is stopped and closed, even when ds is null.
     */
    public boolean closeN1() {
        LogUtil.print( "关闭N1" );
        isOpen = false;
        isInit = false;
        isScaning = false;
        isContinuousScan = false;
        workHandler.removeMessages(MSG_START_DECODER);
        ctrl.scanPower(0);

        SystemPropertiesUtils.writeScanState(false);
        if (ds != null) {
            ds.nl_StopScan();
            ds.nl_CloseDevice();
        }
        return true;
    }


    @Override
    public boolean startDecode() {
        // Assumes ds is open: startScan checks ds and isInit before calling it, and closeN1
        // removes any queued rescan.
        Log.e("TAG", "startDecode: " );
            startTime=System.currentTimeMillis();
            ds.nl_StartScan();

        return true;
    }


    @Override
    public boolean startScan() {

        // When ds is null or not initialised, nothing is triggered and true is still returned.
        if (ds != null&&isInit) {

            // A trigger during continuous mode acts as a toggle that ends the loop.
            if(isContinuousScan){  //正在连续扫码，主动关闭
                stopScan();
                return true;
            }
            if(isScaning){           //扫描中，不重复触发
                Logger.d("TAG", "startScan() 还在扫描中，重复触发扫描不执行!");
                return false;
            }

            // The flag is latched here, and actionRecv checks both it and the config before
            // queuing another read.
            if (HelperConfig.getHelperConfig().getContinuousScan()) { //是否连续扫描读码
                isContinuousScan = true;
            }

            //执行扫码指令
            if (!startDecode()) {
                return false;
            }

            startTime=System.currentTimeMillis();
        }
        return true;

    }

    @Override

    public boolean stopScan() {
        // isScaning is true only while a continuous rescan is pending (set in actionRecv).
        // Otherwise continuous mode ends, the engine is stopped and false is returned.
        if (!isScaning) {
            Logger.d("TAG", "stopScan() 没有扫描，不执行停止扫描!");
            isContinuousScan = false;
            // Even with no rescan pending, the engine is told to stop, so a single read in
            // progress is ended.
            if (ds != null) ds.nl_StopScan();
            return false;
        }


        LogUtil.print( "停止扫码，"  );
        workHandler.removeMessages(MSG_START_DECODER);      //停止连续扫描
        isContinuousScan = false;
        isScaning = false;


        if (ds != null) {
            Log.e("TAG", "stopScan!---------");
            return ds.nl_StopScan();
        }
        return false;
    }
    @Override
    public void actionRecv(final byte[] RecvBuff, final int Len) {
        if(RecvBuff != null){
            // Decoded with the platform default charset over the first Len bytes; this text is
            // what gets delivered.
            String data = new String(RecvBuff , 0 ,Len);

            long endTime = System.currentTimeMillis();
            int decodingTime=(int) (endTime-startTime);

            try {
                String strScanResult = new String(RecvBuff, 0, Len, "GBK");
                strScanResult = new String(RecvBuff);

                LogUtil.print( "N1扫描回调  " + removeInvisibleChars(data) );
                data = removeInvisibleChars(data);

                if (iBarcodeScanCallbank != null){
                    BarcodeInfo barcodeInfo = new BarcodeInfo();
                    // byteData is re-encoded from the cleaned string, so it lacks the removed
                    // GS/RS bytes of the raw input.
                    barcodeInfo.byteData = data.getBytes();
                    barcodeInfo.strData = data;
                    // No symbology is reported: type is always 0 with a fixed name.
                    barcodeInfo.type = 0 ;
                    barcodeInfo.typeName ="type";
                    barcodeInfo.state = BarcodeInfo.STATE_SUCCESS;
                    barcodeInfo.decodingTime=decodingTime;
                    iBarcodeScanCallbank.onScanResult(barcodeInfo);
                }


                isScaning=false;
                //连续扫描
                if (HelperConfig.getHelperConfig().getContinuousScan() && isContinuousScan) {
                    Logger.d("TAG", "准备下一次扫描!");
                    LogUtil.print( "准备下一次扫描" );
                    isScaning = true;
                    // The delay is the configured interval plus 1 ms. For example, an interval of
                    // 500 gives 501 ms before MSG_START_DECODER fires.
                    workHandler.sendEmptyMessageDelayed(MSG_START_DECODER, HelperConfig.getHelperConfig().getContinuousScanInterval() + 1);
                } else {
                    Logger.d("TAG", "不需要连续扫描!");
                    isScaning = false;
                }

            } catch (UnsupportedEncodingException e) {
                // Only the GBK constructor can throw here; the scan state is cleared so the next
                // trigger is not refused.
                isScaning=false;
                e.printStackTrace();
            }
        }


    }


    /**
     * Returns null for null input; otherwise drops only chars 29 and 30, so "A", char 29, "B"
     * becomes "AB".
     */
    public static String removeInvisibleChars(String str) {

        if (str == null) {
            return null;
        }

        StringBuilder result = new StringBuilder(str.length());

        for (int i = 0; i < str.length(); i++) {

            char ch = str.charAt(i);

            // 排除 GS (29) 和 RS (30)

            if (ch != (char) 29 && ch != (char) 30) {
                result.append(ch);
            }
        }

        return result.toString();
    }

}
