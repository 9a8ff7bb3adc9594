/*
 * Routes device broadcasts for NFC, the 2D scan head and the UHF reader. An NFC id is reordered,
 * optionally turned into decimal, and passed to ProcessingData as bytes. Camera-open and the UHF
 * screen-off action close the scan head and drop the UHF connection. Camera-close and the UHF
 * screen-on action close the head at once, reopen it 1500 ms later, and reconnect UHF. Head
 * changes go through a main-looper Handler, so pending changes can be cancelled before new ones
 * are queued.
 */
package com.hc.hckeyboardhelper.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.outputdata.ProcessingData;
import com.hc.hckeyboardhelper.service.KeyBoardService;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.xlzn.hcpda.uhf.UHFReader;
import com.xlzn.hcpda.uhf.entity.UHFReaderResult;

import java.math.BigInteger;

public class CameraReceiver extends BaseBroadCastReceiver{

    /**
     * Message codes for the handler; the values only need to differ from each other.
     */
    final int action2D_on = 1;
    final int action2D_off = 2;
    /**
     * Bound to the main looper, so open2D and close2D run on the main thread, including the one
     * posted with a delay.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case action2D_off:
                    KeyBoardService.close2D(HCAppliction.getAppContext());
                    break;
                case action2D_on:
                    KeyBoardService.open2D(HCAppliction.getAppContext());
                    break;
            }
        }
    };


    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.print("收到设备广播 action = " + intent.getAction());

        // The NFC id is only forwarded when the NfcToCursor setting is on; otherwise it is just
        // logged.
        if (intent.getAction().equals("com.hcpda.inputkeyboard.nfc")) {

            LogUtil.print("收到设备 NFC 广播   = " +intent.getStringExtra("nfcid"));

            HelperConfig config = HelperConfig.getHelperConfig(context);
            if (config.getNfcToCursor()) {
                sendNFC(context, intent.getStringExtra("nfcid"));
            }else {
                LogUtil.print("没有开启输入框   = " );
            }

        }

        // The scan action and both extra names come from the config, and this branch only logs the
        // extras.
        if (intent.getAction().equals(HelperConfig.getHelperConfig().getBarcodeAction())){
            LogUtil.print("收到 扫码广播 data = " + intent.getStringExtra(HelperConfig.getHelperConfig().getBarcodeName()));
            LogUtil.print("收到 444低频广播 data = " + intent.getStringExtra(HelperConfig.getHelperConfig().getLfName()));
        }

        if (intent.getAction().equals("com.android.hc.CAMERA_OPEN") || intent.getAction().equals("android.intent.action.SCREEN_OFF_UHF")) {

            LogUtil.print("收到相机打开广播,关闭扫描头");
            // Pending messages of both kinds are dropped first, so a reopen still waiting from an
            // earlier close broadcast cannot turn the head back on after this.
            handler.removeMessages(action2D_off);
            handler.removeMessages(action2D_on);
            handler.sendEmptyMessage(action2D_off);

            if (HelperConfig.getHelperConfig(context).getOpenUHF()) {
               UHFReader.getInstance().disConnect();
            }

        }
        if (intent.getAction().equals("com.android.hc.CAMERA_CLOSE") || intent.getAction().equals("android.intent.action.SCREEN_ON_UHF")){
            LogUtil.print("收到相机关闭广播,打开扫描头");
            handler.removeMessages(action2D_off);
            handler.removeMessages(action2D_on);
            handler.sendEmptyMessageDelayed(action2D_on, 1500);
            // This close is queued with no delay, so it runs before the reopen queued above with a
            // 1500 ms delay.
            handler.sendEmptyMessage(action2D_off);

            if (HelperConfig.getHelperConfig(context).getOpenUHF()) {
                UHFReaderResult<Boolean> booleanUHFReaderResult = UHFReader.getInstance().connect(context);
                // A result code of 0 counts as connected; only then are the configured power and
                // the open flag applied.
                if (booleanUHFReaderResult.getResultCode() == 0) {
                    UHFReader.getInstance().setPower(HelperConfig.getHelperConfig().getUhfPower());
                    HelperConfig.getHelperConfig(context).setIsOpenUHF(true);
                }
            }

        }
    }

    /**
     * Builds the text for the NFC id from the two NFC settings and hands it to ProcessingData as
     * the bytes of the string.
     */
    private void sendNFC(Context context, String data) {
        ProcessingData processingData = new ProcessingData();
        HelperConfig helperConfig = HelperConfig.getHelperConfig(context);

        String swapBytes = swapBytes(data);
        LogUtil.print("收到转换数据   = "+ swapBytes);
        // Without the byte-order setting the bytes go back to the order they came in.
        if (!helperConfig.getNfcSequence()) {
            swapBytes = swapBytes(swapBytes);
        }

        // Reads the hex text as one unsigned number, e.g. "0B0A" becomes "2826".
        if (helperConfig.getNfcDecimal()){
            BigInteger bigInteger = new BigInteger(swapBytes.trim(), 16);
             swapBytes =  String.valueOf(bigInteger);
        }

        //发送NFC数据
        Intent intent = new Intent();
        intent.setAction("com.hcpda.inputkeyboard");
        intent.putExtra("barcode", swapBytes);
        LogUtil.print("发送到输入框   = "+ swapBytes);
        BarcodeInfo barcodeinfo = new BarcodeInfo();
        barcodeinfo.byteData = swapBytes.getBytes();
        processingData.processing(barcodeinfo);

    }


    /**
     * Reverses the order of two-character groups, e.g. "A1B2C3" becomes "C3B2A1"; an empty string
     * returns empty.
     */
    public static String swapBytes(String hexString) {
        // Odd length throws here, before any output is built.
        if (hexString.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex string must have even length");
        }

        StringBuilder swapped = new StringBuilder();
        for (int i = 0; i < hexString.length(); i += 2) {
            swapped.insert(0, hexString.substring(i, i + 2));
        }
        return swapped.toString();
    }

    /**
     * 将十六进制字符串转换为字节数组
     * @param hex 十六进制字符串（需为偶数长度）
     * @return 对应的字节数组
     */
    public static byte[] hexStringToByteArray(String hex) {
        int length = hex.length();
        byte[] byteArray = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // Each pair becomes high nibble times 16 plus low nibble, e.g. "1F" gives 31 and "FF"
            // wraps to -1; odd length overruns at charAt(i + 1).
            byteArray[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return byteArray;
    }
}
