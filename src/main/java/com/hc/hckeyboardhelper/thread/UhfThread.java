/*
 * Turns UHF RFID tag reads into text output, either for one tag read handed in by the caller or
 * for every batch reported by a continuous inventory it starts on the shared `UHFReader`. Each EPC
 * goes through the same path: an optional duplicate check against EPCs stored with LitePal, an
 * optional save, the prefix and suffix from `HelperConfig`, and then the output chosen by the
 * action code. The base-class `send*` methods do the output. An action of 99 ends `run` before any
 * tag or reader work. Which constructor is used decides whether a tag, dedup mode and TID reading
 * are set.
 */
package com.hc.hckeyboardhelper.thread;

import android.content.Context;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.UhfTagCacheBean;
import com.hc.hckeyboardhelper.presenter.HelperPresenter;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.xlzn.hcpda.uhf.UHFReader;
import com.xlzn.hcpda.uhf.entity.UHFReaderResult;
import com.xlzn.hcpda.uhf.entity.UHFTagEntity;
import com.xlzn.hcpda.uhf.interfaces.OnInventoryDataListener;

import java.util.List;

import org.litepal.LitePal;

public class UhfThread extends BaseModuleThread {

    /**
     * Tag read handed in by the caller. It is read only in single mode, and the two-argument
     * constructor leaves it null.
     */
    UHFTagEntity uhfTagEntity;
    /**
     * When true, `run` handles `uhfTagEntity` once. When false, it registers a listener and starts
     * continuous inventory.
     */
    boolean isSingle;
    /**
     * Copy of the action code. 99 makes `run` return at once; any other value picks the output
     * channel.
     */
    int meAction;
    /**
     * When true, EPCs already in the `UhfTagCacheBean` table are dropped and new ones are stored.
     * When false, every read is emitted and nothing is stored.
     */
    boolean removeRepetition;
    /**
     * Passed to `setInventoryTid` just before continuous inventory starts. Only the constructor
     * that takes `isReadTid` sets it.
     */
    boolean isTid = false;
    /**
     * Leaves the tag null and `isSingle` and `removeRepetition` false. `run` then either returns
     * for action 99 or starts continuous inventory that emits every read.
     */
    public UhfThread(int action, HelperPresenter helperPresenter, Context mContext) {
        super(action, helperPresenter, mContext);
        meAction = action;
    }

    public UhfThread(boolean removeRepetition, boolean isSingle, UHFTagEntity uhfTagEntity, int action, HelperPresenter helperPresenter, Context mContext) {
        super(action, helperPresenter, mContext);
        this.uhfTagEntity = uhfTagEntity;
        this.isSingle = isSingle;
        meAction = action;
        this.removeRepetition=removeRepetition;
    }

    public UhfThread(boolean isReadTid, boolean removeRepetition, boolean isSingle, UHFTagEntity uhfTagEntity, int action, HelperPresenter helperPresenter, Context mContext) {
        super(action, helperPresenter, mContext);
        this.uhfTagEntity = uhfTagEntity;
        this.isSingle = isSingle;
        meAction = action;
        this.removeRepetition=removeRepetition;
        this.isTid = isReadTid;
    }

    @Override
    public void run() {
        LogUtil.print("超高频扫描模式 = " + isSingle);

        // 99 only skips the work in this thread; nothing here stops an inventory that is already
        // running.
        if (meAction == 99) {
            LogUtil.print("超高频停止扫描 ");
            return;
        }
        if (isSingle) {
            String epc = uhfTagEntity.getEcpHex();
            LogUtil.print("单次扫描到EPC = " + epc);
            LogUtil.print("单次扫描到TID = " + uhfTagEntity.getTidHex());
            LogUtil.print("meAction = " + meAction);
            // A tag with no EPC is neither cached nor emitted.
            if (epc == null) {
                return;
            }
            // An EPC of "-1" is replaced by the tag's TID hex, which then serves as both the cache
            // key and the output text.
            if (epc.equals("-1")) {
                epc = uhfTagEntity.getTidHex();
            }

            boolean isRepeat=false;
            // The whole cache table is loaded on every read and scanned in a line, so the cost
            // grows with the number of stored EPCs.
            List<UhfTagCacheBean> uhfTagCacheBeans
                    = LitePal.findAll(UhfTagCacheBean.class);
            LogUtil.print("缓存了多少数据 = "+uhfTagCacheBeans.size());
            if (uhfTagCacheBeans.isEmpty()) {
            } else {
                for (int i = 0; i < uhfTagCacheBeans.size(); i++) {
                    if (epc.equals(uhfTagCacheBeans.get(i).getEpc())) {
                        isRepeat = true;
                        break;
                    }
                }
            }
            // With dedup off, a match found in the cache is ignored, so the tag is always emitted.
            if (!removeRepetition) {
                isRepeat = false;
            }

            if (!isRepeat) {
                // Only the raw EPC is stored, before the prefix and suffix are added. With prefix
                // "A" and EPC "E200", the cache holds "E200" and the output is "AE200", so later
                // reads still match.
                if (removeRepetition) {
                    UhfTagCacheBean uhfTagCacheBean = new UhfTagCacheBean();
                    uhfTagCacheBean.setEpc(epc);
                    LogUtil.print("保存新数据 = " + uhfTagCacheBean.save());
                }
                // Prefix and suffix are read from the config for each tag, so a config change
                // applies from the next read.
                String prefix = HelperConfig.getHelperConfig().getPrefix();
                String suffix = HelperConfig.getHelperConfig().getSuffix();
                if (prefix != null && !prefix.isEmpty()) {
                    epc = prefix + epc;
                }
                if (suffix != null && !suffix.isEmpty()) {
                    epc = epc + suffix;
                }
                // The action picks the output: broadcast, broadcast and input box, input box, or
                // keys typed through the keyboard. Any other code emits nothing.
                if (meAction == ACTION_DATA_OUT_PUT_BROADCAST) {
                    LogUtil.print("只发送广播");
                    sendToBroadCast(epc, "UHF_ACTION", "EPC");
                } else if (meAction == ACTION_DEVICE_SCAN_EDIT_AND_BROADCAST) {
                    LogUtil.print("发送到广播和输入框");
                    sendToBroadCast(epc, "UHF_ACTION", "EPC");
                    sendToEditText(epc);
                } else if (meAction == ACTION_OUT_PUT_EDIT) {
                    LogUtil.print("只发送到输入框");
                    sendToEditText(epc);
                } else if (meAction == ACTION_DEVICE_SCAN_OUTPUT_KEYBOARD) {
                    LogUtil.print("键盘模拟输出");
                    sendToKeyBoard(epc);
                }
            } else {
                LogUtil.print("重复扫描");
            }
        } else {
            LogUtil.print("多次盘存启动 = " );
            // Replaces any listener set before on the reader singleton. `run` returns after
            // `startInventory`, and tags keep arriving through this listener after that.
            UHFReader.getInstance().setOnInventoryDataListener(new OnInventoryDataListener() {
                @Override
                public void onInventoryData(List<UHFTagEntity> data) {
                    // An empty batch does nothing.
                    if(data.size()>0){
                        for (int i = 0; i < data.size(); i++) {
                            UHFTagEntity uhfTag = data.get(i);
                            // Unlike single mode, there is no "-1" to TID swap here; the EPC is
                            // used as it is.
                            String epc = uhfTag.getEcpHex();
                            // As in a single read, a tag with no EPC is dropped.
                            if (epc == null) {
                                continue;
                            }
                            boolean isRepeat=false;
                            // The cache is reloaded for each tag. An EPC saved earlier in the same
                            // batch therefore counts as a repeat if it appears again later in that
                            // batch.
                            List<UhfTagCacheBean> uhfTagCacheBeans
                                    = LitePal.findAll(UhfTagCacheBean.class);
                            LogUtil.print(uhfTagCacheBeans.size()+" ER保存新数据 读到的EPC  = "+epc+"---------------------------------"+uhfTagCacheBeans.isEmpty());
                            if (uhfTagCacheBeans.isEmpty()) {
                            } else {

                                for (int v = 0; v < uhfTagCacheBeans.size(); v++) {
                                    LogUtil.print("ER保存新数据 v   = "+v);
                                    if (epc.equals(uhfTagCacheBeans.get(v).getEpc())) {
                                        isRepeat = true;
                                        LogUtil.print("ER保存新数据 之前有这个数据   = "+uhfTagCacheBeans.get(v).getEpc());
                                        break;
                                    }
                                }
                                LogUtil.print(uhfTagCacheBeans.size()+" ER保存新数据 读到的EPC  = "+epc+"---------------------------------"+uhfTagCacheBeans.isEmpty());
                            }
                            if (!removeRepetition) {
                                isRepeat = false;
                            }

                            if (!isRepeat) {
                                // As in single mode, the raw EPC is stored only when dedup is on.
                                if (removeRepetition) {
                                    UhfTagCacheBean uhfTagCacheBean = new UhfTagCacheBean();
                                    uhfTagCacheBean.setEpc(epc);
                                    LogUtil.print(epc+" = ER保存新数据 = " + uhfTagCacheBean.save());
                                }
                                String prefix = HelperConfig.getHelperConfig().getPrefix();
                                String suffix = HelperConfig.getHelperConfig().getSuffix();
                                if (prefix != null && !prefix.isEmpty()) {
                                    epc = prefix + epc;
                                }
                                if (suffix != null && !suffix.isEmpty()) {
                                    epc = epc + suffix;
                                }
                                // Same output dispatch as single mode; an unknown action emits
                                // nothing.
                                if (meAction == ACTION_DATA_OUT_PUT_BROADCAST) {
                                    LogUtil.print("只发送广播");
                                    sendToBroadCast(epc, "UHF_ACTION", "EPC");
                                } else if (meAction == ACTION_DEVICE_SCAN_EDIT_AND_BROADCAST) {
                                    LogUtil.print("发送到广播和输入框");
                                    sendToBroadCast(epc, "UHF_ACTION", "EPC");
                                    sendToEditText(epc);
                                } else if (meAction == ACTION_OUT_PUT_EDIT) {
                                    LogUtil.print("只发送到输入框");
                                    sendToEditText(epc);
                                } else if (meAction == ACTION_DEVICE_SCAN_OUTPUT_KEYBOARD) {
                                    LogUtil.print("键盘模拟输出");
                                    sendToKeyBoard(epc);
                                }
                            }

                        }
                    }
                }
            });

            // The TID flag must be set before `startInventory` so that this run uses it.
            UHFReader.getInstance().setInventoryTid(isTid);
            UHFReaderResult<Boolean> result = UHFReader.getInstance().startInventory();
            // The start result is only logged; a failed start is not acted on.
            LogUtil.print("超高频连续扫描开启 = " + String.valueOf(result.getData()));
        }
    }
}
