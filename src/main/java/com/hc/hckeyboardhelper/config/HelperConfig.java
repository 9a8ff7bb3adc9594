/*
 * Stores and reads a large set of on/off flags, integers and strings as named entries in one
 * preference group, PATH, through HcPreferences. A single shared instance is created lazily by
 * either getHelperConfig overload, and that first call also fixes the static Context used by every
 * accessor afterwards. Nearly every setting is a setter and getter pair around one private key
 * constant. Getters pass a hard-coded fallback, so a key that was never saved yields that default.
 * The quoted key string, not the Java constant name, identifies the stored entry. factoryDataReset
 * hands the whole group to cleanAll.
 */
package com.hc.hckeyboardhelper.config;

import android.content.Context;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.util.HcPreferences;
import com.hc.hckeyboardhelper.util.Logger;

public class HelperConfig {
    /**
     * Group name passed to every read and write, so all keys in this class share one store.
     * Changing it would leave every previously saved value behind in the old group, where no
     * getter reads it.
     */
    static final String PATH = "hcKeyBoard";
    /**
     * Static and assigned only inside the getHelperConfig overloads, when the instance is first
     * created. It stays null until one of them runs, and every accessor reads it through this.
     */
    static Context hContext;
    /**
     * Public, mutable singleton slot that both getHelperConfig overloads fill lazily. Once it is
     * non-null, neither overload replaces it.
     */
    public static HelperConfig helperConfig;
    /**
     * Each constant below is a key name. The stored entry is identified by the quoted string, so
     * renaming a constant is harmless but editing its string orphans values that are already
     * saved.
     */
    private static final String openBroadCast = "openBroadCast";
    private static final String open4710 = "open4710";
    private static final String openEdit = "openEdit";
    //自动回车
    private static final String openEnter = "openEnter";
    /**
     * The constant name and the stored string differ here. The DecodeCenter accessors read and
     * write the entry "isDecodeCenter".
     */
    private static final String openDecodeCenter = "isDecodeCenter";
    /**
     * "isOpenHS7" and the "openHS7" key declared further down are two separate entries.
     * getisOpenHS7 and getOpenHS7 never see each other's value.
     */
    private static final String isOpenHS7 = "isOpenHS7";
    private static final String openCoverOld = "openCoverOld";

    private static final String isOpenUHF = "isOpenUHF";
    /**
     * This key backs setIsOpen965 and getOpen965, while the isOpen965 key backs setOpen965 and
     * isOpen965. The two flags are stored independently and can hold different values.
     */
    private static final String isOpenSE965 = "isOpenSE965";
    private static final String isOpenLf = "isOpenLf";
    private static final String isOpenBarcode2D = "isOpenBarcode2D";
    private static final String isOpenN1 = "isOpenN1";
    private static final String isOpenCm60 = "isOpenCm60";
    private static final String barcodeName = "barcodeName";
    private static final String barcodeAction = "barcodeAction";

    private static final String lfAction = "lfAction";
    private static final String lfName = "lfName";
    private static final String isOpen965 = "isOpen965";
    private static final String isOpenHelper = "isOpenHelper";

    private static final String isOpenKeyLeftBroadCast="isOpenKeyLeftBroadCast";
    private static final String isOpenKeyLeftEdit="isOpenKeyLeftEdit";

    private static final String isOpenKeyRightBroadCast="isOpenKeyRightBroadCast";
    private static final String isOpenKeyRightEdit="isOpenKeyRightEdit";
    private static final String continuousScanInterval="continuousScanInterval";

    private static final String isContinuousScan="isContinuousScan";
    /**
     * Fallback returned by getContinuousScanInterval when nothing has been saved. It is never
     * written to the store itself.
     */
    private static final int ContinuousScanInterval=100;
    private static final String prefix="prefix";
    private static final String suffix="suffix";
    private static final String timeOut="timeOut";
    private static final String isRemoveInvisible="isRemoveInvisible";
    private static final String replaceCharacters="replaceCharacters";
    private static final String isFloatingWindow = "isFloatingWindow";
    private static final String isFirst = "isFirst";
    private static final String openKeyUpStopScan="openKeyUpStopScan";
    private static final String isKeyUpStopUhf="isKeyUpStopUhf";
    ////////////////////////////////////////////////////////////////////UHF
    private static final String leftKeyBarcode="leftKeyBarcode";
    private static final String leftKeyUhf="leftKeyUhf";
    private static final String rightKeyBarcode="rightKeyBarcode";
    private static final String rightKeyUhf="rightKeyUhf";
    private static final String handKeyBarcode="handKeyBarcode";
    private static final String handKeyUhf="handKeyUhf";
    private static final String removeDuplicates="removeDuplicates";
    private static final String readEPC="readEPC";
    private static final String readTID="readTID";
    /**
     * uhfContinue, uhfSingle, and the later "uhfScanContinue" and "scanContinueUHF" entries are
     * four independent flags, and nothing here keeps them consistent. For example, saving
     * uhfContinue as true leaves getUhfSingle at its default of true, so both report on.
     */
    private static final String uhfContinue="uhfContinue";
    private static final String uhfSingle="uhfSingle";
    private static final String uhfInventoryState="uhfInventoryState";
    private static final String encodingFormat="encodingFormat";
    ////////////////////////////////////////////////////////////////////////////////NDEF
    private static final  String nfcToCursor="nfcToCursor";
    private static final String nfcDecimal="nfcDecimal";
    private static final String nfcSequence="nfcSequence";
    private static final String dataLen="dataLen";

    /**
     * Follows the pattern used throughout: the setter commits the value under its key, and the
     * matching getter returns it or the default passed in. The getter's default is therefore what
     * a store with no entry reports, false here.
     */
    public void  setNfcToCursor(boolean nfcToCursorb){
        HcPreferences.getInstance().commit(this.hContext,PATH,nfcToCursor,nfcToCursorb);
    }

    public boolean getNfcToCursor(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,nfcToCursor,false);
    }

    public void  setNfcDecimal(boolean nfcDecimalb){
        HcPreferences.getInstance().commit(this.hContext,PATH,nfcDecimal,nfcDecimalb);
    }

    public boolean getNfcDecimal(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,nfcDecimal,false);
    }
    public void  setNfcSequence(boolean nfcSequenceb){
        HcPreferences.getInstance().commit(this.hContext,PATH,nfcSequence,nfcSequenceb);
    }

    public boolean getNfcSequence(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,nfcSequence,false);
    }

    /**
     * The inventory state is a plain stored flag that defaults to false. This class does not tie
     * it to any of the UHF scan-mode flags.
     */
    public void  setUhfInventoryState(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,uhfInventoryState,check);
    }

    public boolean getUhfInventoryState(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,uhfInventoryState,false);
    }


    public void  setUhfSingle(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,uhfSingle,check);
    }

    public boolean getUhfSingle(){
        // Defaults to true, unlike most flags here. On an empty store, getUhfSingle is true while
        // getUhfContinue is false.
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,uhfSingle,true);
    }


    public void  setUhfContinue(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,uhfContinue,check);
    }

    public boolean getUhfContinue(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,uhfContinue,false);
    }

    public void  setReadTID(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,readTID,check);
    }
    public boolean getReadTID(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,readTID,false);
    }
    public void  setReadEPC(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,readEPC,check);
    }
    public boolean getReadEPC(){
        // readEPC defaults to true and readTID to false, so with nothing saved only EPC reading
        // reports enabled.
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,readEPC,true);
    }

    /**
     * Duplicate removal is off until explicitly saved. The flag is only stored here and is not
     * applied to any data.
     */
    public void  setRemoveDuplicates(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,removeDuplicates,check);
    }
    public boolean getRemoveDuplicates(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,removeDuplicates,false);
    }

    /**
     * The six key setters write independent flags. Setting the barcode flag for a key does not
     * clear the UHF flag for the same key, so both can be true at once.
     */
    public void  setLeftKeyBarcode(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,leftKeyBarcode,check);
    }
    public void  setLeftKeyUhf(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,leftKeyUhf,check);
    }
    public void  setRightKeyBarcode(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,rightKeyBarcode,check);
    }
    public void  setRightKeyUhf(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,rightKeyUhf,check);
    }
    public void  setHandKeyBarcode(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,handKeyBarcode,check);
    }
    public void  setHandKeyUhf(boolean check){
        HcPreferences.getInstance().commit(this.hContext,PATH,handKeyUhf,check);
    }
///////////////////////////////////////////////////////////
    public boolean getLeftKeyBarcode(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,leftKeyBarcode,true);
    }

    public boolean getLeftKeyUhf(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,leftKeyUhf,false);
    }
    public boolean getRightKeyBarcode(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,rightKeyBarcode,true);
    }
    public boolean getRightKeyUhf(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,rightKeyUhf,false);
    }
    public boolean getHandKeyBarcode(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,handKeyBarcode,false);
    }
    public boolean getHandKeyUhf(){
        return HcPreferences.getInstance().getBoolean(this.hContext,PATH,handKeyUhf,false);
    }

   /********************************************************************HS7
   or 965*********************************************************************/
    public boolean getIsDecodeCenter() {
        // Reads the entry stored under the string "isDecodeCenter", with a default of false.
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, openDecodeCenter, false);
    }
    public void setIsDecodeCenter(boolean iopen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, openDecodeCenter, iopen);
    }

    public boolean getisOpenHS7() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenHS7, false);
    }

    public void setisOpenHS7(boolean iopen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenHS7, iopen);
    }

    /**
     * Stored and read like the other flags, defaulting to false. No other setting in this class
     * depends on it.
     */
    public boolean getOpenCoverOld() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, openCoverOld, false);
    }

    public void setOpenCoverOld(boolean iopen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, openCoverOld, iopen);
    }
    /**
     * Stores any int without a range check. getDataLen returns 0 when the key was never saved.
     */
    public void setDataLen(int len){
        HcPreferences.getInstance().commit(this.hContext, PATH, dataLen, len);

    }
    public int  getDataLen(){
        return HcPreferences.getInstance().getInt(this.hContext, PATH, dataLen,0);

    }

    /**
     * From here, key constants are declared next to their accessors rather than in the block
     * above. They still live in the same PATH group.
     */
    private  static  final  String openBlank="openBlank";
     public void setOpenBlank(boolean blank){
         HcPreferences.getInstance().commit(this.hContext, PATH, openBlank, blank);
     }
    public boolean getOpenBlank(){
        return   HcPreferences.getInstance().getBoolean(this.hContext,PATH,openBlank,false);
    }

    /**
     * A separate entry from "isOpenHS7". The setter and getter below use only this "openHS7" key.
     */
    private  static  final  String openHS7="openHS7";
    public void setOpenHS7(boolean openHS7s){
        HcPreferences.getInstance().commit(this.hContext, PATH, openHS7, openHS7s);
    }
    public boolean getOpenHS7(){
        return   HcPreferences.getInstance().getBoolean(this.hContext,PATH,openHS7,false);
    }
    private static final  String uhf_power="uhf_power";

    public void setUhfPower(int power) {
        HcPreferences.getInstance().commit(this.hContext, PATH, uhf_power, power);
    }

    public int getUhfPower() {
        // Returns 20 when no power has been saved. setUhfPower stores whatever int it receives
        // without clamping, so a later read returns exactly that value.
        return HcPreferences.getInstance().getInt(this.hContext, PATH, uhf_power, 20);

    }

    /**
     * The stored string is "switch_outPutKey", although the accessors are named OutPutKey.
     */
    private static final  String switch_outPutKey="switch_outPutKey";

    public void setOutPutKey(boolean outPutKey) {
        HcPreferences.getInstance().commit(this.hContext, PATH, switch_outPutKey, outPutKey);
    }

    public boolean getOutPutKey() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, switch_outPutKey, false);
    }
    /**
     * Holds the "open4710" flag, which defaults to false like most device switches in this class.
     */
    public void setOpen4710(boolean open4710s) {
        HcPreferences.getInstance().commit(this.hContext, PATH, open4710, open4710s);
    }

    public boolean getOpen4710() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, open4710, false);
    }
    /**
     * Vibration defaults to false, unlike sound, which defaults to true.
     */
    private static final String openVibrate="openVibrate";
    public void setOpenVibrate(boolean openEdit){
        HcPreferences.getInstance().commit(this.hContext, PATH, openVibrate, openEdit);
    }

    public boolean getOpenVibrate(){
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, openVibrate, false);
    }

    public void setOpenBroadCast(boolean openEdit){
        HcPreferences.getInstance().commit(this.hContext, PATH, openBroadCast, openEdit);
    }

    public boolean getOpenBroadCast(){
        // Broadcast output and edit output both default to true, so a fresh store reports both
        // enabled.
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, openBroadCast, true);
    }

    public void setOpenEdit(boolean openBroadCast){
        HcPreferences.getInstance().commit(this.hContext, PATH, openEdit, openBroadCast);
    }

    public boolean getOpenEdit(){
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, openEdit, true);
    }


    /********************************************uhf*********************************************************/

    private static final  String uhfScanContinues="uhfScanContinue";


    /**
     * Writes the "uhfScanContinue" entry, which is separate from both "uhfContinue" and
     * "scanContinueUHF".
     */
    public void setUhfScanContinue(boolean uhfScanContinue){
        HcPreferences.getInstance().commit(this.hContext, PATH, uhfScanContinues, uhfScanContinue);
    }

    public boolean getUhfScanContinue(){
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, uhfScanContinues, false);
    }

    private static final String uhfHandScan="uhfHandScan";
    /**
     * Hand and left UHF scan flags are plain stored flags that default to false.
     */
    public void setUhfScanHand(boolean isUhfHandScan){
        HcPreferences.getInstance().commit(this.hContext, PATH, uhfHandScan, isUhfHandScan);
    }



    public boolean getUhfScanHand(){
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, uhfHandScan, false);
    }

    private static final String uhfLeftScan="uhfLeftScan";
    public boolean getUhfScanLeft(){
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, uhfLeftScan, false);
    }

    public void setUhfScanLeft(boolean isUhfLeftScan){
        HcPreferences.getInstance().commit(this.hContext, PATH, uhfLeftScan, isUhfLeftScan);

    }
    /**
     * The setter is named setIsOpenUHF and the getter getOpenUHF, but both use the same
     * "isOpenUHF" key.
     */
    public void setIsOpenUHF(boolean OpenUHF) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenUHF, OpenUHF);
    }
    public boolean getOpenUHF() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenUHF, false);
    }

    /**************************************965*********************************/
    public void setIsOpen965(boolean open965) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenSE965, open965);
    }
    public boolean getOpen965() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenSE965, false);
    }
    /********************************************END965*********************************************************/

    public void setOpenKeyUpStopScan(boolean KeyUpStopScan) {
        HcPreferences.getInstance().commit(this.hContext, PATH, openKeyUpStopScan, KeyUpStopScan);
    }
    public boolean getKeyUpStopScan() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, openKeyUpStopScan, false);
    }
    ////////////////////////////////////////////////////////////////////////////////END UHF


    public static HelperConfig getHelperConfig(Context context) {
        // Lazy creation. The first caller's Context is stored in hContext, and later calls with a
        // different Context get the existing instance while the first Context is kept.
        if (helperConfig == null) {
            helperConfig = new HelperConfig();
            hContext = context;
        }
        return helperConfig;
    }

    /**
     * Same lazy creation, but the Context comes from HCAppliction.getAppContext(). Whichever
     * overload runs first decides hContext for as long as the static fields live.
     */
    public static HelperConfig getHelperConfig() {
        if (helperConfig == null) {
            helperConfig = new HelperConfig();
            hContext = HCAppliction.getAppContext();
        }

        return helperConfig;
    }

    private static final String openSound = "openSound";

    public void setOpenSound(boolean setOpenSound) {
        HcPreferences.getInstance().commit(this.hContext, PATH, openSound, setOpenSound);
    }

    public boolean getOpenSound() {
        // Sound defaults to true, as does auto-enter below, so both report on until explicitly
        // saved as false.
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, openSound, true);
    }

    public void setOpenEnter(boolean aopenEnter) {
        HcPreferences.getInstance().commit(this.hContext, PATH, openEnter, aopenEnter);
    }

    public boolean getOpenEnter() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, openEnter, true);
    }

    private static final String scanContinueUHF = "scanContinueUHF";

    public void setScanContinueUHF(boolean scanContinue) {

        // Logs the new value before committing it. TAG is an instance field initialized when the
        // object is constructed, so it is already set here even though it is declared lower in the
        // class.
        Logger.d(TAG ,"setScanContinue scanContinue=" +scanContinue);

        HcPreferences.getInstance().commit(this.hContext, PATH, scanContinueUHF, scanContinue);
    }


    public boolean getScanContinueUHF() {
        // Default false. This flag is distinct from getUhfContinue and getUhfScanContinue.
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, scanContinueUHF, false);
    }

    /**
     * The Cm60, 965 and N1 flags all default to false. Each is read and written only under its own
     * key.
     */
    public boolean isOpenCm60() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenCm60, false);
    }

    public void setOpenCm60(boolean isOpen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenCm60, isOpen);
    }

    public boolean isOpen965() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpen965, false);
    }

    public void setOpen965(boolean isOpen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpen965, isOpen);
    }

    public boolean isOpenN1() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenN1, false);
    }

    public void setOpenN1(boolean isOpen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenN1, isOpen);
    }


    /**
     * Stores any string as the barcode action. getBarcodeAction falls back to
     * "com.scanner.broadcast" when nothing has been saved.
     */
    public void setBarcodeAction(String action) {
        HcPreferences.getInstance().commit(this.hContext, PATH, barcodeAction, action);
    }

    public void setBarcodeName(String name) {
        HcPreferences.getInstance().commit(this.hContext, PATH, barcodeName, name);
    }

    public String getLfAction() {
        // Returns "com.hc.scan" when unset. The LF name getter likewise falls back to "RFID_LF".
        return HcPreferences.getInstance().getString(this.hContext, PATH, lfAction, "com.hc.scan");
    }

    public void setLfAction(String action) {
        HcPreferences.getInstance().commit(this.hContext, PATH, lfAction, action);
    }

    public void setLfName(String name) {
        HcPreferences.getInstance().commit(this.hContext, PATH, lfName, name);
    }

     public String getLfName() {
        return HcPreferences.getInstance().getString(this.hContext, PATH, lfName, "RFID_LF");
    }
    public String getBarcodeAction() {
        return HcPreferences.getInstance().getString(this.hContext, PATH, barcodeAction, "com.scanner.broadcast");
    }
    public String getBarcodeName() {
        // The barcode name falls back to "data" when unset, and the action to
        // "com.scanner.broadcast". These are the only string settings here with non-null defaults,
        // apart from the LF pair.
        return HcPreferences.getInstance().getString(this.hContext, PATH, barcodeName, "data");
    }
    public boolean isOpenHelper() {
        // Defaults to true, so the helper reports enabled until setHelperOpen(false) is saved.
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenHelper, true);
    }
    /**
     * Log tag used by the Logger.d calls in this class.
     */
    String TAG = "HelperConfig";

    public void setHelperOpen(boolean isOpen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenHelper, isOpen);
    }
    public void setOpenBarcode2D(boolean isOpen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenBarcode2D, isOpen);
    }

    public boolean isOpenBarcode2D() {
        // 2D barcode defaults to true, while the Lf flag defaults to false.
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenBarcode2D, true);
    }

    public boolean isOpenKeyLeftEdit() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenKeyLeftEdit, false);
    }

    public void setOpenKeyLeftEdit(boolean isOpen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenKeyLeftEdit, isOpen);
    }

    public boolean isOpenKeyLeftBroadCast() {
        // Left key defaults are broadcast true and edit false. Right key defaults are broadcast
        // false and edit true. So on an empty store the two keys report opposite output routes.
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenKeyLeftBroadCast, true);
    }

    public void setOpenKeyLeftBroadCast(boolean isOpen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenKeyLeftBroadCast, isOpen);
    }
    public boolean isOpenKeyRightBroadCast() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenKeyRightBroadCast, false);
    }
    public void setOpenKeyRightBroadCast(boolean isOpen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenKeyRightBroadCast, isOpen);
    }

    public boolean isOpenKeyRightEdit() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenKeyRightEdit, true);
    }

    public void setOpenKeyRightEdit(boolean isOpen) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenKeyRightEdit, isOpen);
    }

    public void setOpenLf(boolean OpenLf) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isOpenLf, OpenLf);
    }

    /**
     * Default false. This flag is separate from "openKeyUpStopScan", so each one must be saved on
     * its own.
     */
    public boolean isKeyUpStopUhf() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isKeyUpStopUhf, false);
    }
    public void setKeyUpStopUhf(boolean open) {
        HcPreferences.getInstance().commit(this.hContext, PATH, isKeyUpStopUhf, open);
    }


    public boolean isOpenLf() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isOpenLf, false);
    }

    public void setEncodingFormat(int EncodingFormat) {
        // From here on, setters write through HcPreferences.set rather than commit, while the
        // getters keep the same form.
        HcPreferences.getInstance().set(this.hContext, PATH, encodingFormat, EncodingFormat);
    }
    public int getEncodingFormat() {
        // Returns 0 when unset. Any int is stored as given.
        return HcPreferences.getInstance().getInt(this.hContext, PATH, encodingFormat, 0);
    }
    public void setContinuousScanInterval(int interval) {
        HcPreferences.getInstance().set(this.hContext, PATH, continuousScanInterval, interval);
    }
    public int getContinuousScanInterval() {
        // Falls back to ContinuousScanInterval, which is 100, when unset. After
        // setContinuousScanInterval(250), it returns 250.
        return HcPreferences.getInstance().getInt(this.hContext, PATH, continuousScanInterval, ContinuousScanInterval);
    }
    /**
     * 持续扫描
     */
    public void setContinuousScan(boolean continuous) {
        // Logs each write with TAG before storing it.
        Logger.d(TAG,"setContinuousScan "+" continuous="+continuous);
        HcPreferences.getInstance().set(this.hContext, PATH, isContinuousScan, continuous);
    }



    /**
     * 判断持续扫描
     */
    public boolean getContinuousScan() {
        // Reads and then logs the result, so every call emits a debug line even when only the
        // default false is returned.
        boolean result=HcPreferences.getInstance().getBoolean(this.hContext, PATH, isContinuousScan, false);
        Logger.d(TAG,"getContinuousScan " + " result="+result);
        return result;
    }

    /**
     * 设置前缀
     */
    public void setPrefix(String strprefix) {
        Logger.d(TAG,"setPrefix "+" strprefix="+strprefix);
        HcPreferences.getInstance().set(this.hContext, PATH, prefix, strprefix);
    }


    /**
     * 获取前缀
     */
    public String getPrefix() {
        // Returns null, not an empty string, when unset. In Java, concatenating it unchecked would
        // insert the literal text "null".
        return HcPreferences.getInstance().getString(this.hContext, PATH, prefix, null);
    }

    /**
     * 设置后缀
     */
    public void setSuffix(String strsuffix) {
        HcPreferences.getInstance().set(this.hContext, PATH, suffix, strsuffix);
    }

    /**
     * 获取后缀
     */
    public String getSuffix() {

        // Same null default as the prefix, with the same care needed before concatenating.
        return  HcPreferences.getInstance().getString(this.hContext, PATH, suffix, null);
    }

    /**
     * 设置超时时间
     */
    public void setTimeOut(int timeOut1) {
        HcPreferences.getInstance().set(this.hContext, PATH, timeOut, timeOut1);
    }

    /**
     * 获取超时时间
     */
    public int getTimeOut() {
        // Returns 3000 when no timeout has been saved. Any int passed to setTimeOut is stored
        // without bounds.
        return HcPreferences.getInstance().getInt(this.hContext, PATH, timeOut, 3000);
    }

    /**
     * 去除隐藏字符
     */
    public void setRemoveInvisible(boolean removeInvisible) {
        HcPreferences.getInstance().set(this.hContext, PATH, isRemoveInvisible, removeInvisible);
    }

    /**
     * 获取 是否去除隐藏字符
     */
    public boolean getRemoveInvisible() {
        // Default false, so invisible characters are kept unless this is explicitly saved as true.
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isRemoveInvisible, false);
    }

    /**
     * 设置替换字符的方法
     */
    public void setReplaceCharacters(String strreplaceCharacters) {
        HcPreferences.getInstance().set(this.hContext, PATH, replaceCharacters, strreplaceCharacters);
    }

    /**
     * 获取替换字符
     */
    public String getReplaceCharacters() {
        // Returns null when unset, so callers must handle null before using it.
        return HcPreferences.getInstance().getString(this.hContext, PATH, replaceCharacters, null);
    }

    /**
     * 初始化默认值
     */
    public void factoryDataReset() {
        // Passes only PATH to cleanAll, so the reset is confined to this group. No defaults are
        // written back; the getters supply them only for keys absent from the store.
        HcPreferences.getInstance().cleanAll(this.hContext, PATH);
    }

    /**
     * 设置悬浮窗
     */
    public void setFloatingWindow(boolean enable) {
        HcPreferences.getInstance().set(this.hContext, PATH, isFloatingWindow, enable);
    }

    public boolean getFloatingWindow() {
        // Floating window defaults to false.
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isFloatingWindow, false);
    }

    /**
     * 设置是否第一次安装
     */
    public void setFirst(boolean flag) {
        // isFirst defaults to true, so an empty store reports a first run until setFirst(false) is
        // saved.
        HcPreferences.getInstance().set(this.hContext, PATH, isFirst, flag);
    }

    /**
     * 判断是否第一次安装
     */
    public boolean isFirst() {
        return HcPreferences.getInstance().getBoolean(this.hContext, PATH, isFirst, true);
    }

}
