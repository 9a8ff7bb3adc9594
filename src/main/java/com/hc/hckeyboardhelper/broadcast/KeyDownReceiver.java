/*
 * Maps hardware key broadcasts to barcode scans and UHF inventory, using per-key settings in
 * HelperConfig. On key down, a known key code goes to startBarcode. The left, right and handle
 * keys each choose from their own settings whether to scan barcodes, run UHF inventory or both;
 * the other listed codes always start a barcode scan. UHF runs once or as a toggled continuous
 * inventory whose running flag lives in the config, and key up can stop the barcode scan and the
 * continuous inventory and clear the cached tags.
 */
package com.hc.hckeyboardhelper.broadcast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.UhfTagCacheBean;
import com.hc.hckeyboardhelper.service.KeyBoardService;
import com.hc.hckeyboardhelper.thread.BaseModuleThread;
import com.hc.hckeyboardhelper.thread.UhfThread;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.hckeyboardhelper.util.Logger;
import com.xlzn.hcpda.uhf.UHFReader;
import com.xlzn.hcpda.uhf.entity.UHFReaderResult;
import com.xlzn.hcpda.uhf.entity.UHFTagEntity;

import org.litepal.LitePal;

//开始扫描
public class KeyDownReceiver extends BaseBroadCastReceiver {
    private static final String TAG = "KeyDownReceiver";

    /**
     * Set only in onReceive, so the public inventoryUHF needs onReceive to have run on this
     * instance first.
     */
    HelperConfig config;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        Logger.d(TAG, TAG + "  action=" + action);
        // Read again on every broadcast, so settings changed elsewhere apply to the next key
        // press.
        config = HelperConfig.getHelperConfig();
        if (action.equals("KEY_DOWN") || action.equals("com.android.hc.KEY_DOWN") || action.equals("com.android.hc11.KEY_DOWN")) {
            // A missing extra gives -1, which matches no case and is ignored.
            int keyCode = intent.getIntExtra("hcKeyCodeDown", -1);
            Logger.d(TAG, "KEY_DOWN 收到按键广播  keyCode=" + keyCode);

            switch (keyCode) {
                case 292:
                case 291:
                case 289:
                case 753:
                case 288:
                case 287:
                case 286:
                case 290:
                    startBarcode(keyCode, context);
                    Log.d("TAG", "onReceive: ");
                    break;
                default:
                    break;
            }


        } else if (action.equals("com.android.hc.KEY_UP")) {

            // KeyUpStopScan and KeyUpStopUhf are checked separately, so releasing a key can stop
            // either one, both or neither.
            if (config.getKeyUpStopScan()) {
                Logger.d(TAG, "KEY_UP  松开按键停止扫描");
                KeyBoardService.stopScan(context);
            }
            LogUtil.print("松开按键是否要停止 " + config.isKeyUpStopUhf());
            LogUtil.print("松开按键超高频开启状态  " + config.getOpenUHF());
            if (config.isKeyUpStopUhf()) {
                Logger.d(TAG, "KEY_UP  松开按键停止扫描超高频");
                if (config.getOpenUHF()) {
                    UHFReader.getInstance().stopInventory();
                    // Cached tags are deleted after the inventory stops, so no tags read during
                    // the run are left in the cache.
                    LitePal.deleteAll(UhfTagCacheBean.class);
                    config.setUhfInventoryState(false);
                }
            }

        }


    }



    /**
     * UHF starts on a key only when that key's UHF setting and OpenUHF are both true.
     */
    private void startBarcode(int keyCode, Context context) {
        if (keyCode == 286) {  //左侧按键 286
            if (config.getLeftKeyBarcode())
                KeyBoardService.startScan(context);
            if (config.getLeftKeyUhf() && config.getOpenUHF()) {
                // When UhfContinue is off this is a single read; when on, each press flips the
                // continuous inventory on or off.
                inventoryUHF(context, !config.getUhfContinue());
            }
        }
        if (keyCode == 287) { //右侧按键 287
            if (config.getRightKeyBarcode())
                KeyBoardService.startScan(context);
            if (config.getRightKeyUhf() && config.getOpenUHF()) {
                inventoryUHF(context, !config.getUhfContinue());
            }
        }

        if (keyCode == 290) { //手柄扫描键 290
            if (config.getHandKeyBarcode())
                KeyBoardService.startScan(context);
            LogUtil.print("按下按键是否要扫描超高频 " + config.getHandKeyUhf());
            LogUtil.print("按下按键超高频开启状态  " + config.getOpenUHF());
            if (config.getHandKeyUhf() && config.getOpenUHF()) {
                inventoryUHF(context, !config.getUhfContinue());
            }

        }

        if (keyCode == 292 || keyCode == 291 || keyCode == 289 || keyCode == 288) {  //其余扫描键直接扫码
            KeyBoardService.startScan(context);
        }

    }


    /**
     * 盘存操作
     */
    public void inventoryUHF(Context context, boolean isSingleScan) {
        // EPC and TID reads are independent, so with both settings on one press starts two
        // UhfThreads.
        if (isSingleScan) {
            LogUtil.print("扫描UHF 单次");
            if (config.getReadEPC()) {
                UHFReaderResult<UHFTagEntity> result = UHFReader.getInstance().singleTagInventory();
                if (result.getResultCode() == 0) {
                    new UhfThread(config.getRemoveDuplicates(), true, result.getData(), BaseModuleThread.ACTION_DEVICE_SCAN_EDIT_AND_BROADCAST, null, context).start();
                } else {
                    LogUtil.print("扫描UHF 失败");
                }
            }

            if (config.getReadTID()) {
                // The read result is treated as the TID hex; on any nonzero code nothing is sent.
                UHFReaderResult<String> data = UHFReader.getInstance().read("00000000", 2, 0, 6, null);
                if (data.getResultCode() == 0) {
                    UHFTagEntity uhfTagEntity = new UHFTagEntity();
                    uhfTagEntity.setTidHex(data.getData());
                    // "-1" fills the EPC field, as this entity holds only a TID.
                    uhfTagEntity.setEcpHex("-1");
                    new UhfThread(config.getRemoveDuplicates(), true, uhfTagEntity, BaseModuleThread.ACTION_DEVICE_SCAN_EDIT_AND_BROADCAST, null, context).start();
                } else {
                    LogUtil.print("扫描UHF 失败");
                }
            }

        } else {

            // A second press while running stops the reader, clears the flag and starts a
            // UhfThread with code 99.
            if (config.getUhfInventoryState()) {
                UHFReader.getInstance().stopInventory();
                config.setUhfInventoryState(false);
                new UhfThread(99, null, context).start();
            } else {
                UHFReader.getInstance().setDynamicTarget(0);
                LogUtil.print("连续 盘存");
                // The flag is set before the thread starts, so the next press or key up sees the
                // inventory as running.
                config.setUhfInventoryState(true);
                new UhfThread(config.getReadTID(), config.getRemoveDuplicates(), false, null, BaseModuleThread.ACTION_DEVICE_SCAN_EDIT_AND_BROADCAST, null,context).start();
            }


        }

    }


}
