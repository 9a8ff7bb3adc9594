/*
 * Gives sound and vibration feedback for a successful scan, each switched on or off by its own
 * HelperConfig flag; failed scans produce neither.
 */
package com.hc.hckeyboardhelper.outputdata.processing;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.util.Logger;
import com.hc.hckeyboardhelper.util.SoundManager;

/**
 * 触发声音震动管理类
 */
public class ProcessingTriggerSoundVibration {
    private String TAG = "ProcessingTriggerSoundVibration";
    public void processing(BarcodeInfo barcodeInfo) {
        // 不是正确数据 不处理
        if (barcodeInfo.state != BarcodeInfo.STATE_SUCCESS) {
            return;
        }

        // 触发声音
        boolean isSound = HelperConfig.getHelperConfig().getOpenSound();
        // This stage is first in the pipeline, so feedback comes before the text is processed or
        // sent and does not depend on later stages succeeding.
        if (isSound) {
            Logger.d(TAG, "扫描触发声音!");
            SoundManager.getInstance(HCAppliction.getAppContext()).playSound(1);
        }

        // 触发震动
        boolean isVibrate = HelperConfig.getHelperConfig().getOpenVibrate();
        if (isVibrate) {
            Logger.d(TAG, "扫描触发震动!");
            SoundManager.getInstance(HCAppliction.getAppContext()).Vibrate(300);
        }
    }
}
