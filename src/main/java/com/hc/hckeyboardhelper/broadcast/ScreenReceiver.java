/*
 * Reacts to screen and UHF broadcasts by powering the 2D scan head and the UHF reader down or up.
 * On screen off it sets the global screen flag, closes the head and, if UHF is enabled,
 * disconnects and clears the inventory flag. On screen on it waits 600 ms, reopens the head and
 * reconnects UHF. The UHF stop-scan action clears the shared EPC list, and user-present only logs.
 */
package com.hc.hckeyboardhelper.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.service.KeyBoardService;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.hckeyboardhelper.util.Logger;
import com.xlzn.hcpda.uhf.UHFReader;
import com.xlzn.hcpda.uhf.entity.UHFReaderResult;

import java.util.ArrayList;
import java.util.List;

public class ScreenReceiver extends BaseBroadCastReceiver {
    /**
     * Public and static, so it is shared with other classes and cleared only by the stop-scan
     * action.
     */
    public static List<String> epcs = new ArrayList<>();
    private String TAG = "ScreenReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.print("收到设备广播 action = " + intent.getAction());
        if (intent.getAction().equals("com.android.uhf.stopscan")) {
            epcs.clear();
            Logger.d(TAG, "清空数据 = " + epcs.size());
        }


        // CameraReceiver also handles SCREEN_OFF_UHF, closing the head through its handler.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF) || intent.getAction().equals("android.intent.action.SCREEN_OFF_UHF")) {
            LogUtil.print("收到屏幕熄灭广播,关闭扫描头");
            HCAppliction.isSCREEN_OFF = true;
            KeyBoardService.close2D(context);
            LogUtil.print("收到屏幕熄灭广播,关闭超高频 " + HelperConfig.getHelperConfig(context).getOpenUHF());
            if (HelperConfig.getHelperConfig(context).getOpenUHF()) {
                UHFReader.getInstance().disConnect();
                HelperConfig.getHelperConfig(context).setUhfInventoryState(false);
            }
        }
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) || intent.getAction().equals("android.intent.action.SCREEN_ON_UHF")) {
            Logger.d(TAG, "收到 屏幕亮起广播");
            HCAppliction.isSCREEN_OFF = false;
            // Blocks the thread onReceive runs on for 600 ms before the head is opened.
            SystemClock.sleep(600);
            KeyBoardService.open2D(context);
            Logger.d(TAG, "收到 屏幕亮起广播----打开扫码头执行完毕");
            if (HelperConfig.getHelperConfig(context).getOpenUHF()) {
                UHFReaderResult<Boolean> booleanUHFReaderResult = UHFReader.getInstance().connect(context);
                // Unlike CameraReceiver, reconnecting here sets only the open flag and does not
                // reapply the UHF power.
                if (booleanUHFReaderResult.getResultCode() == 0) {
                    HelperConfig.getHelperConfig(context).setIsOpenUHF(true);
                }
            }
        }
        if (intent.getAction().equals("android.intent.action.ACTION_USER_PRESENT")) {
            Logger.d(TAG, "收到 屏幕解锁广播,打开扫描头");
        }


    }

}
