/*
 * Drives a Zebra decoder through the ZebraScanner library as one shared singleton. open() powers
 * up and configures the reader. initParameter() syncs symbology settings between the default
 * SharedPreferences and the device, and startScan() and stopScan() begin and end decoding. Results
 * arrive asynchronously in DecodeCallback.onDecodeComplete, which wraps them in BarcodeInfo and
 * passes them to the registered IBarcodeScanCallbank. The flags IsOpen, IsScanning and
 * IsContinuousScan are shared by the synchronized control methods and the callback, and they
 * decide what each call may do; the expected order is open(), then initParameter() and scans, then
 * close().
 */
package com.hc.hckeyboardhelper.barcode2d;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallbank;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanZebra;
import com.hc.hckeyboardhelper.util.Logger;
import com.zebra.zebrascanner.ZebraScanner;
import com.zebra.zebrascanner.ZebraUtils;

//****************************************************************************
//Zebra 2D\u626b\u63cf\u5934.
//****************************************************************************
public class BarcodeZebra extends BaseBarcode implements IBarcodeScanZebra{
    /**
     * Created eagerly when the class loads, and the constructor is private, so getInstance()
     * always returns this one object and every caller shares the same reader state and flags.
     */
    private static BarcodeZebra barcodeZebra = new BarcodeZebra();    //\u5b9e\u4f8b
    /**
     * Created in open() together with the scanner, and used only to turn a symbology number into a
     * type name for BarcodeInfo.typeName.
     */
    private ZebraUtils mZebraUtils;
    /**
     * Stays null until openScanner succeeds in open(), and a failed open sets it back to null;
     * each method that uses it checks for null first.
     */
    private ZebraScanner mZebraScanner = null;      //\u6700\u6838\u5fc3\u7684\u626b\u63cf\u5b9e\u4f8b

    /**
     * True only between a successful open() and the next close(); startDecode and setNumParameter
     * refuse to act while it is false.
     */
    private  boolean IsOpen = false;
    private String TAG = "BarcodeZebra";

    /**
     * A single instance, registered with the scanner in open(); as an inner class it reads and
     * clears the flags of this object directly.
     */
    private DecodeCallback decodeCallback = new DecodeCallback();
    /**
     * Receiver of every decode outcome; when null, results are dropped, but the continuous-scan
     * logic in onDecodeComplete still runs.
     */
    private  IBarcodeScanCallbank iBarcodeScanCallbank=null;
    /**
     * Set when startScan issues a decode; onDecodeComplete subtracts it from the current time to
     * fill decodingTime, so a start at 1000 ms and a result at 1350 ms gives 350.
     */
    private long startTime=0;
    /**
     * Written only when the scanner reports length -3, which carries a count in the symbology
     * argument; the value is then logged with the next successful decode.
     */
    private int decCount=0;
    /**
     * Set by startScan after decoding starts. It is cleared by stopScan, by a failed start, or by
     * onDecodeComplete when no further continuous round follows; while it is true, a second
     * single-scan trigger is refused.
     */
    private boolean IsScanning = false;  //\u662f\u5426\u5728\u626b\u63cf\u72b6\u6001
    /**
     * Raised by startScan when HelperConfig asks for continuous scanning; while it is true,
     * startScan acts as a stop toggle and onDecodeComplete queues another round.
     */
    private boolean IsContinuousScan=false;   //\u662f\u5426\u5728\u8fde\u7eed\u626b\u63cf\u72b6\u6001
    /**
     * Holds the SharedPreferences read and write logic; its methods call back into setNumParameter
     * and getNumParameter of this instance, so they need the reader open.
     */
    private ParameterManage   parameterManage = new ParameterManage();

    /**
     * Private so that the static barcodeZebra field is the only instance.
     */
    private BarcodeZebra(){

    }

    /**
     * Issues the raw start-decode command without touching IsScanning or startTime. Returns true
     * only when the reader is open, the scanner object exists and sdlApiStartDecode returns 0.
     */
    @Override
    public boolean startDecode(){
        // Clearing both flags here keeps a later startScan from being blocked by a scan that never
        // began.
        if(!IsOpen)   {
            Logger.d(TAG, "startDecode()2d \u6ca1\u6709\u6253\u5f00!");
            IsScanning =false;
            IsContinuousScan=false;
            return false;
        }
        if (mZebraScanner != null) {
            int nRet = mZebraScanner.sdlApiStartDecode();
            // Any non-zero code counts as failure; both flags are reset so the state matches a
            // reader that is not decoding.
            if (nRet != 0) {
                Logger.d(TAG, "startDecode() \u5f00\u59cb\u626b\u63cf\u5931\u8d25 result=" + nRet);
                IsScanning =false;
                IsContinuousScan=false;
                return false;
            }
        } else {
            // This branch reports failure and leaves the flags as they are.
            Logger.d(TAG, "startScan mZebraScanner==null");
            return false;
        }
        return true;
    }

    /**
     * Static accessor for the single eagerly created instance; it never returns null.
     */
    public static BarcodeZebra getInstance(){
        return barcodeZebra;
    }

    /**
     * Synchronized with stopScan, open and close, so the flag checks and updates here do not
     * interleave with those methods. The order of checks matters. A trigger during continuous
     * scanning stops it and returns true. A trigger during a single scan is ignored and returns
     * false. Otherwise a new decode starts.
     */
    @Override
    public   synchronized boolean startScan(){
        if(IsContinuousScan) {
            //\u8fde\u7eed\u626b\u63cf\u4e2d\uff0c\u518d\u6b21\u89e6\u53d1\u5219\u505c\u6b62\u626b\u63cf
            stopScan();
            return true;
        }
        if(IsScanning){
            Logger.d(TAG, "startScan() \u8fd8\u5728\u626b\u63cf\u4e2d\uff0c\u91cd\u590d\u89e6\u53d1\u626b\u63cf\u4e0d\u6267\u884c!");
            return false;
        }
        // IsContinuousScan is raised before startDecode so that a failed start, which clears both
        // flags, leaves no stale continuous state behind.
        if(HelperConfig.getHelperConfig().getContinuousScan()){
            IsContinuousScan =true;
        }
        if (!startDecode()){
            return false;
        }
        // IsScanning is set only after the start succeeds; setting it earlier would leave it true
        // after a failure and block every later trigger.
        IsScanning =true;
        // Recorded after the decode is issued, so decodingTime in the results measures from this
        // point.
        startTime=System.currentTimeMillis();
        return true;
    }
    /**
     * Returns false with no side effects when nothing is scanning, so repeating a stop does
     * nothing.
     */
    @Override
    public synchronized boolean stopScan(){
        if(!IsScanning){
            Logger.d(TAG,"stopScan() \u6ca1\u6709\u626b\u63cf\uff0c\u4e0d\u6267\u884c\u505c\u6b62\u626b\u63cf!");
            return false;
        }
        // Removing any queued MSG_START_DECODER and clearing IsContinuousScan means a round that
        // onDecodeComplete queued is not delivered after this stop, and no new one is queued.
        workHandler.removeMessages(MSG_START_DECODER);
        IsContinuousScan=false;
        if (mZebraScanner != null) {
            int nRet=mZebraScanner.sdlApiStopDecode();
            // A non-zero stop code still clears IsScanning so the next startScan is not blocked,
            // but the method reports false.
            if( nRet != 0 ) {
                Logger.d(TAG, "stopScan() \u505c\u6b62\u626b\u63cf\u5931\u8d25 result=" + nRet);
                IsScanning =false;
                return false;
            }
        }else{
            // With no scanner object there is nothing to stop; the flag is still cleared below and
            // true is returned.
            Logger.d(TAG, "stopScan mZebraScanner==null");
        }
        IsScanning=false;
        return true;
    }
    /**
     * Calling it again while open returns true at once. On success the reader is configured, the
     * callback registered and the firmware version logged. On failure the scanner reference is
     * dropped and IsOpen stays false.
     */
    @Override
    public   synchronized boolean open(){
        if(IsOpen){
            Logger.d(TAG,"2D\u5df2\u7ecf\u4e0a\u7535,\u4e0d\u91cd\u590d\u6267\u884c!");
            return true;
        }
        // A fresh scanner and utility object are made on each real open, including after close(),
        // which leaves the old references in place.
        mZebraScanner = new ZebraScanner();
        mZebraUtils = new ZebraUtils();
        // openScanner(2) must return 0; any other code is logged and treated as failure.
        int nRet = mZebraScanner.openScanner(2);
        // Nulling the field on failure sends later calls down their null branches instead of using
        // a scanner that never opened.
        if(  nRet != 0 ){
            mZebraScanner = null;
            Logger.d(TAG, "4710 \u521d\u59cb\u5316\u5931\u8d25 = " + nRet);
            return false;
        }
        //\u8bbe\u7f6e\u4eae\u5ea6\uff0c\u5b9e\u6d4b\u503c\u8d8a\u5927 \u8d8a\u4eae
        mZebraScanner.sdlApiSetNumParameter(764, 5);
        //\u8bbe\u7f6e\u8bc6\u522b\u8d85\u65f6\u53c2\u6570
        mZebraScanner.sdlApiSetNumParameter(136, 0x03);
        // The two parameter writes just above call the scanner directly because setNumParameter
        // refuses every write until IsOpen is set below. The first uses the same id as
        // ZebraParameter.ILLUMINATION_POWER_LEVEL. The second uses the id that setTimeOut later
        // overwrites.
        mZebraScanner.setDecodeCallback(decodeCallback);
        Logger.d(TAG,"4710 \u521d\u59cb\u5316\u6210\u529f = " + mZebraScanner.stringFromJNI());
        // IsOpen is raised before getFirmwareVersion runs, because that method returns null while
        // the reader counts as closed.
        IsOpen =true;
        IsScanning =false;
        getFirmwareVersion();
        return true;
    }
    /**
     * Queued MSG_START_DECODER messages are removed before the open check, so they are cleared
     * even when the reader is already closed. The result of sdlApiClose is only logged, and close
     * always returns true.
     */
    @Override
    public synchronized boolean close(){
        Logger.d(TAG,"close()");

        workHandler.removeMessages(MSG_START_DECODER);
        if(!IsOpen) {
            Logger.d(TAG, "2D\u5df2\u7ecf\u4e0b\u7535,\u4e0d\u91cd\u590d\u6267\u884c!");
            return true;
        }
        // Only the scanner handle is closed; the mZebraScanner and mZebraUtils references stay set
        // until the next open() replaces them.
        if (mZebraScanner != null ) {
            int nRet=mZebraScanner.sdlApiClose();
            Logger.d(TAG,"4710 close result= "+nRet);
        }
        // Clearing IsContinuousScan stops onDecodeComplete from queuing another round if a
        // callback arrives after close.
        IsContinuousScan=false;
        IsOpen=false;
        return true;
    }
    /**
     * Replaces any earlier receiver; passing null makes onDecodeComplete skip result delivery.
     */
    @Override
    public  void setBarcodeScanCallbank(IBarcodeScanCallbank iBarcodeScanCallbank){
        this.iBarcodeScanCallbank=iBarcodeScanCallbank;
    }

    @Override
    public boolean isOpen() {
        return IsOpen;
    }

    /**
     * Needs a successful open() first, since every write goes through setNumParameter, which
     * returns -1 while closed. On the first run, HelperConfig's first-run flag is cleared and the
     * reader's current values are copied into preferences. On later runs the stored preferences
     * are pushed to the reader. Both paths then reapply decode-centre and timeout from
     * HelperConfig. Returns true whatever the individual writes return.
     */
    @Override
    public boolean initParameter(){
        Logger.d(TAG,"\u521d\u59cb\u5316\u53c2\u6570!");
        if(HelperConfig.getHelperConfig().isFirst()){
            Logger.d(TAG,"\u7b2c\u4e00\u6b21\u52a0\u8f7d\u53c2\u6570!");
            HelperConfig.getHelperConfig().setFirst(false);
            // The first run reads from the device into preferences rather than the other way
            // round, so the stored preferences start out matching the reader.
            parameterManage.SetSymbologySharedPreferencesDefault(HCAppliction.getAppContext());
        }else{
            // Later runs push the stored preferences back to the reader through ParameterManage.
            parameterManage.SetSymbologySharedPreferences(HCAppliction.getAppContext());
        }
        // Both calls go through setNumParameter, so they take effect only while the reader is
        // open; the timeout is clamped as setTimeOut describes.
        setDecodeCenter(HelperConfig.helperConfig.getIsDecodeCenter());
        setTimeOut(HelperConfig.getHelperConfig().getTimeOut());
        return true;
    }
    /** \u8bc6\u522b\u8d85\u65f6\u8bbe\u7f6e \u6700\u5c0f500 \u6700\u5927\u4e3a9900\uff0c\u6b65\u957f\u4e3a10*/
    @Override
    public boolean setTimeOut(int t){
        // Clamps t to 500..9900, then writes t / 10 using integer division. So 3000 gives 300, 200
        // is raised to 500 and gives 50, 12000 is cut to 9900 and gives 990, and 1234 gives 123.
        // Returns true even when the write fails or the reader is closed.
        if(t<500){
            t=500;
        }else if(t>9900){
            t=9900;
        }
        setNumParameter(136, t / 10);
        return  true;
    }
    //\u4e2d\u5fc3\u89e3\u7801
    @Override
    public boolean setDecodeCenter(boolean result){
        // true is written as 2 and false as 0. The result is true only when setNumParameter
        // returns 0, so it is false whenever the reader is closed.
        int valueTemp = result ? 2 : 0;
        int rc=setNumParameter(402, valueTemp);
        if(rc==0){
            return true;
        }else{
            return false;
        }
    }
    @Override
    public boolean isScanning(){
        // Reflects IsScanning, which stays true between continuous rounds while a
        // MSG_START_DECODER is queued.
        return IsScanning;
    }
    @Override
    public String getFirmwareVersion(){
        // Returns null when the reader is closed or no scanner object exists; otherwise it returns
        // the scanner's string property. open() calls it only for the log line.
        Logger.d(TAG,"getFirmwareVersion()");
        if(!IsOpen) {
            Logger.d(TAG, "2D\u6ca1\u6709\u4e0a\u7535!");
            return null;
        }
        String ret=null;
        if (mZebraScanner != null) {
            ret=mZebraScanner.sdlApiGetStrProperty(7);
            Logger.d(TAG,"FirmwareVersion result= "+ret);
        }
        return  ret;
    }

    /***\u83b7\u53d6\u53c2\u6570\u7684\u503c*/
    @Override
    public int getNumParameter(int dwParameter){
        // Unlike setNumParameter, this checks only for a scanner object, not IsOpen, so it still
        // queries a scanner reference left in place by close(). Returns -1 when there is no
        // scanner, which callers cannot tell apart from a real value of -1.
        if (mZebraScanner != null) {
            int value=mZebraScanner.sdlApiGetNumParameter(dwParameter);
            Logger.d(TAG, "getNumParameter dwParameter=" + dwParameter + "  value=" + value);
            return value;
        }else{
            Logger.d(TAG,"setNumParameter mZebraScanner==null");
            return -1;
        }
    }
    //\u8bbe\u7f6e\u53c2\u6570dwParameter \u4e3adwValue \u8fd4\u56de\u8bbe\u7f6e\u7ed3\u679c 0\u6210\u529f \u5176\u4ed6\u5931\u8d25
    @Override
    public int setNumParameter(int dwParameter,int dwValue){
        // Returns 0 on success, any other code from sdlApiSetNumParameter as is, and -1 when the
        // reader is closed or missing. The closed check comes first, so nothing is logged in that
        // case.
        if(!IsOpen){
            return -1;
        }
        int ret=0;
        if (mZebraScanner != null) {
            ret = mZebraScanner.sdlApiSetNumParameter(dwParameter, dwValue);
            Logger.d(TAG, "setNumParameter dwParameter=" + dwParameter + "  dwValue=" + dwValue + " ret=" + ret);
        } else {
            Logger.d(TAG, "setNumParameter mZebraScanner==null");
            ret = -1;
        }
        return ret;
    }

    //region \u63a5\u6536\u6570\u636e\u5904\u7406\u5c42
    class DecodeCallback implements ZebraScanner.DecodeCallback {
        /**
         * Runs on whatever thread the scanner library uses and is not synchronized, so it reads
         * and writes IsScanning and IsContinuousScan without the lock the control methods hold.
         * length selects the case. -3 is a count report, a positive length is decoded data, and 0,
         * -1, -2 or any other negative is a no-read outcome.
         */
        @Override
        public void onDecodeComplete(int symbology, int length, byte[] data,
                                     ZebraScanner reader) {
            // A -3 report stores the count and returns before any result is sent and before the
            // continuous-scan logic, so IsScanning is left unchanged.
            if (length == -3) {
                decCount = symbology;
                return;
            }
            // For a successful decode, the raw data, the symbology and its type name go into a new
            // BarcodeInfo marked STATE_SUCCESS.
            if (length > 0) {
                Logger.i(TAG, "Decode Success decCount=" + decCount);
                long decodingTime = System.currentTimeMillis() - startTime;
                if(iBarcodeScanCallbank!=null) {
                    BarcodeInfo barcodeInfo = new BarcodeInfo();
                    barcodeInfo.byteData = data;
                    barcodeInfo.type = symbology;
                    barcodeInfo.typeName=mZebraUtils.getBarcodeTypeName(symbology);
                    barcodeInfo.state = BarcodeInfo.STATE_SUCCESS;
                    // Elapsed milliseconds since startTime, narrowed from long to int.
                    barcodeInfo.decodingTime=(int)decodingTime;
                    iBarcodeScanCallbank.onScanResult(barcodeInfo);
                }
            } else {
                // Every non-positive length still gives the receiver a result with the elapsed
                // time. -1 maps to STATE_CANCEL, 0 to STATE_TIMEOUT, and -2 and all other values
                // to STATE_FAILURE.
                if (iBarcodeScanCallbank != null) switch (length) {
                    case -1:
                        Logger.d(TAG, "No Decode : decode cancelled");
                        iBarcodeScanCallbank.onScanResult(new BarcodeInfo(BarcodeInfo.STATE_CANCEL, (int)(System.currentTimeMillis() - startTime)));
                        break;
                    case 0:
                        Logger.d(TAG, "No Decode : decode timed out");
                        iBarcodeScanCallbank.onScanResult(new BarcodeInfo(BarcodeInfo.STATE_TIMEOUT, (int)(System.currentTimeMillis() - startTime)));
                        break;
                    case -2:
                        iBarcodeScanCallbank.onScanResult(new BarcodeInfo(BarcodeInfo.STATE_FAILURE, (int)(System.currentTimeMillis() - startTime)));
                        break;
                    default:
                        iBarcodeScanCallbank.onScanResult(new BarcodeInfo(BarcodeInfo.STATE_FAILURE, (int)(System.currentTimeMillis() - startTime)));
                }
            }
            // Both the HelperConfig setting and IsContinuousScan must hold; stopScan and close
            // clear the latter, so a stop during a round prevents the next one. When both hold,
            // MSG_START_DECODER is queued after the configured interval and IsScanning stays true,
            // which keeps a second startScan from starting a parallel decode. Otherwise IsScanning
            // is cleared and the scan is over.
            if(HelperConfig.getHelperConfig().getContinuousScan()&&IsContinuousScan){
                Logger.d(TAG,"\u51c6\u5907\u4e0b\u4e00\u6b21\u626b\u63cf!");
                workHandler.sendEmptyMessageDelayed(MSG_START_DECODER, HelperConfig.getHelperConfig().getContinuousScanInterval());
            }else{
                IsScanning =false;
            }
        }

        /**
         * Events are only logged; codes 5, 6 and 7 get their own message, and no state changes.
         */
        @Override
        public void onEvent(int event, int info, byte[] data,
                            ZebraScanner reader) {
            switch (event) {
                case 5:
                    Logger.d(TAG, "Scan Mode Changed Event");
                    break;
                case 7:
                    Logger.d(TAG, "Reset Event");
                    break;
                case 6:
                    Logger.d(TAG, "Motion Detect Event");
                    break;
                default:
                    break;
            }
        }
    }
    //endregion

    public class ZebraParameter {
        /*****AZTEC*/
        private static final int AZTEC = 574;
        /*****CODABAR*/
        private static final int CODABAR = 7;
        /**
         * Each constant is a numeric parameter id passed to setNumParameter and getNumParameter.
         * The fields are private, but ParameterManage can read them because both classes are
         * nested in BarcodeZebra. Length pairs such as these two receive the strings stored under
         * the matching length1 and length2 preference keys.
         */
        private static final int CODABAR_length1 = 24;
        private static final int CODABAR_length2 = 25;
        /*****CODE11*/
        private static final int CODE11 = 10;
        private static final int CODE11_CHECK_DIGIT_VERIFICATION = 52;
        private static final int CODE11_TRANSMIT_CHECK_ENABLE = 47;
        private static final int CODE11_length1 = 28;
        private static final int CODE11_length2 = 29;
        /*****CODE128*/
        private static final int CODE128 = 8;
        private static final int CODE128_CHECK_ISBT_TABLE = 578;
        private static final int CODE128_GS1 = 14;
        private static final int CODE128_ISBT = 84;
        /**
         * Both Code 128 length ids default to 0 on the read path and on the write path.
         */
        private static final int CODE128_LENGTH1 = 209;
        private static final int CODE128_length2 = 210;
        /*****CODE39*/
        private static final int CODE39 = 0;
        private static final int CODE39_CHECK_DIGIT_VERIFICATION = 48;
        private static final int CODE39_CODE_32_PREFIX = 231;
        private static final int CODE39_CONVERT_CODE39_TO_CODE32 = 86;
        private static final int CODE39_FULL_ASCII_CONVERSION = 17;
        private static final int CODE39_REDUCED_QUIET_ZONE = 1209;
        private static final int CODE39_TRANSMIT_CODE_39_CHECK_DIGIT = 43;
        private static final int CODE39_TRIOPTIC_CODE39_ENABLE = 13;
        private static final int CODE39_length1 = 18;
        private static final int CODE39_length2 = 19;
        /** ************CODE93  *****************************/
        private static final int CODE93 = 9;
        private static final int CODE93_length1 = 26;
        private static final int CODE93_length2 = 27;
        /*****COMPOSITE*/
        private static final int COMPOSITE_CC_A_B = 342;
        private static final int COMPOSITE_CC_C = 341;
        private static final int COMPOSITE_TLC_39 = 371;
        /*****DATAMATRIX*/
        private static final int DATAMATRIX_ENABLE = 292;
        private static final int DATAMATRIX_GS1 = 1336;
        private static final int DATAMATRIX_INVERSE = 588;
        /** ***********DISCRETE  *****************************/
        private static final int DISCRETE = 5;
        /**
         * The DISCRETE group is stored under preference keys starting with sym_iata25, in both
         * ParameterManage paths.
         */
        private static final int DISCRETE_LEN1 = 20;
        private static final int DISCRETE_LEN2 = 21;
        /*****EAN13*/
        private static final int EAN13 = 3;
        private static final int EAN13_CHECK_DIGIT = 1882;
        /*****EAN8*/
        private static final int EAN8 = 4;
        private static final int EAN8_CHECK_DIGIT = 1881;
        /*****GS1 QR*/
        private static final int GS1_QR_Code = 1343;
        /*****HAN_XIN*/
        private static final int HAN_XIN = 1167;
        /*****ILLUMINATION_POWER_LEVEL*/
        private static final int ILLUMINATION_POWER_LEVEL = 764;
        /*****INT25*/
        private static final int INT25 = 6;
        /**
         * The INT25 ids are written from five keys starting with sym_int25: one enable flag, two
         * lengths and two check-digit flags.
         */
        private static final int INT25_CHECK_DIGIT_VERIFICATION = 49;
        private static final int INT25_LEN1 = 22;
        private static final int INT25_LEN2 = 23;
        private static final int INT25_TRANSMIT_CHECK_DIGIT = 44;
        /*****MATRIX_2_OF_5*/
        private static final int MATRIX25 = 618;
        private static final int MATRIX25_CHECK_DIGIT = 622;
        private static final int MATRIX25_LEN1 = 619;
        private static final int MATRIX25_LEN2 = 620;
        private static final int MATRIX25_REDUNDANCY = 621;
        private static final int MATRIX25_TRANSMIT_CHECK_DIGIT = 623;
        /*****MAXICODE*/
        private static final int MAXICODE = 294;
        /*****MICROPDF417        */
        private static final int MICROPDF417 = 227;
        /*****MICROQR*/
        private static final int MICROQR = 573;
        /*****MSI*/
        private static final int MSI = 11;
        private static final int MSI_LEN1 = 30;
        private static final int MSI_LEN2 = 31;
        private static final int MSI_TRANSMIT_CHECK_DIGIT = 46;
        /*****PDF417*/
        private static final int PDF417 = 15;
        /*****POSTNET*/
        private static final int POSTNET = 89;
        /*****QR*/
        private static final int QR = 293;
        /*****UPCA*/
        private static final int UPCA = 1;
        private static final int UPCA_TRANSMIT_CHECK = 40;
        /** ************UPCE  *****************************/
        private static final int UPCE = 2;
        /**
         * UPCE1 and the two conversion flags are separate ids, each with its own boolean
         * preference, written together with the UPC-A and UPC-E ids.
         */
        private static final int UPCE1 = 12;
        private static final int UPCE1_TO_UPCA = 38;
        private static final int UPCE1_TRANSMIT_CHECK = 42;
        private static final int UPCE_TO_UPCA = 37;
        private static final int UPCE_TRANSMIT_CHECK = 41;
    }

    //**************************************************************************
    //Decoder\u53c2\u6570\u7ba1\u7406.
    //**************************************************************************
    class ParameterManage {
        /************************************************************
         *\u4eceSharedPreferences\u8bfb\u53d6symbology\u4fe1\u606f\u8bbe\u7f6e\u5230\u8bfb\u5934
         ************************************************************/
        public void SetSymbologySharedPreferences(Context context){
            // Pushes every stored symbology preference to the reader through setValue, then the
            // illumination level, then up to ten free-form extra parameters, in that order. So an
            // extra entry can override an id written earlier. Booleans become "1" or "0", and
            // length entries stay strings until setValue parses them. A failed setValue is only
            // logged, so the rest still run.
            Logger.d(TAG,"\u83b7\u53d6SP\u6570\u636e\u8bbe\u7f6e\u8bfb\u5934\u53c2\u6570!");
            SharedPreferences sharedPreferences=getDefaultSharedPreferences(context);//SharedPreferences\u4fdd\u5b58\u4fe1\u606f
            // When a key is missing, the second argument of getBoolean or getString is used; for
            // example, with no sym_aztec_enable entry, "1" is sent.
            boolean bSet =sharedPreferences.getBoolean("sym_aztec_enable", true);
            setValue(ZebraParameter.AZTEC, bSet?"1":"0");
            setValue(ZebraParameter.CODABAR, sharedPreferences.getBoolean("sym_codabar_enable", false)?"1":"0");
            setValue(ZebraParameter.CODABAR_length1, sharedPreferences.getString("sym_codabar_length1","5"));
            setValue(ZebraParameter.CODABAR_length2, sharedPreferences.getString("sym_codabar_length2","55"));
            setValue(ZebraParameter.CODE11, sharedPreferences.getBoolean("sym_code11_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE11_CHECK_DIGIT_VERIFICATION, sharedPreferences.getBoolean("sym_code11_check_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE11_TRANSMIT_CHECK_ENABLE, sharedPreferences.getBoolean("sym_code11_transmit_check_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE11_length1, sharedPreferences.getString("sym_code11_length1", "4"));
            setValue(ZebraParameter.CODE11_length2, sharedPreferences.getString("sym_code11_length2", "55"));
            setValue(ZebraParameter.CODE39, sharedPreferences.getBoolean("sym_code39_enable", true)?"1":"0");
            setValue(ZebraParameter.CODE39_TRIOPTIC_CODE39_ENABLE, sharedPreferences.getBoolean("sym_trioptic_code39_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE39_CONVERT_CODE39_TO_CODE32, sharedPreferences.getBoolean("sym_convert_code39_to_code32_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE39_CODE_32_PREFIX, sharedPreferences.getBoolean("sym_code_32_prefix_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE39_length1, sharedPreferences.getString("sym_code39_length1", "2"));
            setValue(ZebraParameter.CODE39_length2, sharedPreferences.getString("sym_code39_length2", "55"));
            setValue(ZebraParameter.CODE39_CHECK_DIGIT_VERIFICATION, sharedPreferences.getBoolean("sym_code39_check_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE39_TRANSMIT_CODE_39_CHECK_DIGIT, sharedPreferences.getBoolean("sym_transmit_code_39_check_digit_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE39_FULL_ASCII_CONVERSION, sharedPreferences.getBoolean("sym_code_39_full_ascii_conversion_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE39_REDUCED_QUIET_ZONE, sharedPreferences.getBoolean("sym_code_39_reduced_quiet_zone_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE93, sharedPreferences.getBoolean("sym_code93_enable", false)?"1":"0");
            setValue(ZebraParameter.CODE93_length1, sharedPreferences.getString("sym_code93_length1", "0"));
            setValue(ZebraParameter.CODE93_length2, sharedPreferences.getString("sym_code93_length2", "55"));
            setValue(ZebraParameter.CODE128, sharedPreferences.getBoolean("sym_code128_enable", true)?"1":"0");
            setValue(ZebraParameter.CODE128_LENGTH1, sharedPreferences.getString("sym_code128_length1","0"));
            setValue(ZebraParameter.CODE128_length2, sharedPreferences.getString("sym_code128_length2", "0"));
            setValue(ZebraParameter.CODE128_GS1, sharedPreferences.getBoolean("sym_gs1_code128_enable", true)?"1":"0");
            setValue(ZebraParameter.CODE128_ISBT, sharedPreferences.getBoolean("sym_isbt_code128_enable", true)?"1":"0");
            setValue(ZebraParameter.CODE128_CHECK_ISBT_TABLE, sharedPreferences.getBoolean("sym_code128_check_isbt_table_enable", true)?"1":"0");
            setValue(ZebraParameter.COMPOSITE_CC_C, sharedPreferences.getBoolean("sym_composite_cc_c", false)?"1":"0");
            setValue(ZebraParameter.COMPOSITE_CC_A_B, sharedPreferences.getBoolean("sym_composite_cc_a_b", false)?"1":"0");
            setValue(ZebraParameter.COMPOSITE_TLC_39, sharedPreferences.getBoolean("sym_composite_tlc_39", false)?"1":"0");
            setValue(ZebraParameter.DATAMATRIX_ENABLE, sharedPreferences.getBoolean("sym_datamatrix_enable", true)?"1":"0");
            setValue(ZebraParameter.DATAMATRIX_INVERSE, sharedPreferences.getBoolean("sym_datamatrix_Inverse", true)?"1":"0");
            setValue(ZebraParameter.DATAMATRIX_GS1, sharedPreferences.getBoolean("sym_gs1_data_matrix", false)?"1":"0");
            setValue(ZebraParameter.EAN8, sharedPreferences.getBoolean("sym_ean8_enable", true)?"1":"0");
            setValue(ZebraParameter.EAN8_CHECK_DIGIT, sharedPreferences.getBoolean("sym_ean8_check_transmit_enable", true)?"1":"0");
            setValue(ZebraParameter.EAN13, sharedPreferences.getBoolean("sym_ean13_enable", true)?"1":"0");
            setValue(ZebraParameter.EAN13_CHECK_DIGIT, sharedPreferences.getBoolean("sym_ean13_check_transmit_enable", true)?"1":"0");
            setValue(ZebraParameter.HAN_XIN, sharedPreferences.getBoolean("sym_hanxin_enable", false)?"1":"0");
            setValue(ZebraParameter.DISCRETE, sharedPreferences.getBoolean("sym_iata25_enable", false)?"1":"0");
            setValue(ZebraParameter.DISCRETE_LEN1, sharedPreferences.getString("sym_iata25_length1", "12"));
            setValue(ZebraParameter.DISCRETE_LEN2, sharedPreferences.getString("sym_iata25_length2", "0"));
            setValue(ZebraParameter.INT25, sharedPreferences.getBoolean("sym_int25_enable", true)?"1":"0");
            setValue(ZebraParameter.INT25_LEN1, sharedPreferences.getString("sym_int25_length1", "14"));
            setValue(ZebraParameter.INT25_LEN2, sharedPreferences.getString("sym_int25_length2", "0"));
            setValue(ZebraParameter.INT25_TRANSMIT_CHECK_DIGIT, sharedPreferences.getBoolean("sym_int25_check_transmit_enable", false)?"1":"0");
            setValue(ZebraParameter.INT25_CHECK_DIGIT_VERIFICATION, sharedPreferences.getBoolean("sym_int25_check_digit_verification_enable", false)?"1":"0");
            setValue(ZebraParameter.MATRIX25, sharedPreferences.getBoolean("sym_matrix25_enable", false)?"1":"0");
            setValue(ZebraParameter.MATRIX25_LEN1, sharedPreferences.getString("sym_matrix25_length1", "14"));
            setValue(ZebraParameter.MATRIX25_LEN2, sharedPreferences.getString("sym_matrix25_length2", "0"));
            setValue(ZebraParameter.MATRIX25_REDUNDANCY, sharedPreferences.getBoolean("sym_matrix25_redundancy", false)?"1":"0");
            setValue(ZebraParameter.MATRIX25_CHECK_DIGIT, sharedPreferences.getBoolean("sym_matrix25_check_digit", false)?"1":"0");
            setValue(ZebraParameter.MATRIX25_TRANSMIT_CHECK_DIGIT, sharedPreferences.getBoolean("sym_matrix25_transmit_check_digit", false)?"1":"0");
            setValue(ZebraParameter.MAXICODE, sharedPreferences.getBoolean("sym_maxicode_enable", true)?"1":"0");
            setValue(ZebraParameter.MICROPDF417, sharedPreferences.getBoolean("sym_micropdf_enable", false)?"1":"0");
            setValue(ZebraParameter.MSI, sharedPreferences.getBoolean("sym_msi_enable", false)?"1":"0");
            setValue(ZebraParameter.MSI_TRANSMIT_CHECK_DIGIT, sharedPreferences.getBoolean("sym_msi_check_transmit_enable", false)?"1":"0");
            setValue(ZebraParameter.MSI_LEN1, sharedPreferences.getString("sym_msi_length1", "0"));
            setValue(ZebraParameter.MSI_LEN2, sharedPreferences.getString("sym_msi_length2", "0"));
            setValue(ZebraParameter.PDF417, sharedPreferences.getBoolean("sym_pdf417_enable", true)?"1":"0");
            setValue(ZebraParameter.POSTNET, sharedPreferences.getBoolean("sym_postnet_enable", true)?"1":"0");
            setValue(ZebraParameter.QR, sharedPreferences.getBoolean("sym_qr_enable", true)?"1":"0");
            setValue(ZebraParameter.GS1_QR_Code, sharedPreferences.getBoolean("sym_gs1_qr_code_enable", false)?"1":"0");
            setValue(ZebraParameter.MICROQR, sharedPreferences.getBoolean("sym_microqr_enable", true)?"1":"0");
            setValue(ZebraParameter.UPCA, sharedPreferences.getBoolean("sym_upca_enable", true)?"1":"0");
            setValue(ZebraParameter.UPCE, sharedPreferences.getBoolean("sym_upce_enable", true)?"1":"0");
            setValue(ZebraParameter.UPCE1, sharedPreferences.getBoolean("sym_upce1_enable", false)?"1":"0");
            setValue(ZebraParameter.UPCA_TRANSMIT_CHECK, sharedPreferences.getBoolean("sym_upca_transmit_check_enable", true)?"1":"0");
            setValue(ZebraParameter.UPCE_TRANSMIT_CHECK, sharedPreferences.getBoolean("sym_upce_transmit_check_enable", true)?"1":"0");
            setValue(ZebraParameter.UPCE1_TRANSMIT_CHECK, sharedPreferences.getBoolean("sym_upce1_transmit_check_enable", true)?"1":"0");
            setValue(ZebraParameter.UPCE_TO_UPCA, sharedPreferences.getBoolean("sym_upce_to_upca_enable", false)?"1":"0");
            setValue(ZebraParameter.UPCE1_TO_UPCA, sharedPreferences.getBoolean("sym_upce1_to_upca_enable", false)?"1":"0");
            //////////////////////////////////////////////////////////////////////////////////
            String lightsModeString = sharedPreferences.getString("illumination_power_level", "5");
            // The stored level is parsed here and written with setNumParameter rather than
            // setValue; a missing key gives 5.
            int illumination_power_level = Integer.parseInt(lightsModeString);
            setNumParameter(ZebraParameter.ILLUMINATION_POWER_LEVEL, illumination_power_level);
            //////////////////////////////////////////////////////////////////////////////////
            //\u83b7\u53d6\u51e0\u4e2a\u9644\u52a0\u7684\u53c2\u6570
            for(int k=1;k<=10;k++) {
                // Keys configuration_parameter1 through configuration_parameter10 hold "id,value"
                // text. Spaces are removed and the pair is split, so "123, 4" becomes id 123 with
                // value "4". Entries without a comma, including the default, are skipped. A parse
                // or split error is caught for each key, so later keys still apply.
                try {
                    String readTemp = sharedPreferences.getString("configuration_parameter" + k, "");
                    Logger.d(TAG, "\u8bbe\u7f6e\u989d\u5916\u53c2\u6570:" + readTemp);
                    if (readTemp != null) {
                        if (readTemp.contains(",")) {
                            readTemp = readTemp.replace(" ", "");
                            String[] kv = readTemp.split(",");
                            Logger.d(TAG, "\u8bbe\u7f6e\u989d\u5916\u53c2\u6570:" + kv[0] + "  " + kv[1]);
                            int id = Integer.parseInt(kv[0]);
                            setValue(id, kv[1]);
                        }
                    }
                }catch (Exception ex){
                    Logger.e(TAG, "SetSymbologySharedPreferences ex=" + ex.toString());
                }
            }
        }

        /************************************************************
         *\u9996\u6b21\u8bbe\u7f6e\u9ed8\u8ba4\u53c2\u6570\u5230Sharedpreferences
         *************************************************************/
        public void SetSymbologySharedPreferencesDefault(Context context){
            // Reads the reader's current values for loop indexes 0 through 99 into one editor,
            // then stores illumination level 5. Only indexes with a case in
            // setDefaultToSharedPreferences write anything. Values come from getNumParameter, so
            // with no scanner object each boolean key becomes false (-1 is not 1) and each length
            // key becomes "-1".
            Logger.d(TAG,"\u7b2c\u4e00\u6b21\u8bbe\u7f6e\u9ed8\u8ba4\u53c2\u6570\u5230SP!");
            SharedPreferences sharedPreferences=getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            int index = 0;
            for (; index < 100; ++index) {
                Logger.d(TAG,String.format("SetSym ==>setDefaultToSharedPreferences id=%d",index));
                setDefaultToSharedPreferences(index, edit);
            }
            edit.putString("illumination_power_level", Integer.toString(5));
            // This final commit saves the illumination entry; setDefaultToSharedPreferences also
            // commits the same editor on each of its calls.
            edit.commit();

        }
        //\u83b7\u5f97\u9ed8\u8ba4\u7684SharedPreferences
        private SharedPreferences getDefaultSharedPreferences(Context context){
            // Both the read path and the write path get their preferences here, so they use the
            // same file.
            return PreferenceManager.getDefaultSharedPreferences(context);
        }
        /** \u83b7\u5f97\u53c2\u6570
         * @param Parameter \u53c2\u6570ID
         * @param defaultValue  \u9ed8\u8ba4\u503c
         */
        private int getValue(int Parameter, int defaultValue) {
            // Returns getNumParameter's result unchanged, which is -1 when no scanner object
            // exists.
            int value = getNumParameter(Parameter);
            Logger.e(TAG, String.format("getValue id=%d  value=%d  defaultValue=%d",Parameter,value,defaultValue));
            return value;
        }
        /**
         设置参数Parameter为value，成功返回true，失败返回false
         */
        private boolean setValue(int Parameter, String value) {
            // Parses value as a decimal int and writes it; returns true only when the result is 0.
            // A non-numeric string such as "abc" throws inside the try and yields false instead of
            // reaching the caller.
            try {
                int result = setNumParameter(Parameter, Integer.parseInt(value));
                Logger.e(TAG, String.format("setValue id=%d  value=%s  result=%d", Parameter, value, result));
                return result == 0;
            } catch (Exception exception) {
                Logger.e(TAG, String.format("setValue id=%d  value=%s ", Parameter, value)+" ex="+exception.toString());
                return false;
            }
        }
        /**
         * 将解码层当前的参数值写入SharedPreferences
         * @param symID symbology的序号
         * @param edit 编辑器
         */
        private void setDefaultToSharedPreferences(int symID, SharedPreferences.Editor edit) {
            // Each case maps one symbology group to its preference keys. A reader value of exactly
            // 1 becomes true, and any other value, such as 0 or 2, becomes false; length values
            // are written as decimal strings. symIDs without a case, such as 5 or 14, write
            // nothing. The editor is committed after every call, and any exception is caught and
            // logged with the id.
            try {
                switch (symID) {
                    case 0: {//aztec
                        edit.putBoolean("sym_aztec_enable", getValue(ZebraParameter.AZTEC, 1) == 1?true:false);
                        break;
                    }
                    case 1: {//codabar
                        edit.putBoolean("sym_codabar_enable", getValue(ZebraParameter.CODABAR, 0) == 1);
                        edit.putString("sym_codabar_length1", "" + getValue(ZebraParameter.CODABAR_length1, 5));
                        edit.putString("sym_codabar_length2", "" + getValue(ZebraParameter.CODABAR_length2, 55));
                        break;
                    }
                    case 2: {//code11
                        edit.putBoolean("sym_code11_enable", getValue(ZebraParameter.CODE11, 0) == 1);
                        edit.putBoolean("sym_code11_check_enable", getValue(ZebraParameter.CODE11_CHECK_DIGIT_VERIFICATION, 0) == 1);
                        edit.putBoolean("sym_code11_transmit_check_enable", getValue(ZebraParameter.CODE11_TRANSMIT_CHECK_ENABLE, 0) == 1);
                        edit.putString("sym_code11_length1", "" + getValue(ZebraParameter.CODE11_length1,4));
                        edit.putString("sym_code11_length2", "" + getValue(ZebraParameter.CODE11_length2, 55));
                        break;
                    }
                    // Case numbers follow the caller's loop index, not the ZebraParameter ids, so
                    // this case writes the Code 128 keys whatever id 3 means to the reader.
                    case 3: {
                        edit.putBoolean("sym_code128_enable", getValue(ZebraParameter.CODE128, 1) == 1);
                        edit.putString("sym_code128_length1", "" + getValue(ZebraParameter.CODE128_LENGTH1, 0));
                        edit.putString("sym_code128_length2", "" + getValue(ZebraParameter.CODE128_length2, 0));
                        edit.putBoolean("sym_gs1_code128_enable", getValue(ZebraParameter.CODE128_GS1, 1) == 1);
                        edit.putBoolean("sym_isbt_code128_enable", getValue(ZebraParameter.CODE128_ISBT, 1) == 1);
                        edit.putBoolean("sym_code128_check_isbt_table_enable", getValue(ZebraParameter.CODE128_CHECK_ISBT_TABLE, 1) == 1);
                        break;
                    }
                    case 4: {
                        edit.putBoolean("sym_code39_enable", getValue(ZebraParameter.CODE39, 1) == 1);
                        edit.putBoolean("sym_trioptic_code39_enable", getValue(ZebraParameter.CODE39_TRIOPTIC_CODE39_ENABLE, 0) == 1);
                        edit.putBoolean("sym_convert_code39_to_code32_enable", getValue(ZebraParameter.CODE39_CONVERT_CODE39_TO_CODE32, 0) == 1);
                        edit.putBoolean("sym_code_32_prefix_enable", getValue(ZebraParameter.CODE39_CODE_32_PREFIX, 0) == 1);
                        edit.putString("sym_code39_length1", "" + getValue(ZebraParameter.CODE39_length1, 2));
                        edit.putString("sym_code39_length2", "" + getValue(ZebraParameter.CODE39_length2, 55));
                        edit.putBoolean("sym_code39_check_enable", getValue(ZebraParameter.CODE39_CHECK_DIGIT_VERIFICATION, 0) == 1);
                        edit.putBoolean("sym_transmit_code_39_check_digit_enable", getValue(ZebraParameter.CODE39_TRANSMIT_CODE_39_CHECK_DIGIT, 0) == 1);
                        edit.putBoolean("sym_code_39_full_ascii_conversion_enable", getValue(ZebraParameter.CODE39_FULL_ASCII_CONVERSION, 0) == 1);
                        edit.putBoolean("sym_code_39_reduced_quiet_zone_enable", getValue(ZebraParameter.CODE39_REDUCED_QUIET_ZONE, 0) == 1);
                        break;
                    }
                    case 6: {
                        edit.putBoolean("sym_code93_enable", getValue(ZebraParameter.CODE93, 0) == 1);
                        edit.putString("sym_code93_length1", "" + getValue(ZebraParameter.CODE93_length1, 4));
                        edit.putString("sym_code93_length2", "" + getValue(ZebraParameter.CODE93_length2, 55));
                        break;
                    }
                    case 7: {
                        edit.putBoolean("sym_composite_cc_c", getValue(ZebraParameter.COMPOSITE_CC_C, 0) == 1);
                        edit.putBoolean("sym_composite_cc_a_b", getValue(ZebraParameter.COMPOSITE_CC_A_B, 0) == 1);
                        edit.putBoolean("sym_composite_tlc_39", getValue(ZebraParameter.COMPOSITE_TLC_39, 0) == 1);
                        break;
                    }
                    case 8: {
                        edit.putBoolean("sym_datamatrix_enable", getValue(ZebraParameter.DATAMATRIX_ENABLE, 1) == 1);
                        edit.putBoolean("sym_datamatrix_Inverse", getValue(ZebraParameter.DATAMATRIX_INVERSE, 0) == 1);
                        edit.putBoolean("sym_gs1_data_matrix", getValue(ZebraParameter.DATAMATRIX_GS1, 0) == 1);
                        break;
                    }
                    case 9: {
                        edit.putBoolean("sym_ean8_enable", getValue(ZebraParameter.EAN8, 1) == 1);
                        edit.putBoolean("sym_ean8_check_transmit_enable", getValue(ZebraParameter.EAN8_CHECK_DIGIT, 1) == 1);
                        break;
                    }
                    case 10: {
                        edit.putBoolean("sym_ean13_enable", getValue(ZebraParameter.EAN13, 1) == 1);
                        edit.putBoolean("sym_ean13_check_transmit_enable", getValue(ZebraParameter.EAN13_CHECK_DIGIT, 1) == 1);
                        break;
                    }
                    case 11: {
                        edit.putBoolean("sym_int25_enable", getValue(ZebraParameter.INT25, 1) == 1);
                        edit.putString("sym_int25_length1", "" + getValue(ZebraParameter.INT25_LEN1, 14));
                        edit.putString("sym_int25_length2", "" + getValue(ZebraParameter.INT25_LEN2, 0));
                        edit.putBoolean("sym_int25_check_transmit_enable", getValue(ZebraParameter.INT25_TRANSMIT_CHECK_DIGIT, 0) == 1);
                        edit.putBoolean("sym_int25_check_digit_verification_enable", getValue(ZebraParameter.INT25_CHECK_DIGIT_VERIFICATION, 0) == 1);
                        break;
                    }
                    case 12: {
                        edit.putBoolean("sym_maxicode_enable", getValue(ZebraParameter.MAXICODE, 1) == 1?true:false);
                        break;
                    }
                    case 13: {
                        edit.putBoolean("sym_micropdf_enable", getValue(ZebraParameter.MICROPDF417, 0) == 1?true:false);
                        break;
                    }
                    case 15: {
                        edit.putBoolean("sym_pdf417_enable", getValue(ZebraParameter.PDF417, 1) == 1?true:false);
                        break;
                    }
                    case 16: {
                        edit.putBoolean("sym_postnet_enable", getValue(ZebraParameter.POSTNET, 1) == 1?true:false);
                        break;
                    }
                    case 17: {
                        edit.putBoolean("sym_qr_enable", getValue(ZebraParameter.QR, 1) == 1);
                        edit.putBoolean("sym_gs1_qr_code_enable", getValue(ZebraParameter.GS1_QR_Code, 0) == 1);
                        edit.putBoolean("sym_microqr_enable", getValue(ZebraParameter.MICROQR, 1) == 1?true:false);
                        break;
                    }
                    case 19: {
                        edit.putBoolean("sym_upca_enable", getValue(ZebraParameter.UPCA, 1) == 1);
                        edit.putBoolean("sym_upce_enable", getValue(ZebraParameter.UPCE, 1) == 1);
                        edit.putBoolean("sym_upce1_enable", getValue(ZebraParameter.UPCE1, 0) == 1);
                        edit.putBoolean("sym_upca_transmit_check_enable", getValue(ZebraParameter.UPCA_TRANSMIT_CHECK, 1) == 1);
                        edit.putBoolean("sym_upce_transmit_check_enable", getValue(ZebraParameter.UPCE_TRANSMIT_CHECK, 1) == 1);
                        edit.putBoolean("sym_upce1_transmit_check_enable", getValue(ZebraParameter.UPCE1_TRANSMIT_CHECK, 1) == 1);
                        edit.putBoolean("sym_upce_to_upca_enable", getValue(ZebraParameter.UPCE_TO_UPCA, 0) == 1);
                        edit.putBoolean("sym_upce1_to_upca_enable", getValue(ZebraParameter.UPCE1_TO_UPCA, 0) == 1?true:false);
                        break;
                    }
                    case 26: {
                        edit.putBoolean("sym_iata25_enable", getValue(ZebraParameter.DISCRETE, 0) == 1);
                        edit.putString("sym_iata25_length1", "" + getValue(ZebraParameter.DISCRETE_LEN1, 12));
                        edit.putString("sym_iata25_length2", "" + getValue(ZebraParameter.DISCRETE_LEN2, 0));
                        break;
                    }
                    case 31: {
                        edit.putBoolean("sym_msi_enable", getValue(ZebraParameter.MSI, 0) == 1);
                        edit.putBoolean("sym_msi_check_transmit_enable", getValue(ZebraParameter.MSI_TRANSMIT_CHECK_DIGIT, 0) == 1);
                        edit.putString("sym_msi_length1", "" + getValue(ZebraParameter.MSI_LEN1, 0));
                        edit.putString("sym_msi_length2", "" + getValue(ZebraParameter.MSI_LEN2, 0));
                        break;
                    }
                    case 36: {
                        edit.putBoolean("sym_matrix25_enable", getValue(ZebraParameter.MATRIX25, 0) == 1);
                        edit.putString("sym_matrix25_length1", "" + getValue(ZebraParameter.MATRIX25_LEN1, 14));
                        edit.putString("sym_matrix25_length2", "" + getValue(ZebraParameter.MATRIX25_LEN2, 0));
                        edit.putBoolean("sym_matrix25_redundancy", getValue(ZebraParameter.MATRIX25_REDUNDANCY, 0) == 1);
                        edit.putBoolean("sym_matrix25_check_digit", getValue(ZebraParameter.MATRIX25_CHECK_DIGIT, 0) == 1);
                        edit.putBoolean("sym_matrix25_transmit_check_digit", getValue(ZebraParameter.MATRIX25_TRANSMIT_CHECK_DIGIT, 0) == 1?true:false);
                        break;
                    }
                    case 48: {
                        edit.putBoolean("sym_hanxin_enable", getValue(ZebraParameter.HAN_XIN, 0) == 1?true:false);
                        break;
                    }
                    default:
                        break;
                }
                // Committing here, even for indexes that hit default, makes each group's keys
                // persist on their own as the loop advances.
                edit.commit();
            }
            catch (Exception ex){
                Logger.e(TAG, "\u8bbe\u7f6e\u53c2\u6570\u503c\u5f02\u5e38 id=" + symID+"  ex=" + ex.toString());
            }
        }
    }
}
