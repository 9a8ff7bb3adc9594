/*
 * Drives a scan engine through the com.hsm.barcode Decoder. init connects the decoder library,
 * registers this object as its listener and starts a background polling thread. startScan raises
 * the bToScan request flag. The thread picks up that request, blocks in waitForDecodeTwo for up to
 * iDecodeTimeOut milliseconds and passes the decoded text to the IBarcodeScanCallBack. The
 * volatile flags are shared between callers and that thread, and both listener callbacks report
 * g_bKeepGoing to the decoder. setScanCallBack must be called before a decode completes or
 * setScanAction is used.
 */
package com.hc.hckeyboardhelper.module;

import android.content.Context;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallBack;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hsm.barcode.DecodeResult;
import com.hsm.barcode.Decoder;
import com.hsm.barcode.DecoderException;
import com.hsm.barcode.DecoderListener;
import com.hsm.barcode.easydl.LicenseData;

public class BarcodeHS7 implements DecoderListener {
    private Decoder m_Decoder = null;
    DecodeResult decodeResult;
    LicenseData licenseData;
    /**
     * Keeps the polling loop alive; stopScan and free clear it, and DecodeTask then ends at its
     * next check.
     */
    volatile boolean bRunDecodeThread = false;
    volatile boolean bToScan = false;
    /**
     * True while a decode is in progress, so a new request waits until the current one returns.
     */
    volatile boolean bDecode = false;
    /**
     * Milliseconds per decode attempt, so 10000 is ten seconds.
     */
    int iDecodeTimeOut = 10000;
    private static volatile BarcodeHS7 instance = null;

    public static BarcodeHS7 getInstance() {
        if (instance == null) {
            synchronized (BarcodeHS7.class) {
                if (instance == null) {
                    instance = new BarcodeHS7();
                }
            }
        }
        return instance;
    }

    public BarcodeHS7() {

    }

    IBarcodeScanCallBack mScanCallBack;

    public void setScanCallBack(IBarcodeScanCallBack scanCallBack) {
        this.mScanCallBack = scanCallBack;
    }

    public void setScanAction(int isAction) {
        mScanCallBack.onBarCodeAction(isAction);
    }

    public void init(final Context context) {
        try {
            if (m_Decoder == null) {
                m_Decoder = new Decoder();
            }
            decodeResult = new DecodeResult();
            // If this throws, listener registration is skipped and the config flag is stored as
            // false, but the polling thread below is still started.
            m_Decoder.connectDecoderLibrary();

            // 開啟解碼監聽
            m_Decoder.setDecoderListeners(this);

            LogUtil.print("openHS7: 开启");
            HelperConfig.getHelperConfig(context).setisOpenHS7(true);
        } catch (DecoderException de) {
            de.printStackTrace();
            LogUtil.print("打开错误 openHS7: " + de.getMessage());

            HelperConfig.getHelperConfig(context).setisOpenHS7(false);
        }

        // Starts the polling thread unless one runs; startScan likewise starts one only while
        // bRunDecodeThread is false.
        g_bKeepGoing = true;
        if (!bRunDecodeThread) {
            new Thread(new DecodeTask()).start();
            bRunDecodeThread = true;
        }
    }

    // 扫描核心区域
    public void setDecodeCenter(boolean isOn) {
        // Needs init to have created m_Decoder; a DecoderException is rethrown unchecked.
        if (isOn) {
            try {
                m_Decoder.setDecodeWindowMode(4);
            } catch (DecoderException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                m_Decoder.setDecodeWindowMode(0);
            } catch (DecoderException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void free() {
        try {
            // The loop flags are cleared only when the disconnect succeeds; g_bKeepGoing is left
            // as is.
            m_Decoder.disconnectDecoderLibrary();
            bRunDecodeThread = false;
            bToScan = false;
        } catch (DecoderException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        bToScan = true;
        // Clearing bDecode lets this request run even if an earlier attempt left it set.
        bDecode = false;
        LogUtil.print("bRunDecodeThread = "+bRunDecodeThread);
        if (!bRunDecodeThread) {
            g_bKeepGoing = true;
            bRunDecodeThread = true;
            new Thread(new DecodeTask()).start();
        }
    }


    // 解碼執行緒
    public class DecodeTask implements Runnable {
        @Override
        public void run() {
            while (bRunDecodeThread) {
                if (bToScan && !bDecode) {
                    bDecode = true;
                    bToScan = false;
                    LogUtil.print("m_Decoder 开始扫描 = " + m_Decoder);
                    try {
                        // Blocks this thread until a read ends or the timeout passes. decodeResult
                        // is reused across scans, so its data is read before the next call
                        // overwrites it.
                        m_Decoder.waitForDecodeTwo(iDecodeTimeOut, decodeResult);

                        LogUtil.print("dataR: " + decodeResult.barcodeData);
                        mScanCallBack.onBarCodeScanCallBack(decodeResult.barcodeData);
                        LogUtil.print("dataRG: " + decodeResult.barcodeData);

                        bDecode = false;
                    } catch (DecoderException de) {
                        de.printStackTrace();
                        LogUtil.print("啊 DecoderException: " + de.getMessage());
                    }
                }
            }
        }
    }


    /**
     * 停止扫描
     */
    public void stopScan() {
        // Ends the polling loop after its current pass and makes both callbacks return false; a
        // later startScan starts a fresh thread.
        bRunDecodeThread = false;
        bToScan = false;
        g_bKeepGoing = false;
    }

    public volatile boolean g_bKeepGoing = true;

    @Override
    public boolean onKeepGoingCallback() {
        return g_bKeepGoing;
    }

    @Override
    public boolean onMultiReadCallback() {
        return g_bKeepGoing;
    }

}
