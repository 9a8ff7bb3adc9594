/*
 * Settings screen that shows each HelperConfig setting as a checkbox, switch, spinner or text
 * field and writes user changes back to that config, acting on some hardware along the way.
 * onCreateView inflates the layout. onActivityCreated then takes the host MainActivity and the
 * shared config, and calls initView to find widgets and attach listeners, then initCheck to copy
 * stored values into them. Toggles go to onCheckedChanged, which stores the flag and for some ids
 * also opens or closes the UHF reader, barcode scanner, LF reader or floating window. Text
 * settings are kept only when onClick handles their save button.
 */
package com.hc.hckeyboardhelper.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.barcode2d.Barcode2DFactory;
import com.hc.hckeyboardhelper.barcode2d.Barcode2DManage;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.UhfTagCacheBean;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScan;
import com.hc.hckeyboardhelper.thread.BaseModuleThread;
import com.hc.hckeyboardhelper.thread.LFThread;
import com.hc.hckeyboardhelper.ui.floatingwindow.FloatWindowManager;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.xlzn.hcpda.uhf.UHFReader;
import com.xlzn.hcpda.uhf.entity.UHFReaderResult;

import org.litepal.LitePal;

/**
 * One handler serves every check change and another every click; each handler branches on the view
 * id, so a new widget needs both a listener registration in initView and a case in the matching
 * switch.
 */
public class SetFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Checkboxes that each mirror one boolean in config. Their values are loaded in initCheck and
     * written back in onCheckedChanged.
     */
    CheckBox cb_left_barcode;
    CheckBox cb_left_uhf;
    CheckBox cb_right_barcode;
    CheckBox cb_right_uhf;
    CheckBox cb_hand_barcode;
    CheckBox cb_hand_uhf;
    CheckBox cb_tid;
    CheckBox cb_epc;
    CheckBox cb_uhfSingle;
    CheckBox cb_uhfContinue;
    /**
     * Switches that each mirror one config flag. Some of them, for UHF, helper, LF and the
     * floating window, also start or stop hardware or UI when toggled.
     */
    SwitchCompat switch_remove_duplicates;
    SwitchCompat switch_helperOpen;
    SwitchCompat switch_leftOpenEdit ;
    SwitchCompat switch_rightOpenEdit ;
    SwitchCompat switch_leftOpenBroadCast ;
    SwitchCompat switch_rightOpenBroadCast ;
    SwitchCompat switch_openStopScan ;
    SwitchCompat switch_openVibrate ;
    SwitchCompat switch_openLf ;
    SwitchCompat switch_openSound ;
    SwitchCompat switch_keyUpStopUhf ;
    SwitchCompat switch_openAddEnter ;
    SwitchCompat switch_openUHF ;
    SwitchCompat switch_outPutEdit ;
    SwitchCompat switch_outPutBroadCast ;
    SwitchCompat switch_outPutKey ;
    SwitchCompat switch_continues;
    SwitchCompat switch_removeInvisible;
    SwitchCompat switch_floatingWindow;
    SwitchCompat switch_nfcSequence;
    SwitchCompat switch_nfcCursor;
    SwitchCompat switch_nfcDecimal;
    SwitchCompat switch_lf_open;
    CheckBox cb_uhf_scan_continue;
    CheckBox cb_uhf_left_scan;
    CheckBox cb_uhf_hand_scan;
    EditText et_action;
    EditText et_name;
    SwitchCompat switch_openBlank;
    SwitchCompat switch_openCoverOld;
    Button bt_save;
    Spinner sp_power;
    Spinner spEncodingFormat;
    SwitchCompat switch_openDecodeCenter;
    /**
     * These text fields are not saved as the user types. Their values reach config only when
     * onClick handles the matching button.
     */
    private EditText et_prefix,et_replaceCharacters,et_suffix,et_timeOut,et_interval;
    private Button bt_CharacterSave,bt_factoryDataReset,btnTimeOut,btnIntervalTime;
    private final boolean init = true;
    /**
     * Shared settings object fetched in onActivityCreated; every widget reads from it and writes
     * back to it.
     */
    HelperConfig config;

    /**
     * Host activity, used to find widgets and as the Context for toasts, the UHF connect call and
     * LFThread.
     */
    MainActivity context;
    Button bt_clear_uhf;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast only succeeds when the host is MainActivity. context and config must both be
        // set here before initView and initCheck, which use them.
        context = (MainActivity) getActivity();
        config = HelperConfig.getHelperConfig();
        // initView attaches the listeners before initCheck sets states. So any widget whose state
        // differs from the stored value runs its onCheckedChanged case as it is loaded, which can
        // also open UHF, the scanner, the LF reader or the floating window.
        initView();
        initCheck();
    }

    /**
     * Widgets are looked up through the activity rather than the fragment view. This works because
     * the view inflated in onCreateView is already attached by the time onActivityCreated runs.
     */
    private void initView() {
        cb_left_barcode = context.findViewById(R.id.cb_left_key_function_barcode);
        cb_left_uhf = context.findViewById(R.id.cb_left_key_function_uhf);
        cb_right_barcode = context.findViewById(R.id.cb_right_key_function_barcode);
        cb_right_uhf = context.findViewById(R.id.cb_right_key_function_uhf);
        cb_hand_barcode = context.findViewById(R.id.cb_hand_key_function_barcode);
        cb_hand_uhf = context.findViewById(R.id.cb_hand_key_function_uhf);
        cb_epc = context.findViewById(R.id.cb_epc);
        cb_tid = context.findViewById(R.id.cb_tid);
        cb_uhfContinue = context.findViewById(R.id.cb_continue);
        cb_uhfSingle = context.findViewById(R.id.cb_singel);
        switch_remove_duplicates = context.findViewById(R.id.switch_remove_duplicates);
        switch_helperOpen = context.findViewById(R.id.switch_helperOpen);
        switch_leftOpenEdit = context.findViewById(R.id.switch_leftOpenEdit);
        switch_rightOpenEdit = context.findViewById(R.id.switch_rightOpenEdit );
        switch_leftOpenBroadCast = context.findViewById(R.id.switch_leftOpenBroadCast);
        switch_rightOpenBroadCast = context.findViewById(R.id.switch_rightOpenBroadCast );
        switch_openStopScan = context.findViewById(R.id.switch_openStopScan );
        switch_openVibrate = context.findViewById(R.id.switch_openVibrate );
        switch_openLf = context.findViewById(R.id.switch_openLf );
        switch_openSound = context.findViewById(R.id.switch_openSound );
        switch_openAddEnter = context.findViewById(R.id.switch_openEnter );
        switch_openUHF = context.findViewById(R.id.switch_uhf_open);
        switch_outPutEdit = context.findViewById(R.id.switch_outPutEdit);
        switch_outPutBroadCast = context.findViewById(R.id.switch_outPutBroadCast );
        switch_outPutKey = context.findViewById(R.id.switch_outPutKey );
        switch_openBlank = context.findViewById(R.id.switch_openBlank );
        switch_openCoverOld = context.findViewById(R.id.switch_openCoverOld );

        //间隔时间
        et_interval = context.findViewById(R.id.et_interval );
        btnIntervalTime = context.findViewById(R.id.btnIntervalTime );

        switch_openDecodeCenter = context.findViewById(R.id.switch_openDecodeCenter);
        switch_continues = context.findViewById(R.id.switch_continues);
        switch_removeInvisible = context.findViewById(R.id.switch_removeInvisible);
        switch_floatingWindow = context.findViewById(R.id.switch_floatingWindow);
        switch_nfcSequence = context.findViewById(R.id.switch_nfc_sequence_open);
        switch_nfcCursor = context.findViewById(R.id.switch_nfc_cursor_open);
        switch_nfcDecimal = context.findViewById(R.id.switch_nfc_radix_open);
        switch_lf_open = context.findViewById(R.id.switch_lf_open);
        switch_keyUpStopUhf = context.findViewById(R.id.switch_keyUpStop);

        cb_uhf_hand_scan = context.findViewById(R.id.cb_uhf_hand_scan);
        cb_uhf_scan_continue = context.findViewById(R.id.cb_uhf_continue);
        cb_uhf_left_scan = context.findViewById(R.id.cb_uhf_left_scan);

        et_action = context.findViewById(R.id.et_action);
        et_name = context.findViewById(R.id.et_name);
        bt_save = context.findViewById(R.id.bt_save);
        sp_power = context.findViewById(R.id.sp_power);
        spEncodingFormat = context.findViewById(R.id.spEncodingFormat);

        // Spinner positions map to power as power minus 5. A stored power of 30 selects position
        // 25, and the listener below adds 5 back.
        sp_power.setSelection(config.getUhfPower()-5);
        // Encoding format is stored as the spinner position itself, so the spinner's item order
        // defines the stored values.
        spEncodingFormat.setSelection(config.getEncodingFormat());

        et_prefix = context.findViewById(R.id.et_prefix);
        et_suffix = context.findViewById(R.id.et_suffix);
        et_replaceCharacters = context.findViewById(R.id.et_replaceCharacters);
        bt_CharacterSave = context.findViewById(R.id.bt_CharacterSave);
        btnTimeOut = context.findViewById(R.id.btnTimeOut);
        bt_factoryDataReset = context.findViewById(R.id.bt_factoryDataReset);
        bt_clear_uhf = context.findViewById(R.id.btnClearUhf);
        et_timeOut = context.findViewById(R.id.et_timeOut);
        // Deletes every cached UhfTagCacheBean row through LitePal and logs how many rows were
        // removed.
        bt_clear_uhf.setOnClickListener(view->{
            int delete = LitePal.deleteAll(UhfTagCacheBean.class);
            LogUtil.print("清空数据库 = "+delete);
            toast("tag 清空完成");
        });

        spEncodingFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.print("EncodingFormat  = "+position);
                // The stored format changes on any selection, whether or not a reader is open.
                if (position >= 0){
                    config.setEncodingFormat(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_power.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                LogUtil.print("功率选择  = "+(position+5));
                // Power only reaches the reader and config while UHF is marked open. If it is
                // closed, a new selection is neither applied nor saved, and the next initView
                // moves the spinner back to the stored power.
                if (config.getOpenUHF()){
                    UHFReader.getInstance().setPower(position+5);
                    config.setUhfPower(position+5);
                    toast("success");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Button clicks go to onClick; switch_openCoverOld is registered here as well as for check
        // changes.
        bt_factoryDataReset.setOnClickListener(this);
        btnTimeOut.setOnClickListener(this);
        bt_CharacterSave.setOnClickListener(this);
        bt_save.setOnClickListener(this);
        switch_openCoverOld.setOnClickListener(this);
        btnIntervalTime.setOnClickListener(this);
        // Every checkbox and switch shares onCheckedChanged as its listener.
        cb_uhf_left_scan.setOnCheckedChangeListener(this);
        cb_uhf_scan_continue.setOnCheckedChangeListener(this);
        cb_uhf_hand_scan.setOnCheckedChangeListener(this);
        cb_tid.setOnCheckedChangeListener(this);
        cb_epc.setOnCheckedChangeListener(this);
        cb_right_uhf.setOnCheckedChangeListener(this);
        cb_right_barcode.setOnCheckedChangeListener(this);
        cb_left_barcode.setOnCheckedChangeListener(this);
        cb_left_uhf.setOnCheckedChangeListener(this);
        cb_hand_uhf.setOnCheckedChangeListener(this);
        cb_hand_barcode.setOnCheckedChangeListener(this);
        cb_uhfContinue.setOnCheckedChangeListener(this);
        cb_uhfSingle.setOnCheckedChangeListener(this);
        switch_openUHF.setOnCheckedChangeListener(this);
        switch_openAddEnter.setOnCheckedChangeListener(this);
        switch_helperOpen.setOnCheckedChangeListener(this);
        switch_leftOpenEdit.setOnCheckedChangeListener(this);
        switch_openStopScan.setOnCheckedChangeListener(this);
        switch_rightOpenEdit.setOnCheckedChangeListener(this);
        switch_leftOpenBroadCast.setOnCheckedChangeListener(this);
        switch_rightOpenBroadCast.setOnCheckedChangeListener(this );
        switch_openSound.setOnCheckedChangeListener(this);
        switch_openLf.setOnCheckedChangeListener(this);
        switch_outPutBroadCast.setOnCheckedChangeListener(this);
        switch_outPutKey.setOnCheckedChangeListener(this);
        switch_outPutEdit.setOnCheckedChangeListener(this);
        switch_openVibrate.setOnCheckedChangeListener(this);
        switch_openBlank.setOnCheckedChangeListener(this);
        switch_openCoverOld.setOnCheckedChangeListener(this);
        switch_openDecodeCenter.setOnCheckedChangeListener(this);
        switch_continues.setOnCheckedChangeListener(this);
        switch_removeInvisible.setOnCheckedChangeListener(this);
        switch_floatingWindow.setOnCheckedChangeListener(this);
        switch_remove_duplicates.setOnCheckedChangeListener(this);
        switch_nfcSequence.setOnCheckedChangeListener(this);
        switch_nfcDecimal.setOnCheckedChangeListener(this);
        switch_nfcCursor.setOnCheckedChangeListener(this);
        switch_lf_open.setOnCheckedChangeListener(this);
        switch_keyUpStopUhf.setOnCheckedChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_set, container, false);
    }

    /**
     * Copies stored settings into the checkboxes, switches and text fields. It leaves both
     * spinners alone, so after a factory reset they keep showing their previous choice.
     */
    private void initCheck() {
        cb_tid.setChecked(config.getReadTID());
        cb_epc.setChecked(config.getReadEPC());

        cb_uhfContinue.setChecked(config.getUhfContinue());
        cb_uhfSingle.setChecked(config.getUhfSingle());

        switch_remove_duplicates.setChecked(config.getRemoveDuplicates());

        switch_helperOpen.setChecked(config.isOpenHelper());
        switch_leftOpenEdit.setChecked(config.isOpenKeyLeftEdit());
        switch_rightOpenEdit.setChecked(config.isOpenKeyRightEdit());
        switch_leftOpenBroadCast.setChecked(config.isOpenKeyLeftBroadCast());
        switch_rightOpenBroadCast.setChecked(config.isOpenKeyRightBroadCast());
        switch_openLf.setChecked(config.isOpenLf());
        switch_openSound.setChecked(config.getOpenSound());
        switch_openAddEnter.setChecked(config.getOpenEnter());
        switch_openStopScan.setChecked(config.getKeyUpStopScan());

        switch_openUHF.setChecked(config.getOpenUHF());
        switch_outPutEdit.setChecked(config.getOpenEdit());
        switch_outPutBroadCast.setChecked(config.getOpenBroadCast());
        cb_uhf_scan_continue.setChecked(config.getScanContinueUHF());
        cb_uhf_left_scan.setChecked(config.getUhfScanLeft());
        cb_uhf_hand_scan.setChecked(config.getUhfScanHand());
        //震动
        switch_openVibrate.setChecked(config.getOpenVibrate());
        //键盘输出
        switch_outPutKey.setChecked(config.getOutPutKey());
        //是否开启空格
        switch_openBlank.setChecked(config.getOpenBlank());
        //是否覆盖旧条码
        switch_openCoverOld.setChecked(config.getOpenCoverOld());
        //是否开启中心点解码
        switch_openDecodeCenter.setChecked(config.getIsDecodeCenter());
        //是否连续扫描
        switch_continues.setChecked(config.getContinuousScan());
        //是否去除不可见字符
        switch_removeInvisible.setChecked(config.getRemoveInvisible());
        //是否开启悬浮窗
        switch_floatingWindow.setChecked(config.getFloatingWindow());

        switch_nfcDecimal.setChecked(config.getNfcDecimal());
        switch_nfcSequence.setChecked(config.getNfcSequence());
        switch_nfcCursor.setChecked(config.getNfcToCursor());
        // Both LF switches load from the same isOpenLf flag.
        switch_lf_open.setChecked(config.isOpenLf());

        switch_keyUpStopUhf.setChecked(config.isKeyUpStopUhf());

        // The two numeric settings are turned into text by string concatenation; the other fields
        // take the stored strings directly.
        et_action.setText(config.getBarcodeAction());
        et_name.setText(config.getBarcodeName());
        et_interval.setText(""+config.getContinuousScanInterval());
        et_prefix.setText(config.getPrefix());
        et_suffix.setText(config.getSuffix());
        et_timeOut.setText(""+config.getTimeOut());
        et_replaceCharacters.setText(config.getReplaceCharacters());



        // The key-function boxes are loaded last, after every listener is already in place, so a
        // changed state here also passes through onCheckedChanged.
        cb_right_uhf.setChecked(config.getRightKeyUhf());
        cb_right_barcode.setChecked(config.getRightKeyBarcode());
        cb_left_barcode.setChecked(config.getLeftKeyBarcode());
        cb_left_uhf.setChecked(config.getLeftKeyUhf());
        cb_hand_uhf.setChecked(config.getHandKeyUhf());
        cb_hand_barcode.setChecked(config.getHandKeyBarcode());
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        // Each case stores the new state. Some cases also clear a partner widget, and that
        // partner's own case then runs with false.
        switch (cb.getId()) {
            case R.id.cb_uhf_left_scan:
                config.setUhfScanLeft(isChecked);
                break;
            case R.id.cb_uhf_continue:
                config.setScanContinueUHF(isChecked);
                break;
            case R.id.cb_uhf_hand_scan:
                config.setUhfScanHand(isChecked);
                break;
            case R.id.cb_tid:
                config.setReadTID(isChecked);
                // cb_tid.isChecked() equals isChecked here. Clearing EPC re-enters this method for
                // cb_epc with false, which only stores false and does not touch TID again.
                if (cb_tid.isChecked()){
                    cb_epc.setChecked(false);
                }
                break;
            // EPC and TID exclude each other. Checking EPC stores true and unchecks TID, whose
            // case then stores false for TID.
            case R.id.cb_epc:
                config.setReadEPC(isChecked);
                if (cb_epc.isChecked()){
                    cb_tid.setChecked(false);
                }
                break;
            case R.id.cb_right_key_function_uhf:
                config.setRightKeyUhf(isChecked);
                break;
            case R.id.cb_right_key_function_barcode:
                config.setRightKeyBarcode(isChecked);
                break;
            case R.id.cb_left_key_function_barcode:
                config.setLeftKeyBarcode(isChecked);
                break;
            case R.id.cb_left_key_function_uhf:
                config.setLeftKeyUhf(isChecked);
                break;
            case R.id.cb_hand_key_function_uhf:
                config.setHandKeyUhf(isChecked);
                break;
            case R.id.cb_hand_key_function_barcode:
                config.setHandKeyBarcode(isChecked);
                break;
            // Continuous and single UHF modes exclude each other. Checking single while continuous
            // is on stores single=true, then unchecks continuous, which re-enters this method and
            // stores continuous=false without touching single.
            case R.id.cb_continue:
                config.setUhfContinue(isChecked);
                if (cb_uhfContinue.isChecked()) {
                    cb_uhfSingle.setChecked(false);
                }
                break;
            case R.id.cb_singel:
                config.setUhfSingle(isChecked);
                if (cb_uhfSingle.isChecked()) {
                    cb_uhfContinue.setChecked(false);
                }
                break;
            case R.id.switch_keyUpStop:
                config.setKeyUpStopUhf(isChecked);
                break;
            case R.id.switch_uhf_open:
                // On failure openUHF unchecks this switch, which re-enters here with false and
                // runs the disconnect branch.
                if (isChecked) {
                    Log.e("TAG", "onCheckedChanged: AAA");
                    openUHF();
                } else {
                    HelperConfig.getHelperConfig(context).setIsOpenUHF(false);
                    UHFReader.getInstance().disConnect();
                }
                break;
            case R.id.switch_continues:
                config.setContinuousScan(isChecked);
                break;
            case R.id.switch_removeInvisible:
                config.setRemoveInvisible(isChecked);
                break;
            case R.id.switch_floatingWindow:
                config.setFloatingWindow(isChecked);
                // The floating-window flag is saved before the window is shown or hidden, so the
                // stored value follows the switch even if showing does nothing.
                if (isChecked){
                    //显示
                    FloatWindowManager.getFloatWindowManager().showFloatWindow();
                }else{
                    //隐藏
                    FloatWindowManager.getFloatWindowManager().dismissFloatWindow();
                }
                break;
            case R.id.switch_remove_duplicates:
                config.setRemoveDuplicates(isChecked);
                break;
            case R.id.switch_helperOpen:
                LogUtil.print("设置助手开启状态 = "+isChecked);
                config.setHelperOpen(isChecked);
                LogUtil.print("h 获取助手开启状态 = "+ config.isOpenHelper());
                // The scanner is opened or closed right after the flag is stored, using the action
                // constants from HCAppliction.
                if (isChecked) {
                    LogUtil.print("这里触发开启");
                    Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_OPEN);
                } else {
                    LogUtil.print("点击关闭扫描头");
                    Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_CLOSE);
                }
                break;
            case R.id.switch_leftOpenEdit:
                config.setOpenKeyLeftEdit(isChecked);
                break;
            case R.id.switch_openSound:
                config.setOpenSound(isChecked);
                break;
            case R.id.switch_openEnter:
                config.setOpenEnter(isChecked);
                // Enter and blank exclude each other. Unchecking the blank switch runs its own
                // case with false, which stores openBlank=false; the next line stores the same
                // value again.
                if (isChecked) {
                    switch_openBlank.setChecked(false);
                    config.setOpenBlank(false);
                }
                break;
            case R.id.switch_openStopScan:
                config.setOpenKeyUpStopScan(isChecked);
                break;
            case R.id.switch_rightOpenEdit:
                config.setOpenKeyRightEdit(isChecked);
                break;
            case R.id.switch_leftOpenBroadCast:
                config.setOpenKeyLeftBroadCast(isChecked);
                break;
            case R.id.switch_rightOpenBroadCast:
                config.setOpenKeyRightBroadCast(isChecked);
                break;
            case R.id.switch_openVibrate:
                config.setOpenVibrate(isChecked);
                break;
            case R.id.switch_openBlank:
                config.setOpenBlank(isChecked);
                //开启空格时关闭回车
                if (isChecked) {
                    // Unchecking the enter switch re-enters with false for the enter case, which
                    // stores openEnter=false before the next line repeats it.
                    switch_openAddEnter.setChecked(false);
                    config.setOpenEnter(false);
                }
                LogUtil.print("怎么也要 = "+isChecked);
                break;
            case R.id.switch_openCoverOld:
                config.setOpenCoverOld(isChecked);
                LogUtil.print("是否覆盖旧条码 = "+isChecked);
                break;
            case R.id.switch_openDecodeCenter:
                config.setIsDecodeCenter(isChecked);
                LogUtil.print("是否中心点解码 = "+isChecked);
                // The decode-center setting reaches a scanner only when the factory already holds
                // one; otherwise it is only stored for later use.
                if (Barcode2DFactory.getInstance().getBarcodeScan() != null){
                    Barcode2DFactory.getInstance().getBarcodeScan().setDecodeCenter(isChecked);
                }
                break;
            case R.id.switch_outPutEdit:
                config.setOpenEdit(isChecked);
                break;
            case R.id.switch_outPutKey:
                LogUtil.print("我打开这里键盘输入 = "+isChecked);
                config.setOutPutKey(isChecked);
                break;
            case R.id.switch_outPutBroadCast:
                config.setOpenBroadCast(isChecked);
                break;
            case R.id.switch_openLf:
            case R.id.switch_lf_open:
                // Both LF switches show isOpenLf; either one turns the LF reader on or off.
                config.setOpenLf(isChecked);
                // Each toggle starts a new LFThread carrying either the device-on or device-off
                // action, with null as its second argument. The other LF switch is not updated
                // here, but initCheck shows the shared flag on both.
                new LFThread(isChecked ? BaseModuleThread.ACTION_DEVICE_ON : BaseModuleThread.ACTION_DEVICE_OFF, null, context).start();
                break;
            case R.id.switch_nfc_sequence_open:
                config.setNfcSequence(isChecked);
                break;
            case R.id.switch_nfc_cursor_open:
                config.setNfcToCursor(isChecked);
                break;
            case R.id.switch_nfc_radix_open:
                config.setNfcDecimal(isChecked);
                break;
        }
    }

    /**
     * Connects the UHF reader and records the outcome in config. Only a result code of 0 counts as
     * success.
     */
    private void openUHF() {
        UHFReaderResult<Boolean> connect = UHFReader.getInstance().connect(context);
        if (connect.getResultCode() == 0){
            // The stored power is pushed to the reader as soon as it connects, so the reader
            // matches what sp_power shows.
            UHFReader.getInstance().setPower(HelperConfig.getHelperConfig().getUhfPower());
            HelperConfig.getHelperConfig(context).setIsOpenUHF(true);
        }else{
            toast("UHF 开启失败，硬件不支持");
            // Unchecking the switch re-enters onCheckedChanged with false, which disconnects the
            // reader and stores closed again before the next line.
            switch_openUHF.setChecked(false);
            HelperConfig.getHelperConfig(context).setIsOpenUHF(false);
        }
    }

    /**
     * Short toast on the host activity, used for every status message on this screen.
     */
    public void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Only the buttons listed below change anything; any other clicked id falls through with
        // no effect.
        switch (view.getId()) {
            case R.id.bt_save:
                String actionString = et_action.getText().toString().trim();
                String nameString = et_name.getText().toString().trim();
                // Both trimmed fields must be non-empty, so input made only of spaces is refused
                // and neither value is saved.
                if (!actionString.equals("") && !nameString.equals("")){
                    config.setBarcodeAction(actionString);
                    config.setBarcodeName(nameString);
                    toast("OK");
                }else{
                    toast("内容不得空！");
                }
                break;
            case R.id.btnTimeOut:
                String timeOut = et_timeOut.getText().toString();
                // An empty field falls back to 3000. The value is then clamped to 100..10000, so
                // 25000 becomes 10000 and 50 becomes 100. Text that is not a plain int, such as
                // "12a" or a number beyond int range, is refused and nothing is saved.
                if (TextUtils.isEmpty(timeOut)){
                    timeOut = "3000";
                }
                int t;
                try {
                    t = Integer.parseInt(timeOut);
                } catch (NumberFormatException e) {
                    toast("格式错误！");
                    break;
                }
                if (t>10000){
                    t = 10000;
                }else if(t<100){
                    t = 100;
                }

                // The field is rewritten with the clamped value so the screen shows what was
                // actually stored.
                et_timeOut.setText(""+t);
                config.setTimeOut(t);

                // The new timeout goes to the live scanner only when one exists; otherwise it is
                // only stored.
                IBarcodeScan barcodeScan = Barcode2DFactory.getInstance().getBarcodeScan();
                if (barcodeScan!=null){
                    barcodeScan.setTimeOut(t);
                }

                toast("OK");
                break;
                    case R.id.btnIntervalTime:
                String s = et_interval.getText().toString();
                if (s==null||s.isEmpty()){
                // An empty field falls back to 100. Unlike the timeout, this value is not clamped;
                // text that is not a plain int is refused.
                s ="100";
                }
                try {
                    // The parsed interval is saved directly, so values such as 0 or a negative
                    // number are stored as entered.
                    config.setContinuousScanInterval(Integer.parseInt(s));
                } catch (NumberFormatException e) {
                    toast("格式错误！");
                    break;
                }
                toast("OK");
                break;
            case R.id.bt_factoryDataReset:
                // After the reset, initCheck reloads the widgets. Any switch whose state changes
                // runs its handler, so a reset can close the UHF reader, the scanner, the LF
                // reader or the floating window.
                config.factoryDataReset();
                initCheck();
                toast("OK");
                break;

            case R.id.bt_CharacterSave:
                String prefix = et_prefix.getText().toString();
                String suffix = et_suffix.getText().toString();
                String replaceCharacters = et_replaceCharacters.getText().toString();
                // The three strings are saved untrimmed and without checks, so an empty field
                // stores an empty prefix, suffix or replacement.
                config.setPrefix(prefix);
                config.setSuffix(suffix);
                config.setReplaceCharacters(replaceCharacters);
                toast("OK");
                break;
        }
    }

}
