/*
 * Drives a 2D barcode imager through the com.hsm.barcode Decoder and keeps its symbology, OCR,
 * DPM, decoding and scanning settings in the app's default SharedPreferences. open() connects the
 * decoder library, registers the keep-going listener and starts one DecodeTask thread. That thread
 * sleeps on a monitor until startScan or startDecode wakes it, runs one timed decode, reports
 * BarcodeInfo records to the registered IBarcodeScanCallbank, and then either posts
 * MSG_START_DECODER for the next attempt in continuous mode or clears isScanning. The flags
 * g_bKeepGoing, isScanning, isContinuousScan and isOpen are shared between the synchronized public
 * methods, the listener and the worker thread. The inner Config class copies settings from the
 * decoder into preferences on first run and back into the decoder on later runs, which
 * initParameter chooses between.
 */
package com.hc.hckeyboardhelper.barcode2d;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallBack;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallbank;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanHonney;
import com.hc.hckeyboardhelper.module.BarcodeHS7;
import com.hc.hckeyboardhelper.util.Logger;
import com.hsm.barcode.DecodeResult;
import com.hsm.barcode.DecodeWindowing;
import com.hsm.barcode.Decoder;
import com.hsm.barcode.DecoderException;
import com.hsm.barcode.SymbologyConfig;
import com.hsm.barcode.easydl.LicenseData;

/**
 * 二维条码代理类
 */
public class BarcodeHonney extends BaseBarcode implements IBarcodeScanHonney{
    private static final String TAG = "BarcodeHonney";
    IBarcodeScanCallBack mScanCallBack;
    /**
     * Single shared instance, built when the class loads; getInstance always hands back this
     * object, so every caller shares one decoder, one worker thread and one set of flags.
     */
    static private BarcodeHonney barcodeHonney = new BarcodeHonney();
    private static volatile BarcodeHS7 instance = null;
    LicenseData licenseData;
    /**
     * True from a successful startScan until the worker finishes an attempt that does not chain
     * into another, or until stopScan or a failed startDecode clears it; startScan uses it to
     * ignore repeated triggers.
     */
    private boolean isScanning = false;
    /**
     * Set by startScan only when the continuous-scan config is on; while it is true, a further
     * startScan call ends the chain instead of starting a new one.
     */
    private boolean isContinuousScan = false;
    /**
     * The decoder handle every method here uses; open() recreates it if it is null before
     * connecting the library.
     */
    public Decoder m_Decoder = new Decoder();
    private DecoderListener decoderListener = new DecoderListener();
    /**
     * Answer given by both listener callbacks. startDecode sets it to true before waking the
     * worker, and it is set to false after each attempt and in stopScan and close.
     */
    public boolean g_bKeepGoing = true;

    boolean bRunDecodeThread = false;
    boolean bToScan = false;
    boolean bDecode = false;

    /**
     * Worker thread created by open() and dropped by close(), so each open/close cycle has at most
     * one live DecodeTask referenced here.
     */
    private DecodeTask decodeTask = null;


    /**
     * Wall-clock start of the current scan in milliseconds, stamped by startScan and subtracted in
     * decoding() to fill decodingTime.
     */
    long startTime = 0;

    /**
     * Returns the eagerly built singleton; the call never creates an object and never returns
     * null.
     */
    public static BarcodeHonney getInstance() {
        return BarcodeHonney.barcodeHonney;
    }
    /**
     * Guards startDecode, setDecodeCenter, open and close. open() sets it only after the library
     * has connected, and close() clears it only after the disconnect has succeeded.
     */
    private boolean isOpen = false;
    /**
     * Receiver of every scan report from decoding(); while it is null, attempts still run but
     * nothing is reported.
     */
    private IBarcodeScanCallbank iBarcodeScanCallbank=null;


    /**
     * Listener that open() registers with the decoder, so the library can read g_bKeepGoing
     * through these two callbacks while an attempt is in progress.
     */
    public class DecoderListener implements com.hsm.barcode.DecoderListener {
        @Override
        public boolean onKeepGoingCallback() {
            return g_bKeepGoing;
        }

        @Override
        public boolean onMultiReadCallback() {
            return g_bKeepGoing;
        }
    }

    /**
     * Long-lived worker that runs one decode per wake-up. It parks in wait() on its private
     * monitor, runs decoding() when scan() or close() notifies it, then decides whether to chain
     * another attempt. close() ends the loop at the next check of isClose.
     */
    public class DecodeTask extends Thread{
        /**
         * Private monitor shared by run(), scan() and close(). A notifyAll only wakes the thread
         * if it is already inside wait(); a notify sent while a decode is running wakes nobody.
         */
        private Object object = new Object();
        /**
         * Checked once per loop, before the thread waits. After close() sets it during a decode,
         * that attempt still finishes and reports, and the loop then exits.
         */
        private boolean isClose = false;
        @Override
        public void run() {
            Logger.d(TAG, "DecodeTask,开始线程!");

            // Each pass is one wait, one decode and one continue-or-stop decision. After close()
            // the flag is still true while the thread is blocked in wait, so close() must notify
            // to let the loop see it.
            while (!isClose) {
                Logger.d(TAG, "DecodeTask,等待解码!");
                synchronized (object){
                    try {
                        // Waits with no practical time limit. A wake-up from scan() or close() is
                        // the normal way out, but the JVM also allows spurious wake-ups, and those
                        // start a decode too.
                        object.wait(Long.MAX_VALUE);
                    } catch (InterruptedException e) {
                        // An interrupt is rethrown unchecked, which ends run() with an uncaught
                        // exception, so the worker is gone until close() and open() build a new
                        // one.
                        throw new RuntimeException(e);
                    }
                }
                // Blocks for up to the configured timeout and reports through the callback before
                // the chain decision below is made.
                decoding();

                // Clears keep-going once the attempt is over, so the listener answers false until
                // startDecode arms it again for the next attempt.
                g_bKeepGoing=false;
                // Both the config switch and isContinuousScan must hold. stopScan clears the flag
                // and the config can be turned off mid-chain, so either one ends the chain after
                // the attempt in progress. The next attempt is requested by posting
                // MSG_START_DECODER to workHandler; stopScan and open remove any that are still
                // pending.
                if (HelperConfig.getHelperConfig().getContinuousScan() && isContinuousScan) {
                    Logger.d(TAG, "准备下一次扫描!");
                    // Delay before the next chained attempt, raised to at least 50 ms. For
                    // example, a configured 20 becomes 50, 200 stays 200, and a negative value
                    // becomes 50.
                    int i = HelperConfig.getHelperConfig().getContinuousScanInterval();
                    if (i < 50) i = 50;
                    workHandler.sendEmptyMessageDelayed(MSG_START_DECODER, i);
                }else {
                    // Reached when the chain ends or on a single scan. This is the point where
                    // startScan will accept a new trigger again.
                    isScanning = false;
                }
            }
            Logger.d(TAG, "DecodeTask,退出线程!");
        }

        /**
         * Runs one decode with a fresh DecodeResult and reports through iBarcodeScanCallbank. A
         * result with length > 0 is sent as STATE_SUCCESS carrying the raw bytes, the code id and
         * the elapsed time. Afterwards a STATE_FAILURE record carrying the elapsed time is always
         * sent, so the receiver gets that record after every attempt, including one that already
         * reported a success.
         */
        private void decoding() {
            try {
                Logger.d(TAG, "DecodeTask,开始解码!");
                DecodeResult decodeResult = new DecodeResult();
                // The timeout comes from HelperConfig on every attempt, so a config change takes
                // effect on the next decode; setTimeOut plays no part in it.
                int iDecodeTimeOut = HelperConfig.getHelperConfig().getTimeOut();
                m_Decoder.waitForDecodeTwo(iDecodeTimeOut, decodeResult);
                Logger.d(TAG, "data: " + decodeResult.barcodeData);
                byte[] data = decodeResult.byteBarcodeData;
                int length = decodeResult.length;
                int barcodeId = decodeResult.codeId;
                // A zero length counts as no barcode. The callback is checked for null separately
                // here and again before the failure report, because either report may find it
                // unset.
                if (length > 0 && iBarcodeScanCallbank != null) {
                    BarcodeInfo barcodeInfo = new BarcodeInfo();
                    barcodeInfo.byteData = data;
                    barcodeInfo.type = barcodeId;
                    barcodeInfo.typeName="";
                    barcodeInfo.state = BarcodeInfo.STATE_SUCCESS;
                    // Elapsed milliseconds since startScan, narrowed to int. For example,
                    // startTime 1000 and a current time of 1350 give 350.
                    barcodeInfo.decodingTime=(int)(System.currentTimeMillis() - startTime);
                    iBarcodeScanCallbank.onScanResult(barcodeInfo);
                }
            } catch (Exception e) {
                // Any exception from the decode or from the success callback is logged and
                // swallowed, so the worker thread survives and the failure report below still
                // runs.
                Logger.e(TAG, "DecoderException ex:" + e.getMessage());
            }
            Logger.d(TAG, "DecodeTask,解码完成!");
            // Sent unconditionally once the callback is set; the state tells the receiver that
            // this attempt is over, whatever the attempt produced.
            if (iBarcodeScanCallbank != null) {
                iBarcodeScanCallbank.onScanResult(new BarcodeInfo(BarcodeInfo.STATE_FAILURE,(int)(System.currentTimeMillis()-startTime)));
            }
        }
        /**
         * Wakes the worker for one attempt. It has an effect only while the thread is parked in
         * wait; a call made mid-decode is lost, because run() waits again after each attempt.
         */
        public void scan(){
            synchronized (object){
                object.notifyAll();
            }
        }
        /**
         * Sets the exit flag before notifying, so the woken thread sees isClose and leaves the
         * loop without running another decode.
         */
        public void close(){
            isClose=true;
            synchronized (object){
                object.notifyAll();
            }
        }
    }


    /**
     * Arms keep-going and wakes the worker for one attempt. When the decoder is closed it clears
     * both scan flags and returns false, and that also ends a pending continuous chain. Once open
     * it returns true even when no worker exists to wake.
     */
    @Override
    public boolean startDecode() {
        if(!isOpen){
            Logger.d(TAG,"startDecode()2d 没有打开!");
            isScanning = false;
            isContinuousScan=false;
            return false;
        }
        // Must happen before scan(), otherwise the listener could answer false from the previous
        // attempt while the new decode is starting.
        g_bKeepGoing = true;
        if (decodeTask != null)
        {
            decodeTask.scan();
        }
        Logger.d(TAG,"startDecode() 开始扫描");
        return true;
    }

    /**
     * Trigger handler with three outcomes. During a continuous chain it stops the chain and
     * returns true. During a single scan it returns false and does nothing. Otherwise it starts an
     * attempt. For example, with continuous mode on, a first press starts the chain and a second
     * press calls stopScan; with it off, a second press during the decode returns false.
     */
    @Override
    public synchronized boolean startScan() {
        if(isContinuousScan)
        {
            //如果连续扫描中，再次触发扫描按钮，则视为终止连续扫描。
            stopScan();
            return true;
        }

        if(isScanning)
        {
            Logger.d(TAG,"startScan() 还在扫描中，重复触发扫描不执行!");
            return false;
        }

        // Set before startDecode so the worker, once woken, already sees continuous mode when it
        // makes its chain decision. If startDecode then fails, it clears the flag again.
        if (HelperConfig.getHelperConfig().getContinuousScan())
        {
            isContinuousScan = true;
        }

        if (!startDecode())
        {
            return false;
        }
        // Only reached when the decoder is open. startTime is stamped after the worker has been
        // woken; decoding() reads it after its blocking decode returns.
        isScanning = true;
        startTime=System.currentTimeMillis();

        return true;
    }

    /**
     * Ends the current scan or chain. It drops any queued MSG_START_DECODER, sets keep-going to
     * false for the listener, and clears both scan flags. It does not touch the worker thread,
     * which finishes its current attempt and then waits again, because isContinuousScan is now
     * false. It always returns true.
     */
    @Override
    public synchronized boolean stopScan() {
        Logger.e(TAG,"stopScan333");

        workHandler.removeMessages(MSG_START_DECODER);

        g_bKeepGoing = false;

        isContinuousScan = false;
        isScanning = false;

        return true;
    }

    /**
     * Connects the decoder library, registers the listener and starts the worker when there is
     * none. It is idempotent while open. On DecoderException it returns false and leaves isOpen
     * false and the worker not created. Call it before startScan, initParameter or
     * setDecodeCenter.
     */
    @Override
    public synchronized boolean open() {
        if(isOpen) {
            Logger.d(TAG,"2D已经上电,不重复执行!");
            return true;
        }
        // Discards any MSG_START_DECODER still queued from an earlier continuous chain.
        workHandler.removeMessages(MSG_START_DECODER);
        try {
            if (m_Decoder == null) {
                m_Decoder = new Decoder();
            }
            // The listener is registered only after the connect succeeds, and the worker is
            // created only after both steps, so a failed connect leaves no thread behind.
            m_Decoder.connectDecoderLibrary();
            m_Decoder.setDecoderListeners(decoderListener);
            Logger.d(TAG, "openHS7: 开启");
            // Reuses a worker that is still referenced, so repeated open calls never start a
            // second thread.
            if (decodeTask ==null) {
                decodeTask =new DecodeTask();
                decodeTask.start();
                // Gives the new thread 50 ms to reach its wait(); a scan() notify sent before then
                // would wake nobody.
                SystemClock.sleep(50);
            }

            // Marked open last, so startDecode refuses to wake the worker until the connect and
            // the thread start have both completed.
            isOpen=true;
            isScanning=false;
            return true;

        } catch (DecoderException e) {
            Logger.e(TAG, "打开错误 openHS7: " + e.getMessage());
            return false;
        }
    }

    /**
     * Disconnects the library, stops the keep-going answer and any chain, marks the decoder closed
     * and tells the worker to exit. It is idempotent while closed. A failed disconnect is rethrown
     * unchecked before any state changes, so isOpen stays true.
     */
    @Override
    public synchronized boolean close() {
        Logger.d(TAG,"close()");
        if(!isOpen) {
            Logger.d(TAG,"2D已经下电,不重复执行!");
            return true;
        }
        try {
            m_Decoder.disconnectDecoderLibrary();
        } catch (DecoderException e) {
            throw new RuntimeException(e);
        }
        // Cleared after the disconnect, so the listener answers false to anything still in flight.
        g_bKeepGoing=false;

        isContinuousScan = false;
        isOpen=false;

        // The reference is dropped right after the close request, so the next open() builds a
        // fresh DecodeTask while the old one may still be finishing its last attempt.
        if(decodeTask !=null) {
            decodeTask.close();
            decodeTask =null;
        }

        // Blocks the caller for a fixed 50 ms before returning; the exiting worker thread is not
        // joined.
        SystemClock.sleep(50);
        return true;
    }

    /**
     * Replaces the single receiver that decoding() reads on the worker thread; passing null stops
     * reports from the next check onward.
     */
    @Override
    public void setBarcodeScanCallbank(IBarcodeScanCallbank iBarcodeScanCallbank) {
        this.iBarcodeScanCallbank=iBarcodeScanCallbank;
    }

    @Override
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Chooses the direction of the settings sync. On the first run it clears the first-run flag
     * and copies the decoder's factory defaults into preferences; on later runs it pushes the
     * stored preferences into the decoder. Both paths call m_Decoder, whose library is connected
     * in open(). It always returns false.
     */
    @Override
    public boolean initParameter() {
        if(HelperConfig.getHelperConfig().isFirst()) {
            Logger.d(TAG,"第一次加载参数!");
            // Cleared before any settings are copied, so an exception in one of the
            // Set*Preferences calls still leaves later runs on the load-from-preferences branch.
            HelperConfig.getHelperConfig().setFirst(false);

            // The order matters. SetSymbologyPreferences writes fallback OCR and DPM keys, and
            // SetOcrPreferences and SetDPMPreferences then replace them with the decoder's values
            // when those reads succeed.
            m_Config_defaults.SetSymbologyPreferences(true);
            m_Config_defaults.SetOcrPreferences(true);
            m_Config_defaults.SetDPMPreferences(true);
            m_Config_defaults.SetDecodingPreferences(true);
            m_Config_defaults.SetScanningPreferences(true);
        }
        else {
            Logger.d(TAG,"加载参数!");
            // Each Set*Settings reads its own keys and handles its own decoder errors, so one
            // failing group does not stop the groups after it.
            m_Config_defaults.SetSymbologySettings();
            m_Config_defaults.SetOcrSettings();
            m_Config_defaults.SetDPMSettings();
            m_Config_defaults.SetDecodingSettings();
            m_Config_defaults.SetScanningSettings();
        }
        return false;
    }


    /**
     * Mirrors the flag that startScan sets and that the worker or stopScan clears; in continuous
     * mode it stays true across chained attempts.
     */
    @Override
    public boolean isScanning()
    {
        return this.isScanning;
    }

    /**
     * Always returns null; this class has no firmware query.
     */
    @Override
    public String getFirmwareVersion() {
        return null;
    }
    /**
     * Ignores the value and returns false. The decode timeout used by decoding() comes from
     * HelperConfig.getTimeOut.
     */
    @Override
    public boolean setTimeOut(int timeOut) {
        return false;
    }

    /**
     * Switches the decoder's window mode: true selects mode 4 and false selects mode 0. It returns
     * false when closed or when the decoder throws. It does not write the decode_centering
     * preferences, so a later initParameter applies the stored values over it.
     */
    @Override
    public boolean setDecodeCenter(boolean result){
        if (!isOpen) {
            return false;
        }

        try {
                if(result)
                {
                    m_Decoder.setDecodeWindowMode(4);

                }
                else
                {
                    m_Decoder.setDecodeWindowMode(0);
                }
        } catch (DecoderException e) {
            Logger.e(TAG, "ex=" + e.toString());
            return false;
        }
        return true;
    }


    ///////////////////////配置类////////////////////////////////////////////////////////////////////////

    private Config m_Config_defaults = new Config();

    /**
     * Translates between decoder settings and keys in the default SharedPreferences. The
     * Set*Preferences methods read from the decoder and write preferences; the Set*Settings
     * methods read preferences and write to the decoder. ResetSettings restores symbology defaults
     * and then refreshes the preferences from them.
     */
    class Config {

        /**
         * Values compared against the sym_post_config preference, which selects one postal
         * symbology. For example, a stored "3" equals JAPAN_POST, so only ID 28 gets its enable
         * bit, and every other postal ID gets 0.
         */
        private static final int AUS_POST         = 0x01;
        private static final int JAPAN_POST       = 0x03;
        private static final int KIX              = 0x04;
        private static final int PLANETCODE       = 0x05;
        private static final int POSTNET          = 0x06;
        private static final int ROYAL_MAIL       = 0x07;
        private static final int UPU_4_STATE      = 0x09;
        private static final int USPS_4_STATE     = 0x0A;
        private static final int US_POSTALS       = 0x1D;
        private static final int CANADIAN         = 0x1E;

        /**
         * Walks symbology IDs 0 to 99. For each one it reads the decoder's factory defaults
         * (bDefault true) or the current config (false) and stores the enable bits, option bits
         * and length range under sym_* keys. IDs with no case write nothing. A failed read is
         * logged, and the switch still runs.
         */
        void SetSymbologyPreferences(boolean bDefault){
            Logger.i(TAG,"SetSymbologyPreferences++");

            int i = 0;
            // One SymbologyConfig object is reused for all 100 IDs; only symID is reset before
            // each read.
            SymbologyConfig symConfig = new SymbologyConfig(0);
            SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
            SharedPreferences.Editor prefsEditor = defaultSharedPrefs.edit();

            for (i=0; i<100; i++){
                symConfig.symID = i;
                try {
                    if( bDefault ) {
                        m_Decoder.getSymbologyConfigDefaults(symConfig);
                    } else {
                        m_Decoder.getSymbologyConfig(symConfig);
                    }
                }catch(DecoderException e) {
                    Logger.i(TAG, "getSymbologyConfig fail SymId " + i);
                }
                switch (i){
                    case 0: // Aztec
                        // Each boolean is a bit test on Flags. For example, Code 39 with Flags
                        // 0x23 stores enable, check and fullascii as true and the other three as
                        // false, because 0x23 = 0x20 | 0x02 | 0x01.
                        prefsEditor.putBoolean("sym_aztec_enable", (symConfig.Flags&1)>0);
                        prefsEditor.putString("sym_aztec_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_aztec_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 7: // Composite
                        prefsEditor.putBoolean("sym_composite_enable", (symConfig.Flags&1)>0);
                        prefsEditor.putBoolean("sym_composite_upc_enable", (symConfig.Flags&0x00002000)>0);
                        prefsEditor.putString("sym_composite_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_composite_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 4: // Code 39
                        prefsEditor.putBoolean("sym_code39_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_code39_check_enable", (symConfig.Flags&0x00000002)>0);
                        prefsEditor.putBoolean("sym_code39_check_transmit_enable", (symConfig.Flags&0x00000004)>0);
                        prefsEditor.putBoolean("sym_code39_start_stop_transmit_enable", (symConfig.Flags&0x00000008)>0);
                        prefsEditor.putBoolean("sym_code39_append_enable", (symConfig.Flags&0x00000010)>0);
                        prefsEditor.putBoolean("sym_code39_fullascii_enable", (symConfig.Flags&0x00000020)>0);
                        prefsEditor.putString("sym_code39_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_code39_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 1: // Codabar
                        prefsEditor.putBoolean("sym_codabar_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_codabar_check_enable", (symConfig.Flags&0x00000002)>0);
                        prefsEditor.putBoolean("sym_codabar_check_transmit_enable", (symConfig.Flags&0x00000004)>0);
                        prefsEditor.putBoolean("sym_codabar_start_stop_transmit_enable", (symConfig.Flags&0x00000008)>0);
                        // A high bit such as 0x20000000 still tests correctly with > 0, because
                        // the masked result stays positive; only bit 31 would produce a negative
                        // value.
                        prefsEditor.putBoolean("sym_codabar_concatenate_enable", (symConfig.Flags&0x20000000)>0);
                        prefsEditor.putString("sym_codabar_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_codabar_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 3: // Code 128
                        prefsEditor.putBoolean("sym_code128_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_code128_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_code128_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 8: // Data Matrix
                        prefsEditor.putBoolean("sym_datamatrix_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_datamatrix_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_datamatrix_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 6: // Code 93
                        prefsEditor.putBoolean("sym_code93_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_code93_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_code93_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 12: // MaxiCode
                        prefsEditor.putBoolean("sym_maxicode_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_maxicode_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_maxicode_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 13: // MicroPDF
                        prefsEditor.putBoolean("sym_micropdf_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_micropdf_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_micropdf_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 22: // ISBT
                        prefsEditor.putBoolean("sym_isbt_enable", (symConfig.Flags&0x00000001)>0);
                        break;
                    case 11: // Interleaved 2 of 5
                        prefsEditor.putBoolean("sym_int25_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_int25_check_enable", (symConfig.Flags&0x00000002)>0);
                        prefsEditor.putBoolean("sym_int25_check_transmit_enable", (symConfig.Flags&0x00000004)>0);
                        prefsEditor.putString("sym_int25_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_int25_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 2: // Code 11
                        prefsEditor.putBoolean("sym_code11_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_code11_check_enable", (symConfig.Flags&0x00000002)>0);
                        prefsEditor.putBoolean("sym_code11_check_transmit", (symConfig.Flags&0x00000004)>0);
                        prefsEditor.putString("sym_code11_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_code11_max", Integer.toString(symConfig.MaxLength));
                        break;
                    case 19: // UPC-A
                        prefsEditor.putBoolean("sym_upca_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_upca_check_transmit_enable", (symConfig.Flags&0x00000004)>0);
                        prefsEditor.putBoolean("sym_upca_sys_num_transmit_enable", (symConfig.Flags&0x00000040)>0);
                        prefsEditor.putBoolean("sym_upca_addenda_separator_enable", (symConfig.Flags&0x00000400)>0);
                        prefsEditor.putBoolean("sym_upca_2_digit_addenda_enable", (symConfig.Flags&0x00000080)>0);
                        prefsEditor.putBoolean("sym_upca_5_digit_addenda_enable", (symConfig.Flags&0x00000100)>0);
                        prefsEditor.putBoolean("sym_upca_addenda_required_enable", (symConfig.Flags&0x00000200)>0);
                        prefsEditor.putBoolean("sym_translate_upca_to_ean13_enable", (symConfig.Flags&0x00200000)>0);
                        break;
                    case 20: // UPC-E0
                        prefsEditor.putBoolean("sym_upce0_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_upce0_upce0_expanded_enable", (symConfig.Flags&0x00000800)>0);
                        prefsEditor.putBoolean("sym_upce0_check_transmit_enable", (symConfig.Flags&0x00000004)>0);
                        prefsEditor.putBoolean("sym_upce0_sys_num_transmit_enable", (symConfig.Flags&0x00000040)>0);
                        prefsEditor.putBoolean("sym_upce0_addenda_separator_enable", (symConfig.Flags&0x00000400)>0);
                        prefsEditor.putBoolean("sym_upce0_2_digit_addenda_enable", (symConfig.Flags&0x00000080)>0);
                        prefsEditor.putBoolean("sym_upce0_5_digit_addenda_enable", (symConfig.Flags&0x00000100)>0);
                        prefsEditor.putBoolean("sym_upce0_addenda_required_enable", (symConfig.Flags&0x00000200)>0);
                        break;
                    case 21: // UPC-E1
                        prefsEditor.putBoolean("sym_upce1_upce1_enable", (symConfig.Flags&0x00001000)>0);
                        break;

                    case 31: // MSI
                        prefsEditor.putBoolean("sym_msi_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_msi_check_enable", (symConfig.Flags&0x000000002)>0);
                        prefsEditor.putString("sym_msi_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_msi_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 9: // EAN-8
                        prefsEditor.putBoolean("sym_ean8_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_ean8_check_transmit_enable", (symConfig.Flags&0x00000004)>0);
                        prefsEditor.putBoolean("sym_ean8_addenda_separator_enable", (symConfig.Flags&0x00000400)>0);
                        prefsEditor.putBoolean("sym_ean8_2_digit_addenda_enable", (symConfig.Flags&0x00000080)>0);
                        prefsEditor.putBoolean("sym_ean8_5_digit_addenda_enable", (symConfig.Flags&0x00000100)>0);
                        prefsEditor.putBoolean("sym_ean8_addenda_required_enable", (symConfig.Flags&0x00000200)>0);
                        break;

                    case 10: // EAN-13
                        prefsEditor.putBoolean("sym_ean13_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_ean13_check_transmit_enable", (symConfig.Flags&0x00000004)>0);
                        prefsEditor.putBoolean("sym_ean13_addenda_separator_enable", (symConfig.Flags&0x00000400)>0);
                        prefsEditor.putBoolean("sym_ean13_2_digit_addenda_enable", (symConfig.Flags&0x00000080)>0);
                        prefsEditor.putBoolean("sym_ean13_5_digit_addenda_enable", (symConfig.Flags&0x00000100)>0);
                        prefsEditor.putBoolean("sym_ean13_addenda_required_enable", (symConfig.Flags&0x00000200)>0);
                        break;

                    case 32: // TLC39
                        prefsEditor.putBoolean("sym_tlcode39_enable", (symConfig.Flags&0x00000001)>0);
                        break;

                    case 33: // Trioptic
                        prefsEditor.putBoolean("sym_trioptic_enable", (symConfig.Flags&0x00000001)>0);
                        break;

                    case 34: // Code 32
                        prefsEditor.putBoolean("sym_code32_enable", (symConfig.Flags&0x00000001)>0);
                        break;

                    case 35: // Straight 2 of 5
                        prefsEditor.putBoolean("sym_strt25_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_strt25_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_strt25_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 36: // Matrix 2 of 5
                        prefsEditor.putBoolean("sym_matrix25_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_matrix25_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_matrix25_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 16: // Postnet
                        prefsEditor.putBoolean("sym_postnet_check_transmit_enable", (symConfig.Flags&0x00000004)>0);
                        // Postnet's enable bit is not stored separately. Like every postal ID, it
                        // is controlled through sym_post_config, and "0" selects none of the
                        // postal constants, so all postal symbologies start disabled.
                        prefsEditor.putString("sym_post_config", "0");
                        break;

                    // other postal symbologies
                    case 23:
                    // These IDs share the single sym_post_config key; only ID 25 also gets its
                    // bar-output and interpret-mode keys, which SetSymbologySettings reads back.
                    case 24:
                    case 25:
                    case 28:
                    case 29:
                    case 30:
                    case 44:
                    case 45:
                    case 51:
                        prefsEditor.putString("sym_post_config", "0");

                        if( i == 25 )
                        {
                            prefsEditor.putBoolean("sym_auspost_bar_output_enable", false);
                            prefsEditor.putString("sym_aus_interpret_mode", "0");
                        }

                        break;

                    case 26: // IATA 2 of 5
                        prefsEditor.putBoolean("sym_iata25_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_iata25_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_iata25_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 27: // Codablock
                        prefsEditor.putBoolean("sym_codablock_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_codablock_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_codablock_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 15: // PDF417
                        prefsEditor.putBoolean("sym_pdf417_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_pdf417_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_pdf417_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 17: // QR
                        prefsEditor.putBoolean("sym_qr_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_qr_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_qr_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 18: // RSS
                        prefsEditor.putBoolean("sym_rss_rss_enable", (symConfig.Flags&0x02000000)>0);
                        prefsEditor.putBoolean("sym_rss_rsl_enable", (symConfig.Flags&0x01000000)>0);
                        prefsEditor.putBoolean("sym_rss_rse_enable", (symConfig.Flags&0x00800000)>0);
                        prefsEditor.putString("sym_rss_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_rss_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 40: // Telepen
                        prefsEditor.putBoolean("sym_telepen_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_telepen_telepen_old_style_enable", (symConfig.Flags&0x04000000)>0);
                        prefsEditor.putString("sym_telepen_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_telepen_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 38: // China Post
                        prefsEditor.putBoolean("sym_chinapost_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_chinapost_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_chinapost_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 39: // Korea Post
                        prefsEditor.putBoolean("sym_koreapost_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_koreapost_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_koreapost_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 47: // GS1-128
                        prefsEditor.putBoolean("sym_gs1_128_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_gs1_128_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_gs1_128_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 48: // Han Xin
                        prefsEditor.putBoolean("sym_hanxin_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_hanxin_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_hanxin_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 49: // Grid Matrix
                        prefsEditor.putBoolean("sym_gridmatrix_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putString("sym_gridmatrix_min", Integer.toString(symConfig.MinLength));
                        prefsEditor.putString("sym_gridmatrix_max", Integer.toString(symConfig.MaxLength));
                        break;

                    case 53: // Digimarc
                        prefsEditor.putBoolean("sym_digimarc_enable", (symConfig.Flags&0x00000001)>0);
                        prefsEditor.putBoolean("sym_digimarc_compatible_enable", (symConfig.Flags&0x00000000)>0);
                        prefsEditor.putBoolean("sym_digimarc_enhanced_enable", (symConfig.Flags&0x01000000)>0);
                        prefsEditor.putBoolean("sym_digimarc_native_enable", (symConfig.Flags&0x02000000)>0);
                        prefsEditor.putBoolean("sym_digimarc_payload_enable", (symConfig.Flags&0x03000000)>0);
                        prefsEditor.putBoolean("sym_digimarc_mode_enable", (symConfig.Flags&0x03000000)>0);
                        break;

                    case 43: // Coupon code
                        prefsEditor.putBoolean("sym_couponcode_enable", (symConfig.Flags&0x00000001)>0);
                        break;
                } // end switch(i)


                // commit() writes synchronously on every pass, so each ID's keys are stored before
                // the next ID is read.
                prefsEditor.commit();

            }

            // start of settings for OCR/DPM

            // Default is OCR disabled.
            prefsEditor.putBoolean("sym_ocr_enable", false);

            // Fallback OCR and DPM keys. SetOcrPreferences and SetDPMPreferences overwrite them
            // when their own decoder reads succeed.
            prefsEditor.putString("sym_ocr_mode_config", Integer.toString(0));
            prefsEditor.putString("sym_ocr_template_config", Integer.toString(1));
            // SetOcrSettings splits this string on commas and parses each piece with
            // Byte.parseByte, which gives 11 bytes here.
            prefsEditor.putString("sym_ocr_user_template", "1,3,7,7,7,7,7,7,7,7,0");       // Set to a default string

            prefsEditor.commit();

            prefsEditor.putString("sym_dpm_mode_config", Integer.toString(0));
            prefsEditor.putString("sym_dpm_size_config", Integer.toString(0));

            prefsEditor.commit();

            Logger.i(TAG,"SetSymbologyPreferences--");
        }


        //
        // Set function for Ocr Preferences
        //
        //
        void SetOcrPreferences(boolean bDefault)
        {
            // Reads the OCR mode, template selection and user template bytes from the decoder and
            // stores them, with OCR always stored as disabled. On a DecoderException it stores
            // fixed values instead. The bDefault argument is not used.
            Logger.i(TAG, "SetOcrPreferences++");

            SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
            SharedPreferences.Editor prefsEditor = defaultSharedPrefs.edit();

            boolean bOk = true;
            // The -1 and null values are never stored: when any read fails, bOk turns false and
            // the else branch writes fixed values.
            int default_ocr_mode = -1;
            int default_template = -1;
            String default_ocr_user_template_string = null;

            try {
                default_ocr_mode = m_Decoder.getOCRMode();
                default_template = m_Decoder.getOCRTemplates();

                byte[] default_ocr_user_template = m_Decoder.getOCRUserTemplate();
                for (int i = 0; i < default_ocr_user_template.length; i++)
                {
                    Logger.i(TAG, "default_ocr_user_template[" + i + "] = " + default_ocr_user_template[i]);
                }
                Logger.i(TAG, "default_ocr_mode = " + default_ocr_mode);
                Logger.i(TAG, "default_template = " + default_template);

                // Builds a comma list and drops the trailing comma. For example, the bytes {1, 3,
                // 0} give "1,3,0," and then "1,3,0".
                StringBuilder sb = new StringBuilder();
                for (byte theByte : default_ocr_user_template)
                {
                    // Each byte is written as a signed decimal, as initParameter parses it back
                    // with Byte.parseByte: (byte)-1 becomes "-1" and 10 becomes "10".
                    sb.append(String.format("%d,", theByte));
                }
                // delete last comma
                sb.deleteCharAt(sb.length()-1);
                Logger.i(TAG, "sb = " + sb);

                default_ocr_user_template_string = sb.toString();
                Logger.i(TAG, "default_ocr_user_template_string = " + default_ocr_user_template_string);
            }
            catch (DecoderException e) {
                bOk = false;
                Logger.i(TAG, "SetOcrPreferences DecoderException = " + e.toString());
            }

            if( bOk )
            {
                // Default is OCR disabled.
                prefsEditor.putBoolean("sym_ocr_enable", false);

                // Stored as decimal strings, because SetOcrSettings parses these keys with
                // Integer.parseInt.
                prefsEditor.putString("sym_ocr_mode_config", Integer.toString(default_ocr_mode));
                prefsEditor.putString("sym_ocr_template_config", Integer.toString(default_template));
                prefsEditor.putString("sym_ocr_user_template", default_ocr_user_template_string);
            }
            else
            {
                Logger.i(TAG, "!! FAILED TO GET OCR SETTINGS !!");
                // Default is OCR disabled.
                prefsEditor.putBoolean("sym_ocr_enable", false);

                prefsEditor.putString("sym_ocr_mode_config", Integer.toString(0));
                prefsEditor.putString("sym_ocr_template_config", Integer.toString(1));
                prefsEditor.putString("sym_ocr_user_template", "1,3,7,7,7,7,7,7,7,7,0"); // Set to a default string
            }

            prefsEditor.commit();
        }

        //
        // Set function for DPM Preferences
        //
        void SetDPMPreferences(boolean bDefault)
        {
            // Copies the decoder's DPM mode and reflective size into preferences as strings. On a
            // DecoderException it logs and writes nothing, because the editor work sits inside the
            // same try. bDefault is not used.
            Logger.i(TAG, "SetDPMPreferences++");

            try {

                SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
                SharedPreferences.Editor prefsEditor = defaultSharedPrefs.edit();

                boolean bOk = true;

                // Both reads must succeed before anything is stored; if the size read throws, the
                // mode read is discarded as well.
                int default_dpm_mode = m_Decoder.getDPMMode();
                int default_dpm_size = m_Decoder.getDPMReflectiveSize();

                Logger.i(TAG, "default_dpm_mode = " + default_dpm_mode);
                Logger.i(TAG, "default_dpm_size = " + default_dpm_size);

                if( bOk )
                {
                    prefsEditor.putString("sym_dpm_mode_config", Integer.toString(default_dpm_mode));
                    prefsEditor.putString("sym_dpm_size_config", Integer.toString(default_dpm_size));
                }
                else
                {
                    Logger.i(TAG, "!! FAILED TO GET DPM SETTINGS !!");
                    prefsEditor.putString("sym_dpm_mode_config", Integer.toString(0));
                    prefsEditor.putString("sym_dpm_size_config", Integer.toString(0));
                }

                prefsEditor.commit();
            }
            catch( DecoderException ex) {
                Logger.e(TAG, "ex=" + ex.toString());
            }
        }


        //
        // Set function for DecodePreferences
        //
        void SetDecodingPreferences(boolean bDefault)
        {
            // Stores the decode timeout, the decode window corners, the centering mode, the debug
            // window switch, the search limit, the wait config and the multiread count. The window
            // values come from the decoder, or from fixed values if any of the three reads fails.
            // bDefault is not used.
            Logger.i(TAG,"SetDecodingPreferences++");

            boolean bOk = true;

            SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
            SharedPreferences.Editor prefsEditor = defaultSharedPrefs.edit();

            // Written before the decoder is queried, so it is stored on both paths.
            prefsEditor.putString("decoding_pref_decode_timeout", Integer.toString(10));

            int nMode = 0;
            int nDebugWindow = 0;
            DecodeWindowing.DecodeWindow myWindow = new DecodeWindowing.DecodeWindow();

            try {
                Logger.i(TAG, "getDecodeWindow");
                // All three reads share one try; a failure in any of them sends every window key
                // to the fixed branch, even if the earlier reads succeeded.
                m_Decoder.getDecodeWindow(myWindow);

                Logger.i(TAG, "getDecodeWindowMode");
                nMode = m_Decoder.getDecodeWindowMode();

                Logger.i(TAG, "getShowDecodeWindow");
                nDebugWindow = m_Decoder.getShowDecodeWindow();
            }
            catch( DecoderException e) {
                Logger.e(TAG, "SetDecodingPreferences ex=" + e.toString());
                bOk = false;
            }

            if( !bOk )
            {
                // If failed to get the values from the connected decoder,
                // use fixed values.
                prefsEditor.putString("decode_window_upper_left_x",  Integer.toString(386));
                prefsEditor.putString("decode_window_upper_left_y",  Integer.toString(290));
                prefsEditor.putString("decode_window_lower_right_x", Integer.toString(446));
                prefsEditor.putString("decode_window_lower_right_y", Integer.toString(350));
                // Default is no windowing
                prefsEditor.putBoolean("decode_centering_enable",  false);
                prefsEditor.putString("decode_centering_mode",  Integer.toString(0));

                // Default is debug window disabled
                prefsEditor.putBoolean("decode_debug_window_enable",  false);
            }
            else
            {
                prefsEditor.putString("decode_window_upper_left_x",  Integer.toString(myWindow.UpperLeftX));
                prefsEditor.putString("decode_window_upper_left_y",  Integer.toString(myWindow.UpperLeftY));
                prefsEditor.putString("decode_window_lower_right_x",  Integer.toString(myWindow.LowerRightX));
                prefsEditor.putString("decode_window_lower_right_y",  Integer.toString(myWindow.LowerRightY));

                // Centering is stored as enabled for any positive mode. For example, mode 4 stores
                // true with "4", and mode 0 stores false with "0".
                prefsEditor.putBoolean("decode_centering_enable",  nMode > 0);
                prefsEditor.putString("decode_centering_mode",  Integer.toString(nMode));

                prefsEditor.putBoolean("decode_debug_window_enable",  nDebugWindow > 0);
            }

            // SetDecodingSettings takes its attempt limit from decode_time_limit, not from this
            // key, and falls back to 800 when that key is absent.
            prefsEditor.putString("decode_search_limit",  Integer.toString(800));

            prefsEditor.putString("decode_wait_for_decode_config",  Integer.toString(0));

            prefsEditor.putString("decode_multiread_count",  Integer.toString(2));

            prefsEditor.commit();
        }

        //
        // Set function for ScanningPreferences
        //
        void SetScanningPreferences(boolean bDefault)
        {
            // Stores the lights mode, the decoder's current illumination intensity and the
            // exposure mode. Each key is committed right away, so if the intensity read throws,
            // lightsConfig is already saved and the later keys are not.
            try {
                Logger.i(TAG, "SetScanningPreferences++");

                SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
                SharedPreferences.Editor prefsEditor = defaultSharedPrefs.edit();

                prefsEditor.putString("lightsConfig", Integer.toString(3));
                prefsEditor.commit();

                prefsEditor.putString("IlluminationIntensity", Integer.toString(m_Decoder.getIlluminationIntensity()));
                prefsEditor.commit();

                prefsEditor.putString("ExposureModeSettings", Integer.toString(2));
                prefsEditor.commit();
            }
            catch (DecoderException ex) {
                Logger.e(TAG, "ex=" + ex.toString());
            }
        }

        //
        // Set function for SymbologySettings
        //
        void SetSymbologySettings() {
            // Pushes stored symbology preferences into the decoder, one ID from 0 to 99 at a time.
            // The first switch fetches the current config and chooses a mask: 7 to send flags and
            // lengths, 1 to send flags only, 0 for unlisted IDs. The second switch builds flags
            // from preferences, and setSymbologyConfig runs only when the mask is 7 or 1.
            Logger.i(TAG,"SetSymbologySettings++");

            // flags is reset on every ID, but min and max are not; with mask 1 they are never
            // copied into symConfig, so stale values only matter for IDs that use mask 7.
            int i = 0, min = 0, max = 0, flags=0;
            String minTemp, maxTemp;
            SymbologyConfig symConfig = new SymbologyConfig(0);
            // Hold the decoder's length range for the ID being processed. They fill in absent min
            // and max keys, and a failed range read leaves the previous ID's values in place.
            String strMinDefault = null, strMaxDefault = null;
            boolean bNotSupported = false;

            SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
            for (i = 0; i < 100; i++) {
                symConfig.symID = i;
                // default case means symbology not supported.
                flags = 0;
                switch (i) {
                    // symbologies with flags and length range
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                    case 7:
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 15:
                    case 17:
                    case 18:
                    case 26:
                    case 27:
                    case 31:
                    case 35:
                    case 36:
                    case 38:
                    case 39:
                    case 40:
                    case 47:
                    case 48:
                    case 49:
                        try {
                            // Reads the current config first so that fields this method does not
                            // set are sent back to the decoder unchanged.
                            m_Decoder.getSymbologyConfig(symConfig);

                            // The decoder's allowed length range becomes the fallback for absent
                            // sym_*_min and sym_*_max keys.
                            int min_default = m_Decoder.getSymbologyMinRange(i);
                            strMinDefault = Integer.toString(min_default);
                            int max_default = m_Decoder.getSymbologyMaxRange(i);
                            strMaxDefault = Integer.toString(max_default);
                        }catch(DecoderException e) {
                            Logger.e(TAG,"ex=" + e.toString());
                        }
                        symConfig.Mask = 7;
                        break;
                    // symbologies with flags only
                    case 9:
                    case 10:
                    case 16:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 28:
                    case 29:
                    case 30:
                    case 32:
                    case 33:
                    case 34:
                    case 43:
                    case 44:
                    case 45:
                    case 51:
                    case 53:
                        try {
                            m_Decoder.getSymbologyConfig(symConfig);
                        } catch (DecoderException e) {
                            Logger.e(TAG, "ex=" + e.toString());
                        }
                        // Mask 1 means only Flags is applied; MinLength and MaxLength are left as
                        // the decoder returned them.
                        symConfig.Mask = 1;
                        break;
                    default:
                        // Unlisted IDs get mask 0 below, so the second switch's result for them is
                        // never sent.
                        bNotSupported=true;
                        break;
                }

                if( bNotSupported )
                {
                    symConfig.Mask = 0;
                    bNotSupported = false;
                }

                switch (i){
                    case 0: // Aztec
                        // The bit values mirror the masks that SetSymbologyPreferences tests, so a
                        // preference round-trips to the same Flags bit.
                        flags |= defaultSharedPrefs.getBoolean("sym_aztec_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_aztec_min", strMinDefault);
                        // Integer.parseInt is applied to the stored string, or to the range
                        // default when the key is absent.
                        min = Integer.parseInt(minTemp);
                        maxTemp= defaultSharedPrefs.getString("sym_aztec_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 8: // Data Matrix
                        flags |= defaultSharedPrefs.getBoolean("sym_datamatrix_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_datamatrix_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp= defaultSharedPrefs.getString("sym_datamatrix_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 17: // QR
                        flags |= defaultSharedPrefs.getBoolean("sym_qr_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_qr_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_qr_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 12: // MaxiCode
                        flags |= defaultSharedPrefs.getBoolean("sym_maxicode_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_maxicode_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_maxicode_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 13: // MicroPDF
                        flags |= defaultSharedPrefs.getBoolean("sym_micropdf_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_micropdf_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_micropdf_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 15: // PDF417
                        flags |= defaultSharedPrefs.getBoolean("sym_pdf417_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_pdf417_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_pdf417_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 9: // EAN-8
                        flags |= defaultSharedPrefs.getBoolean("sym_ean8_enable", false )?1:0;
                        // Flags-only symbologies OR together their option bits. For example, EAN-8
                        // with enable and check transmit true gives 1 | 4 = 5, sent with mask 1.
                        flags |= defaultSharedPrefs.getBoolean("sym_ean8_check_transmit_enable", false )?4:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_ean8_addenda_separator_enable", false )?1024:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_ean8_2_digit_addenda_enable", false )?128:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_ean8_5_digit_addenda_enable", false )?256:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_ean8_addenda_required_enable", false )?512:0;
                        break;
                    case 10: // EAN-13
                        flags |= defaultSharedPrefs.getBoolean("sym_ean13_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_ean13_check_transmit_enable", false )?4:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_ean13_addenda_separator_enable", false )?1024:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_ean13_2_digit_addenda_enable", false )?128:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_ean13_5_digit_addenda_enable", false )?256:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_ean13_addenda_required_enable", false )?512:0;
                        break;
                    case 19: // UPC-A
                        flags |= defaultSharedPrefs.getBoolean("sym_upca_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upca_check_transmit_enable", false )?4:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upca_sys_num_transmit_enable", false )?64:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upca_addenda_separator_enable", false )?1024:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upca_2_digit_addenda_enable", false )?128:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upca_5_digit_addenda_enable", false )?256:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upca_addenda_required_enable", false )?512:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_translate_upca_to_ean13_enable", false )?0x00200000:0;
                        break;
                    case 20: // UPC-E0
                        flags |= defaultSharedPrefs.getBoolean("sym_upce0_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upce0_upce0_expanded_enable", false )?2048:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upce0_check_transmit_enable", false )?4:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upce0_sys_num_transmit_enable", false )?64:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upce0_addenda_separator_enable", false )?1024:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upce0_2_digit_addenda_enable", false )?128:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upce0_5_digit_addenda_enable", false )?256:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_upce0_addenda_required_enable", false )?512:0;
                        break;
                    case 21: // UPC-E1
                        flags |= defaultSharedPrefs.getBoolean("sym_upce1_upce1_enable", false )?4096:0;
                        break;
                    case 22: // ISBT
                        flags |= defaultSharedPrefs.getBoolean("sym_isbt_enable", false )?1:0;
                        break;
                    case 16: // Postnet
                        Logger.i(TAG, "Configure SYM_POSTNET");
                        String postal = defaultSharedPrefs.getString("sym_post_config", "0");
                        int new_postal = Integer.parseInt(postal);
                        // Postnet is enabled only when the single postal selector equals POSTNET
                        // (6). Its check-transmit bit is added independently of the selector.
                        flags |= (new_postal==POSTNET)?1:0;
                        Logger.i(TAG, "SYM_POSTNET postal_config = " + new_postal);
                        Logger.i(TAG, "SYM_POSTNET flags = " + flags);
                        flags |= defaultSharedPrefs.getBoolean("sym_postnet_check_transmit_enable", false )?4:0;
                        break;
                    case 24: // Canadian post
                        String temp = defaultSharedPrefs.getString("sym_post_config", "0");
                        int new_temp = Integer.parseInt(temp);
                        flags |= (new_temp==CANADIAN)?1:0;
                        break;
                    case 28: // Japan post
                        String j_post = defaultSharedPrefs.getString("sym_post_config", "0");
                        int j_temp= Integer.parseInt(j_post);
                        flags |= (j_temp==JAPAN_POST)?1:0;
                        break;
                    case 51: // US postals
                        String u_postal = defaultSharedPrefs.getString("sym_post_config", "0");
                        int u_temp = Integer.parseInt(u_postal);
                        flags |= (u_temp==US_POSTALS)?1:0;
                        break;
                    case 29: // Planet code
                        String p_postal = defaultSharedPrefs.getString("sym_post_config", "0");
                        int p_temp = Integer.parseInt(p_postal);
                        flags |= (p_temp==PLANETCODE)?1:0;
                        break;
                    case 25: // Australian post
                        String aus_postal = defaultSharedPrefs.getString("sym_post_config", "0");
                        int aus_temp= Integer.parseInt(aus_postal);
                        // Australian Post is enabled when the selector equals AUS_POST; interpret
                        // modes 1, 2 and 3 add one extra high bit each, and any other value adds
                        // none.
                        flags |= (aus_temp==AUS_POST)?1:0;

                        // bar output is read but not applied to the flags
                        defaultSharedPrefs.getBoolean("sym_auspost_bar_output_enable", false );

                        String interp_mode_string = defaultSharedPrefs.getString("sym_aus_interpret_mode", "0");
                        int interp_mode = Integer.parseInt(interp_mode_string);
                        switch( interp_mode )
                        {
                            case 1:
                                flags |= 0x00100000;
                                break;
                            case 2:
                                flags |= 0x00200000;
                                break;
                            case 3:
                                flags |= 0x00400000;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2: // Code 11
                        flags |= defaultSharedPrefs.getBoolean("sym_code11_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_code11_check_enable", false )?2:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_code11_check_transmit", false )?4:0;
                        minTemp = defaultSharedPrefs.getString("sym_code11_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_code11_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 3: // Code 128
                        flags |= defaultSharedPrefs.getBoolean("sym_code128_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_code128_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_code128_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 4: // Code 39
                        flags |= defaultSharedPrefs.getBoolean("sym_code39_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_code39_check_enable", false )?2:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_code39_check_transmit_enable", false )?4:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_code39_start_stop_transmit_enable", false )?8:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_code39_append_enable", false )?16:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_code39_fullascii_enable", false )?32:0;
                        minTemp = defaultSharedPrefs.getString("sym_code39_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_code39_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    // These IDs have no first-switch case, so their mask is already 0 and nothing
                    // is sent for them.
                    case 5:
                    case 37:
                    case 41:
                    case 42:
                    case 46:
                        break;
                    case 6: // Code 93
                        flags |= defaultSharedPrefs.getBoolean("sym_code93_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_code93_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_code93_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 1: // Codabar
                        flags |= defaultSharedPrefs.getBoolean("sym_codabar_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_codabar_check_enable", false )?2:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_codabar_check_transmit_enable", false )?4:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_codabar_start_stop_transmit_enable", false )?8:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_codabar_concatenate_enable", false )?0x20000000:0;
                        minTemp = defaultSharedPrefs.getString("sym_codabar_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_codabar_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 31: // MSI
                        flags |= defaultSharedPrefs.getBoolean("sym_msi_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_msi_check_enable", false )?2:0;
                        Logger.i(TAG, "sym msi flags = " + flags);
                        minTemp = defaultSharedPrefs.getString("sym_msi_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_msi_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 7: // Composite
                        flags |= defaultSharedPrefs.getBoolean("sym_composite_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_composite_upc_enable", false )?0x00002000:0;
                        minTemp = defaultSharedPrefs.getString("sym_composite_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_composite_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 11: // Interleaved 2 of 5
                        flags |= defaultSharedPrefs.getBoolean("sym_int25_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_int25_check_enable", false )?2:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_int25_check_transmit_enable", false )?4:0;
                        minTemp = defaultSharedPrefs.getString("sym_int25_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_int25_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 26: // IATA 2 of 5
                        flags |= defaultSharedPrefs.getBoolean("sym_iata25_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_iata25_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_iata25_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 27: // Codablock
                        flags |= defaultSharedPrefs.getBoolean("sym_codablock_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_codablock_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_codablock_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 32: // TLC39
                        flags |= defaultSharedPrefs.getBoolean("sym_tlcode39_enable", false )?1:0;
                        break;
                    case 33: // Trioptic
                        flags |= defaultSharedPrefs.getBoolean("sym_trioptic_enable", false )?1:0;
                        break;
                    case 34: // Code 32
                        flags |= defaultSharedPrefs.getBoolean("sym_code32_enable", false )?1:0;
                        break;
                    case 35: // Straight 2 of 5
                        flags |= defaultSharedPrefs.getBoolean("sym_strt25_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_strt25_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_strt25_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 43: // Coupon code
                        flags |= defaultSharedPrefs.getBoolean("sym_couponcode_enable", false )?1:0;
                        break;
                    case 44: // USPS 4-state
                        String u_temp4 = defaultSharedPrefs.getString("sym_post_config", "0");
                        int u_postal4 = Integer.parseInt(u_temp4);
                        flags |= (u_postal4==USPS_4_STATE)?1:0;
                        break;
                    case 45: // UPU 4-state
                        String e_temp4 = defaultSharedPrefs.getString("sym_post_config", "0");
                        int e_postal4 = Integer.parseInt(e_temp4);
                        flags |= (e_postal4==UPU_4_STATE)?1:0;
                        break;
                    case 23: // Royal Mail
                        String c_temp4 = defaultSharedPrefs.getString("sym_post_config", "0");
                        int c_postal4 = Integer.parseInt(c_temp4);
                        flags |= (c_postal4==ROYAL_MAIL)?1:0;
                        break;
                    case 30: // KIX
                        String kix_temp4 = defaultSharedPrefs.getString("sym_post_config", "0");
                        int kix_postal4 = Integer.parseInt(kix_temp4);
                        flags |= (kix_postal4==KIX)?1:0;
                        break;
                    case 36: // Matrix 2 of 5
                        flags |= defaultSharedPrefs.getBoolean("sym_matrix25_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_matrix25_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_matrix25_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 40: // Telepen
                        flags |= defaultSharedPrefs.getBoolean("sym_telepen_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_telepen_telepen_old_style_enable", false )?0x04000000:0;
                        minTemp = defaultSharedPrefs.getString("sym_telepen_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_telepen_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 38: // China Post
                        flags |= defaultSharedPrefs.getBoolean("sym_chinapost_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_chinapost_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_chinapost_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 39: // Korea Post
                        flags |= defaultSharedPrefs.getBoolean("sym_koreapost_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_koreapost_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_koreapost_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 47: // GS1-128
                        flags |= defaultSharedPrefs.getBoolean("sym_gs1_128_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_gs1_128_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_gs1_128_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 48: // Han Xin
                        flags |= defaultSharedPrefs.getBoolean("sym_hanxin_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_hanxin_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_hanxin_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 18: // RSS
                        // RSS has no plain enable bit; each of the three variants has its own high
                        // bit, so all three false gives Flags 0.
                        flags |= defaultSharedPrefs.getBoolean("sym_rss_rss_enable", false )?0x02000000:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_rss_rsl_enable", false )?0x01000000:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_rss_rse_enable", false )?0x00800000:0;
                        minTemp = defaultSharedPrefs.getString("sym_rss_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_rss_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    case 53: // Digimarc
                        flags |= defaultSharedPrefs.getBoolean("sym_digimarc_enable", false )?1:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_digimarc_compatible_enable", false )?0:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_digimarc_enhanced_enable", false )?0x01000000:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_digimarc_native_enable", false )?0x02000000:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_digimarc_payload_enable", false )?0x03000000:0;
                        flags |= defaultSharedPrefs.getBoolean("sym_digimarc_mode_enable", false )?512:0;
                        break;
                    case 49: // Grid Matrix
                        flags |= defaultSharedPrefs.getBoolean("sym_gridmatrix_enable", false )?1:0;
                        minTemp = defaultSharedPrefs.getString("sym_gridmatrix_min", strMinDefault);
                        min = Integer.parseInt(minTemp);
                        maxTemp = defaultSharedPrefs.getString("sym_gridmatrix_max", strMaxDefault);
                        max = Integer.parseInt(maxTemp);
                        break;
                    // Any ID with no case here has its mask zeroed again, so an ID listed in the
                    // first switch but missing here is not sent either.
                    default:
                        symConfig.Mask = 0;
                        break;
                }

                // For example, Code 128 stored as enabled with min "1" and max "48" is sent as
                // Flags 1, MinLength 1, MaxLength 48.
                if( symConfig.Mask == 7){
                    symConfig.Flags = flags;
                    symConfig.MinLength = min;
                    symConfig.MaxLength = max;
                    try {
                        Logger.e("TAG","SetSymbologySettings: 22 设置扫描头参数 "+flags);
                        m_Decoder.setSymbologyConfig(symConfig);
                    }catch (DecoderException e) {
                        Logger.i(TAG, "1 EXCEPTION SYMID = " + i);
                    }
                }
                else if( symConfig.Mask == 1){
                    // Only Flags is overwritten, so the lengths read from the decoder go back to
                    // it unchanged.
                    symConfig.Flags = flags;
                    try {
                        Logger.e("TAG","SetSymbologySettings: 33 设置扫描头参数 "+flags);
                        m_Decoder.setSymbologyConfig(symConfig);
                    }catch (DecoderException e) {
                        Logger.i(TAG, "2 EXCEPTION SYMID = " + i);
                    }
                }
            }

            Logger.i(TAG,"SetSymbologySettings--");
        }

        //
        // Set function for OCR Settings
        //
        void SetOcrSettings() {

            // Reads the OCR mode, template selection and user template string from preferences,
            // parses the string into bytes, and applies all three to the decoder in that order. A
            // decoder exception stops the remaining calls and is logged.
            Logger.i(TAG,"SetOcrSettings++");

            SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());

            String mode = defaultSharedPrefs.getString("sym_ocr_mode_config", "0");
            int ocr_mode = Integer.parseInt(mode);

            // The default here is "0", whereas the stored fallback written by the preference
            // methods is "1".
            mode = defaultSharedPrefs.getString("sym_ocr_template_config", "0");
            int ocr_template = Integer.parseInt(mode);

            String user_defined_template = defaultSharedPrefs.getString("sym_ocr_user_template", "1,3,7,7,7,7,7,7,7,7,0");

            // Split on commas without trimming, so each piece must be a plain signed decimal
            // between -128 and 127 for Byte.parseByte.
            String[] separated = user_defined_template.split(",");

            byte[] ocr_user_defined_template = new byte[separated.length];

            int i = 0;
            // The loop runs at least once, which matches split always returning at least one
            // element.
            do
            {
                byte temp = Byte.parseByte(separated[i]);
                ocr_user_defined_template[i] = temp;
                i = i + 1;
            } while( i != separated.length );

            Logger.i(TAG, "ocr mode = " + ocr_mode);
            Logger.i(TAG, "ocr template config = " + ocr_template);
            Logger.i(TAG, "ocr user template string = " + user_defined_template);
            for( i = 0; i < ocr_user_defined_template.length; i++ )
            {
                Logger.i(TAG, "ocr user template bytes[" + i + "] = " + ocr_user_defined_template[i]);
            }

            try {
                m_Decoder.setOCRMode(ocr_mode);
                m_Decoder.setOCRTemplates(ocr_template);
                m_Decoder.setOCRUserTemplate(ocr_user_defined_template);
            }
            catch( Exception ex) {
                Logger.e(TAG, "ex=" + ex.toString());
            }

            Logger.i(TAG,"SetOcrSettings--");
        }

        //
        // Set function for DPM Settings
        //
        void SetDPMSettings() {

            // Parses the DPM mode and reflective size from preferences, both defaulting to "0",
            // and applies the mode before the size; a failure in the mode call skips the size.
            Logger.i(TAG, "SetDPMSettings++");

            SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());

            String mode = defaultSharedPrefs.getString("sym_dpm_mode_config", "0");
            int dpm_mode = Integer.parseInt(mode);

            mode = defaultSharedPrefs.getString("sym_dpm_size_config", "0");
            int dpm_size = Integer.parseInt(mode);

            Logger.i(TAG, "dpm mode = " + dpm_mode);
            Logger.i(TAG, "dpm mode = " + dpm_size);

            try {
                m_Decoder.setDPMMode(dpm_mode);
                m_Decoder.setDPMReflectiveSize(dpm_size);
            }
            catch( Exception ex) {
                Logger.e(TAG, "ex=" + ex.toString());
            }

            Logger.i(TAG,"SetDPMSettings--");
        }

        /**
         * Applies the stored decode-window settings and the attempt limit. Parse errors and
         * decoder errors are caught together, so any failure skips every step after it, including
         * the attempt limit.
         */
        void SetDecodingSettings() {

            Logger.i(TAG, "SetDecodingSettings++");

            try {

                SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());

                DecodeWindowing.DecodeWindow myWindow = new DecodeWindowing.DecodeWindow();
                int nMode = 0;
                Logger.i(TAG, "nMode = " + nMode);

                boolean enable_windowing = defaultSharedPrefs.getBoolean("decode_centering_enable", false);

                // Defaults to "2" when the key is absent, while SetDecodingPreferences writes
                // either "0" or the decoder's own mode.
                String centering_mode = defaultSharedPrefs.getString("decode_centering_mode", "2");
                nMode = Integer.parseInt(centering_mode);

                String x;
                x = defaultSharedPrefs.getString("decode_window_upper_left_x", "0");
                myWindow.UpperLeftX = Integer.parseInt(x);

                x = defaultSharedPrefs.getString("decode_window_upper_left_y", "0");
                myWindow.UpperLeftY = Integer.parseInt(x);

                x = defaultSharedPrefs.getString("decode_window_lower_right_x", "0");
                myWindow.LowerRightX = Integer.parseInt(x);

                x = defaultSharedPrefs.getString("decode_window_lower_right_y", "0");
                myWindow.LowerRightY = Integer.parseInt(x);

                boolean bDebugWindowMode = defaultSharedPrefs.getBoolean("decode_debug_window_enable", false);


                // Only an enabled centering setting sends the window coordinates and the debug
                // window switch; when disabled, just the stored mode is sent.
                if( enable_windowing )
                {
                    Logger.i(TAG, "Centering is enabled");

                    // enable the mode
                    Logger.i(TAG, "enable the mode... nMode = " + nMode);
                    m_Decoder.setDecodeWindowMode(nMode);

                    // set the window
                    Logger.i(TAG, "set the window... myWindow.UpperLeftX = " + myWindow.UpperLeftX);
                    m_Decoder.setDecodeWindow(myWindow);

                    // set the debug window
                    Logger.i(TAG, "set the debug window");

                    // nMode is reused here as the debug window switch: 1 when the preference is
                    // set, 0 otherwise.
                    nMode = 0;
                    if( bDebugWindowMode )
                    {
                        nMode = 1;
                    }
                    m_Decoder.setShowDecodeWindow(nMode);
                }
                else
                {
                    // windowing disabled: only set the mode
                    m_Decoder.setDecodeWindowMode(nMode);
                }


                // For example, when decode_time_limit is absent the limit sent is 800.
                String decode_time_limit_string= defaultSharedPrefs.getString("decode_time_limit", "800");
                m_Decoder.setDecodeAttemptLimit(Integer.parseInt(decode_time_limit_string));
            }
            catch( Exception ex) {
                Logger.e(TAG, "ex=" + ex.toString());
            }
        }

        //
        // Set function for ScanningSettings
        //
        void SetScanningSettings() {

            // Applies the stored lights mode, illumination intensity and exposure mode in that
            // order, with defaults of 3, 80 and 2. Any parse or decoder exception stops the
            // remaining calls and is logged.
            try {
                Logger.i(TAG, "SetScanningSettings++");

                SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());

                int myLightsMode = 0x03;
                Logger.i(TAG, "myLightsMode = " + myLightsMode);
                String lightsModeString = defaultSharedPrefs.getString( "lightsConfig", "3");
                myLightsMode = Integer.parseInt(lightsModeString);
                // The initial 0x03 is replaced by the parsed preference before use; the "3"
                // default covers an absent key.
                m_Decoder.setLightsMode(myLightsMode);

                String current = defaultSharedPrefs.getString("IlluminationIntensity","80" );
                m_Decoder.setIlluminationIntensity(Integer.parseInt(current));

                String exposureMode = defaultSharedPrefs.getString("ExposureModeSettings", "2");
                int g_exposureMode = Integer.parseInt(exposureMode);
                m_Decoder.setExposureMode(g_exposureMode);

                return;
            } catch( Exception ex) {
                Logger.e(TAG, "SetScanningSettings ex=" + ex.toString());
            }
            return;

        }

        //
        // Reset symbology settings to defaults
        //
        void ResetSettings() {
            // Restores the decoder's symbology defaults and then rewrites the sym_* preferences
            // from the decoder's current config, which now holds those defaults.
            try {
                m_Decoder.setSymbologyDefaults(100);
            } catch(DecoderException e) {
                Logger.e(TAG, "ResetSettings ex=" + e.toString());
                // On failure the preferences are left untouched, so they still describe the
                // settings in place before the reset.
                return;
            }

            // bDefault false reads the current config, which now holds the values just restored.
            SetSymbologyPreferences(false);
        }
    }//endclass


}
