/*
 * Runs one scan-engine command each time the thread starts, chosen by the action code, and sends
 * decoded codes out through the base class helpers. An open command tries the scan engines in a
 * fixed order and records the one that opened in HelperConfig flags. Later scan commands read
 * those flags to decide which engine to trigger, and a stop command halts the engines. Each engine
 * gets this object as its callback, so onBarCodeScanCallBack sends each code to a broadcast, the
 * input field or key injection according to meAction, which onBarCodeAction can change after the
 * thread was built.
 */
package com.hc.hckeyboardhelper.thread;

import android.content.Context;
import android.os.SystemClock;

import com.telvavio.decoderapijni.SoftEngine;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallBack;
import com.hc.hckeyboardhelper.module.Barcode1D;
import com.hc.hckeyboardhelper.module.Barcode4710;
import com.hc.hckeyboardhelper.module.BarcodeCm60;
import com.hc.hckeyboardhelper.module.BarcodeHS7;
import com.hc.hckeyboardhelper.module.BarcodeN1;
import com.hc.hckeyboardhelper.presenter.HelperPresenter;
import com.hc.hckeyboardhelper.util.LogUtil;

import java.io.FileInputStream;

public class Barcode2DThread extends BaseModuleThread implements IBarcodeScanCallBack {
    Context context;
    /**
     * Action code for this thread; set by the constructor, changed by onBarCodeAction, and read
     * both by run and by every scan callback.
     */
    int meAction;


    public Barcode2DThread(int action, HelperPresenter presenter, Context context) {
        super(action, presenter, context);
        this.meAction = action;
        this.context = context;
    }

    /**
     * When true before run, an open command skips N1, CM60 and 4710 and opens the one-dimensional
     * engine directly, unless the camera check selects HS7 first.
     */
    public boolean isM1 = false;

    @Override
    public void run() {
        LogUtil.print("开启扫描 action 模式 = " + meAction);
        // Close command: shuts the CM60, N1 and 1D engines, clears the 965 flag and frees HS7; an
        // exception from the HS7 release is swallowed so the thread still ends normally.
        if (meAction == ACTION_DEVICE_OFF) {
            LogUtil.print("关闭CM60开始 ");
            boolean closeResult = BarcodeCm60.getInstance().closeCm60();
            LogUtil.print("关闭结束 " + closeResult);
            BarcodeN1.getInstance().closeN1();
            Barcode1D.getInstance().close();
            Barcode1D.isOpen = false;
            HelperConfig.getHelperConfig(context).setIsOpen965(false);
            try {
                BarcodeHS7.getInstance().free();
            } catch (Exception ee) {

            }
        }


        // Open command, tried in priority order: HS7 when the camera info mentions hsm_mipi_raw,
        // then the 1D engine when isM1 is set, then N1, CM60, 4710 and finally the 1D engine. The
        // flags set on each branch are what the scan branch below reads to pick the engine.
        if (meAction == ACTION_DEVICE_ON) {
            initCM60();
            init4710();

            if(readCameraInfo().contains("hsm_mipi_raw")){
                // The HS7 flag is set and the 965 flag cleared so later scan commands pick HS7
                // before any other engine.
                initHS7();
                HelperConfig.getHelperConfig(mContext).setOpenHS7(true);
                HelperConfig.getHelperConfig(mContext).setOpen965(false);
                BarcodeHS7.getInstance().setScanCallBack(this);
                HelperConfig.getHelperConfig(mContext).setHelperOpen(true);
                return;
            }else if (isM1) {
                HelperConfig.getHelperConfig(mContext).setOpen965(false);
                SystemClock.sleep(200);
                Barcode1D.getInstance().open(context);
                Barcode1D.getInstance().setScanCallBack(Barcode2DThread.this);
                HelperConfig.getHelperConfig(mContext).setOpen965(true);
                HelperConfig.getHelperConfig(mContext).setOpenN1(false);
                HelperConfig.getHelperConfig(mContext).setHelperOpen(true);
            } else {
                //优先打开N1
                boolean openN1 = BarcodeN1.getInstance().openN1();
                if (openN1) {
                    BarcodeN1.getInstance().setScanCallBack(Barcode2DThread.this);
                    HelperConfig.getHelperConfig(mContext).setOpenN1(true);
                    HelperConfig.getHelperConfig(mContext).setOpenCm60(false);
                    HelperConfig.getHelperConfig(mContext).setHelperOpen(true);
                } else {
                    boolean openCm60 = BarcodeCm60.getInstance().initCm60(mContext);
                    LogUtil.print("尝试打开CM60 = " + openCm60);
                    if (openCm60) {
                        HelperConfig.getHelperConfig(mContext).setHelperOpen(true);
                        HelperConfig.getHelperConfig(mContext).setOpenCm60(true);
                        // After CM60 opens, two decoder settings are written through SoftEngine;
                        // only the EAN13 call's result is logged.
                        int ean13CheckChar = SoftEngine.getInstance().ScanSet("EAN13", "TrsmtChkChar", "1");
                        int videoMode = SoftEngine.getInstance().ScanSet("DM", "VideoMode", "2");
                        BarcodeCm60.getInstance().setScanCallBack(Barcode2DThread.this);
                        LogUtil.print("CM60 打开成功 设置EAN13 = " + ean13CheckChar);

                    } else {
                        boolean open4710 = Barcode4710.getInstance().init();
                        if (open4710) {
                            LogUtil.print("4710 打开成功 ");
                            HelperConfig.getHelperConfig(mContext).setOpen4710(true);
                            HelperConfig.getHelperConfig(mContext).setHelperOpen(true);
                            Barcode4710.getInstance().setScanCallBack(Barcode2DThread.this);
                            HelperConfig.getHelperConfig(mContext).setOpen965(false);
                        } else {
                            // Last fallback, reached when N1, CM60 and 4710 all failed to open;
                            // the 965 flag marks the 1D engine as the active one.
                            LogUtil.print(" CM60 打开失败,打开一维头");
                            Barcode1D.getInstance().open(context);
                            Barcode1D.getInstance().setScanCallBack(Barcode2DThread.this);
                            HelperConfig.getHelperConfig(mContext).setOpen965(true);
                            HelperConfig.getHelperConfig(mContext).setOpenN1(false);
                        }

                    }
                }
            }
        }


        // Scan commands: the first engine whose HelperConfig flag is set starts decoding, checked
        // as HS7, CM60, N1, 965, then 4710. This relies on an earlier open command having set one
        // of these flags; with none set, nothing starts.
        if (meAction == ACTION_DEVICE_SCAN_OUTPUT_KEYBOARD || meAction == ACTION_OUT_PUT_EDIT
                || meAction == ACTION_DATA_OUT_PUT_BROADCAST || meAction == ACTION_DEVICE_SCAN_EDIT_AND_BROADCAST) {
            if(HelperConfig.getHelperConfig(mContext).getOpenHS7()){
                // HS7 is given neither this thread's action nor this callback, so its codes reach
                // the callback registered by the thread that opened it.
                BarcodeHS7.getInstance().startScan();
            }
            else if (HelperConfig.getHelperConfig(mContext).isOpenCm60()) {
                LogUtil.print("扫码一步 CM60 扫码");
                BarcodeCm60.getInstance().setScanCallBack(Barcode2DThread.this);
                BarcodeCm60.getInstance().setScanAction(meAction);
                BarcodeCm60.getInstance().startScan();
            } else if (HelperConfig.getHelperConfig(mContext).isOpenN1()) {
                LogUtil.print("扫码二步 N1 扫码");
                BarcodeN1.getInstance().setScanCallBack(Barcode2DThread.this);
                BarcodeN1.getInstance().setScanAction(meAction);
                BarcodeN1.getInstance().startScan();
            } else if (HelperConfig.getHelperConfig(mContext).isOpen965()) {
                LogUtil.print("扫码三步 965 扫码");
                Barcode1D.getInstance().setScanAction(meAction);
                Barcode1D.getInstance().setScanCallBack(Barcode2DThread.this);
                Barcode1D.getInstance().triggerScan();
            } else if (HelperConfig.getHelperConfig(mContext).getOpen4710()) {
                LogUtil.print("扫码三步 4710 扫码");
                Barcode4710.getInstance().setScanAction(meAction);
                Barcode4710.getInstance().setScanCallBack(Barcode2DThread.this);
                Barcode4710.getInstance().startDecode();

            }
        }
        // Stop command halts HS7, CM60 and 4710 decoding.
        if (meAction == ACTION_DEVICE_STOP_SCAN) {
            BarcodeHS7.getInstance().stopScan();
            BarcodeCm60.getInstance().stopScan();
            Barcode4710.getInstance().stopDecode();
        }

    }

    private void initHS7() {
        BarcodeHS7.getInstance().init(mContext);
    }

    private void init4710() {

    }

    private void initCM60() {

    }

        /**
         * Reads the first 2 KB of the kernel camera info file as text for the HS7 check. On any
         * error it returns "-", which does not contain the HS7 marker, so the open command falls
         * through to the other engines.
         */
        public String readCameraInfo() {
        try (FileInputStream in = new FileInputStream(
                    "/proc/driver/camera_info")) {
            byte[] mbyte = new byte[2 * 1024];
            in.read(mbyte);
            return new String(mbyte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-";
    }

    @Override
    public void onBarCodeScanCallBack(String barcode) {
        // A null code is dropped; any other code is trimmed before output.
        if (barcode == null) {
            return;
        }
        barcode = barcode.trim();
        LogUtil.print("扫描回调这-------------- " + barcode);
        LogUtil.print("扫描回调这 meAction -------------- " + meAction);
        // A code arriving on a thread built to open an engine, such as HS7 whose callback stays
        // with the opening thread, is handled as edit-and-broadcast, and the switch holds for
        // later codes.
        if (meAction ==ACTION_DEVICE_ON) {
            meAction = ACTION_DEVICE_SCAN_EDIT_AND_BROADCAST;
        }

        // Routing by action: 5 broadcasts only, 6 broadcasts and fills the input field, 3 fills
        // the input field only, 12 injects key strokes; any other action value drops the code.
        if (meAction == ACTION_DATA_OUT_PUT_BROADCAST) {
            LogUtil.print("只发送广播字符串");
            sendToBroadCast(barcode, HelperConfig.getHelperConfig(mContext).getBarcodeAction(), HelperConfig.helperConfig.getBarcodeName());
        } else if (meAction == ACTION_DEVICE_SCAN_EDIT_AND_BROADCAST) {
            LogUtil.print("发送到广播和输入框");
            sendToBroadCast(barcode, HelperConfig.getHelperConfig(mContext).getBarcodeAction(), HelperConfig.helperConfig.getBarcodeName());
            sendToEditText(barcode);
        } else if (meAction == ACTION_OUT_PUT_EDIT) {
            LogUtil.print("只发送到输入框");
            sendToEditText(barcode);
        } else if (meAction == ACTION_DEVICE_SCAN_OUTPUT_KEYBOARD) {
            LogUtil.print("键盘模拟输出");
            sendToKeyBoard(barcode);
        }
    }

    @Override
    public void onBarCodeScanCallBack(byte[] barcodeByteArray, int len) {
        LogUtil.print("只发送广播字 byte");
    }

    @Override
    public void onBarCodeAction(int action) {
        this.meAction = action;
    }
}
