/*
 * Drives the low-frequency reader: an open command registers this object as the RfidWithYJ
 * callback and starts LF scanning, and a close command stops it. Each code the reader reports is
 * routed by meAction, which onBarCodeAction may change: broadcast only, broadcast plus input
 * field, or the input field for any other action, using the configured LF extra name.
 */
package com.hc.hckeyboardhelper.thread;

import android.content.Context;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallBack;
import com.hc.hckeyboardhelper.module.RfidWithYJ;
import com.hc.hckeyboardhelper.presenter.HelperPresenter;
import com.hc.hckeyboardhelper.util.LogUtil;

public class LFThread extends BaseModuleThread implements IBarcodeScanCallBack {
    /**
     * This default is replaced by the constructor argument before run.
     */
    int meAction = ACTION_DEVICE_ON_N1_AND_CM60;

    public LFThread(int action, HelperPresenter presenter, Context context) {
        super(action, presenter, context);
        this.meAction = action;
    }

    @Override
    public void run() {
        if (meAction == ACTION_DEVICE_ON) {
            RfidWithYJ.getInstance().setCallBack(this);
            RfidWithYJ.getInstance().startScanLF();
        }

        if (meAction == ACTION_DEVICE_OFF) {
            RfidWithYJ.getInstance().stopScanLf();
        }
    }

    @Override
    public void onBarCodeScanCallBack(String barcode) {
        // Unlike Barcode2DThread, other actions, ACTION_DEVICE_ON among them, still send the code
        // to the input field.
        if (meAction == ACTION_DATA_OUT_PUT_BROADCAST) {
            LogUtil.print("只发送广播");
            sendToBroadCast(barcode, HelperConfig.getHelperConfig(mContext).getBarcodeAction(), HelperConfig.helperConfig.getLfName());
        } else if (meAction == ACTION_DEVICE_SCAN_LF_EDIT_AND_BROADCAST) {
            LogUtil.print("发送到广播和输入框");
            sendToBroadCast(barcode, HelperConfig.getHelperConfig(mContext).getBarcodeAction(), HelperConfig.helperConfig.getLfName());
            sendToEditText(barcode);
        } else {
            LogUtil.print("发送到输入框");
            sendToEditText(barcode);
        }
    }

    @Override
    public void onBarCodeScanCallBack(byte[] barcodeByteArray, int len) {

    }

    @Override
    public void onBarCodeAction(int action) {
        this.meAction = action;
    }
}
