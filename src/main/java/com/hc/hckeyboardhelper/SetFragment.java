/*
 * Shows the settings page and keeps its switches and checkboxes in step with HelperConfig. After
 * the activity exists, the views are found and given this class as their shared listener, then set
 * from the stored values. Every later change runs onCheckedChanged, which mostly writes one
 * setting back, but starts a 2D barcode thread for the helper switch and connects or disconnects
 * the UHF reader for the UHF switch. A separate public method registers three broadcast receivers
 * on the activity.
 */
package com.hc.hckeyboardhelper;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.hc.hckeyboardhelper.broadcast.BaseBroadCastReceiver;
import com.hc.hckeyboardhelper.broadcast.CameraReceiver;
import com.hc.hckeyboardhelper.broadcast.KeyDownReceiver;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.thread.Barcode2DThread;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.xlzn.hcpda.uhf.UHFReader;
import com.xlzn.hcpda.uhf.entity.UHFReaderResult;

public class SetFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    private final boolean init;
    /**
     * The hosting activity, used as the Context for view lookups, config, threads, toasts and
     * receivers; it is set in onActivityCreated and null before that.
     */
    MainActivity context;
    /**
     * Settings store read by initCheck and written by onCheckedChanged.
     */
    HelperConfig config;

    SwitchCompat switch_helperOpen;
    SwitchCompat switch_leftOpenEdit;
    SwitchCompat switch_rightOpenEdit;
    SwitchCompat switch_leftOpenBroadCast;
    SwitchCompat switch_rightOpenBroadCast;
    SwitchCompat switch_openStopScan;
    SwitchCompat switch_openLf;
    SwitchCompat switch_outPutBroadCast;
    SwitchCompat switch_outPutEdit;
    SwitchCompat switch_openSound;
    SwitchCompat switch_openAddEnter;
    SwitchCompat switch_openUHF;
    CheckBox cb_uhf_left_scan;
    CheckBox cb_uhf_hand_scan;
    CheckBox cb_uhf_scan_continue;
    /**
     * Created and registered by initBroadCast, together with the two receivers below; all three
     * stay null until it runs.
     */
    CameraReceiver cameraReceiver;
    KeyDownReceiver keyDownReceiver;
    BaseBroadCastReceiver baseBroadCastReceiver;

    public SetFragment() {
        init = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = (MainActivity) getActivity();
        config = HelperConfig.getHelperConfig(context);
        // initView must run before initCheck: it assigns the view fields that initCheck
        // dereferences, and it attaches the listener first, so loading stored values can already
        // fire onCheckedChanged.
        initView();
        initCheck();
    }


    private void initView() {
        switch_helperOpen = context.findViewById(R.id.switch_helperOpen);
        switch_leftOpenEdit = context.findViewById(R.id.switch_leftOpenEdit);
        switch_rightOpenEdit = context.findViewById(R.id.switch_rightOpenEdit);
        switch_leftOpenBroadCast = context.findViewById(R.id.switch_leftOpenBroadCast);
        switch_rightOpenBroadCast = context.findViewById(R.id.switch_rightOpenBroadCast);
        switch_openStopScan = context.findViewById(R.id.switch_openStopScan);
        switch_openLf = context.findViewById(R.id.switch_openLf);
        switch_openSound = context.findViewById(R.id.switch_openSound);
        switch_openAddEnter = context.findViewById(R.id.switch_openEnter);
        switch_openUHF = context.findViewById(R.id.switch_uhf_open);
        switch_outPutEdit = context.findViewById(R.id.switch_outPutEdit);
        switch_outPutBroadCast = context.findViewById(R.id.switch_outPutBroadCast);
        cb_uhf_hand_scan = context.findViewById(R.id.cb_uhf_hand_scan);
        cb_uhf_scan_continue = context.findViewById(R.id.cb_uhf_continue);
        cb_uhf_left_scan = context.findViewById(R.id.cb_uhf_left_scan);

        // Every control routes to the same onCheckedChanged, which tells them apart by view id.
        cb_uhf_left_scan.setOnCheckedChangeListener(this);
        cb_uhf_scan_continue.setOnCheckedChangeListener(this);
        cb_uhf_hand_scan.setOnCheckedChangeListener(this);
        switch_openUHF.setOnCheckedChangeListener(this);
        switch_openAddEnter.setOnCheckedChangeListener(this);
        switch_helperOpen.setOnCheckedChangeListener(this);
        switch_leftOpenEdit.setOnCheckedChangeListener(this);
        switch_openStopScan.setOnCheckedChangeListener(this);
        switch_rightOpenEdit.setOnCheckedChangeListener(this);
        switch_leftOpenBroadCast.setOnCheckedChangeListener(this);
        switch_rightOpenBroadCast.setOnCheckedChangeListener(this);
        switch_openSound.setOnCheckedChangeListener(this);
        switch_openLf.setOnCheckedChangeListener(this);
        switch_outPutBroadCast.setOnCheckedChangeListener(this);
        switch_outPutEdit.setOnCheckedChangeListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set, container, false);
    }

    private void initCheck() {
        // Because listeners are already attached, each setChecked that changes a control's state
        // calls onCheckedChanged: a stored helper-on value starts a device-on thread and a stored
        // UHF-on value reconnects the reader, while plain settings are written back with the value
        // just read.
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
        // The output module holds 0, 1 or 2: edit shows on for 0 or 2 and broadcast for 1 or 2, so
        // 0 is edit only, 1 broadcast only and 2 both. With 1 stored, edit is set off and
        // broadcast on, and any callback this fires finds neither 1 with edit on nor 0 with
        // broadcast on, so loading never changes the module.
        Log.e("TAG", "initCheck: " + (config.getDataOutPutModule() == 2 || config.getDataOutPutModule() == 0));
        switch_outPutEdit.setChecked(config.getDataOutPutModule() == 2 || config.getDataOutPutModule() == 0);
        switch_outPutBroadCast.setChecked(config.getDataOutPutModule() != 0);

        cb_uhf_scan_continue.setChecked(config.getScanContinue());
        cb_uhf_left_scan.setChecked(config.getUhfScanLeft());
        cb_uhf_hand_scan.setChecked(config.getUhfScanHand());

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isC) {
        switch (buttonView.getId()) {
            case R.id.switch_helperOpen:
                if (isC) {
                    LogUtil.print("这里触发开启");
                    // Each toggle starts a fresh Barcode2DThread so the device action runs off
                    // this UI callback; unlike most cases, no config value is written here.
                    new Barcode2DThread(Barcode2DThread.ACTION_DEVICE_ON, null, context).start();
                } else {
                    LogUtil.print("点击关闭扫描头");
                    new Barcode2DThread(Barcode2DThread.ACTION_DEVICE_OFF, null, context).start();
                }
                break;
            case R.id.switch_leftOpenEdit:
                config.setOpenKeyLeftEdit(isC);
                break;
            case R.id.switch_rightOpenEdit:
                config.setOpenKeyRightEdit(isC);
                break;
            case R.id.switch_leftOpenBroadCast:
                config.setOpenKeyLeftBroadCast(isC);
                break;
            case R.id.switch_rightOpenBroadCast:
                config.setOpenKeyRightBroadCast(isC);
                break;
            case R.id.switch_openEnter:
                config.setOpenEnter(isC);
                break;
            case R.id.switch_openSound:
                config.setOpenSound(isC);
                break;
            case R.id.cb_uhf_continue:
                config.setUhfScanContinue(isC);
                break;
            case R.id.cb_uhf_hand_scan:
                config.setUhfScanHand(isC);
                break;
            case R.id.cb_uhf_left_scan:
                config.setUhfScanLeft(isC);
                break;
            // Turning edit on moves 1 to 2; turning it off moves 2 to 1.
            case R.id.switch_outPutEdit:
                if (isC) {
                    if (config.getDataOutPutModule() == 1) {
                        config.setDataOutPutModule(2);
                    }
                } else if (config.getDataOutPutModule() == 2) config.setDataOutPutModule(1);
                break;
            // Turning broadcast on moves 0 to 2; turning it off moves 2 to 0.
            case R.id.switch_outPutBroadCast:
                if (isC) {
                    if (config.getDataOutPutModule() == 0) {
                        config.setDataOutPutModule(2);
                    }
                } else if (config.getDataOutPutModule() == 2) config.setDataOutPutModule(0);

                break;
            case R.id.switch_openLf:
                config.setOpenLf(isC);
                break;
            case R.id.switch_openStopScan:
                config.setOpenKeyUpStopScan(isC);
                break;
            case R.id.switch_uhf_open:
                // Turning on goes through openUHF, which records the state only after a successful
                // connect; turning off disconnects first and then stores false.
                if (isC) {
                    openUHF();
                } else {
                    UHFReader.getInstance().disConnect();
                    config.setIsOpenUHF(false);
                }
                break;
            default:
        }
    }

    private void openUHF() {
        UHFReaderResult<Boolean> conn = UHFReader.getInstance().connect(context);
        // A result code of 0 is the only one treated as a successful connect.
        if (conn.getResultCode() == 0)
            HelperConfig.getHelperConfig(context).setIsOpenUHF(true);
        else {
            toast("UHF 开启失败，硬件不支持");
            // Resetting the switch re-enters onCheckedChanged with false, which calls disConnect
            // and stores false once already; the next line then stores false again.
            switch_openUHF.setChecked(false);
            HelperConfig.getHelperConfig(context).setIsOpenUHF(false);
        }
    }

    public void toast(String msg) {
        // Uses the hosting activity as its Context, so it only works after onActivityCreated has
        // set context.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * KeyDownReceiver gets the key down and up actions, com.hc.scanC and the two camera open and
     * close actions; CameraReceiver gets those same camera actions plus the system camera start
     * and exit actions; BaseBroadCastReceiver gets com.hc.scan. The camera open and close
     * broadcasts therefore reach two receivers.
     */
    public void initBroadCast() {
        keyDownReceiver = new KeyDownReceiver();
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction("com.android.hc.KEY_DOWN");
        itFilter.addAction("com.android.hc.KEY_UP");
        itFilter.addAction("com.hc.scanC");
        itFilter.addAction("com.android.hc.CAMERA_OPEN");
        itFilter.addAction("com.android.hc.CAMERA_CLOSE");
        // Registration goes through the activity, not the application context.
        context.registerReceiver(keyDownReceiver, itFilter);
        cameraReceiver = new CameraReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.hc.CAMERA_OPEN");
        filter.addAction("com.android.hc.CAMERA_CLOSE");
        filter.addAction("SYS_CAMERA_START");
        filter.addAction("SYS_CAMERA_EXIT");
        context.registerReceiver(cameraReceiver, filter);

        // Each call makes new receiver instances and replaces the stored fields with them.
        baseBroadCastReceiver = new BaseBroadCastReceiver();
        IntentFilter ff = new IntentFilter();
        ff.addAction("com.hc.scan");
        context.registerReceiver(baseBroadCastReceiver, ff);
    }
}
