/*
 * Base thread that holds the shared action codes and the output paths every module thread uses to
 * deliver scanned data: key injection, a broadcast to the input field, a broadcast under a
 * configured action and extra name, and two fixed-format broadcasts. Each output helper first
 * plays a sound and vibrates when HelperConfig enables them. Codes sent by sendToBroadCast are
 * also queued in epc, which a main-looper timer started by the constructor drains every 3 s into
 * one JSON broadcast. epc, timerOn and runnable are shared between the callers and that timer,
 * with epc as the lock.
 */
package com.hc.hckeyboardhelper.thread;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.presenter.HelperPresenter;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.hckeyboardhelper.util.SoundManager;
import com.hc.so.HcPowerCtrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BaseModuleThread extends Thread {
    /**
     * JSON buffer rebuilt from the queue on each timer tick.
     */
    JSONArray array = new JSONArray();

    public HcPowerCtrl ctrl;
    //Action 定义
    public static final int ACTION_DEVICE_ON = 0x00;//打开设备
    public static final int ACTION_DEVICE_ON_N1_AND_CM60 = 0x01;//打开设备
    public static final int ACTION_DEVICE_OFF = 0x02;//关闭设备
    public static final int ACTION_DEVICE_STOP_SCAN = 0x04;//停止扫描
    public static final int ACTION_DATA_OUT_PUT_BROADCAST = 0x05;
    public static final int ACTION_OUT_PUT_EDIT = 0x03;
    public static final int ACTION_DEVICE_SCAN_EDIT_AND_BROADCAST = 0x06;//广播和输出框
    public static final int ACTION_DEVICE_SCAN_LF_EDIT_AND_BROADCAST = 0x07;//低频广播和输出框
    public static final int ACTION_DEVICE_SCAN_CONTINUE = 0x08;//连扫模式
    public static final int ACTION_DEVICE_SCAN_SINGLE = 0x09;//单次扫描
    public static final int ACTION_DEVICE_UHF_SCAN_SINGLE = 10;//uhf单次扫描
    public static final int ACTION_DEVICE_UHF_SCAN_CONTINUE = 11;//uhf连扫
    public static final int ACTION_DEVICE_SCAN_OUTPUT_KEYBOARD = 12;//键盘模拟输出

    public static final String HC_INPUT_ACTION = "scan.rcv.message";
    /**
     * Extra key used by sendToBroadCastByte when no name is given.
     */
    public static final String HC_INPUT_DEFAULT_NAME = "barocode";

    public static final int ACTION_DEVICE_START_SCAN = 100;

    /**
     * Action code given to the constructor; 0x03 only until the constructor overwrites it.
     */
    public int toActions = 0x03;
    /**
     * Read once in the constructor, so a sound setting changed later does not affect a thread that
     * already exists.
     */
    public boolean playSound = true;
    public HelperPresenter presenter;
    public Context mContext;

    private Runnable runnable;
    /**
     * Handler on the main looper, so the batch runnable runs on the main thread while
     * sendToBroadCast may run on other threads; both sides lock epc.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Codes waiting for the next batched broadcast; guarded by synchronizing on the list itself.
     */
    List<String> epc = new ArrayList<>();
    /**
     * True while a timer tick is posted; cleared by a tick that finds the queue empty.
     */
    private boolean timerOn = false;
    boolean stop = false;

    /**
     * Action 99 marks a stop request: stop is set and no timer is started, so runnable stays null
     * on that instance. Any other action starts the 3 s timer at once.
     */
    public BaseModuleThread(int action, HelperPresenter presenter, Context context) {
        this.toActions = action;
        this.presenter = presenter;
        this.mContext = context;
        playSound = HelperConfig.getHelperConfig(context).getOpenSound();
        if (action == 99) {
            LogUtil.print("json -------- 停止 " + toActions);
            this.stop = true;
        } else {
            LogUtil.print("json -------- 开始 Timer ");
            startTimer();
        }
    }


    /**
     * Sound and vibration happen first. Text is injected only when key output is enabled, with a
     * newline appended when Enter is enabled; sendStringSync turns each character into key events
     * and waits for them to be delivered.
     */
    public void sendToKeyBoard(final String data) {
        if (playSound) {
            SoundManager.getInstance(mContext).playSound(1);
        }
        if (HelperConfig.getHelperConfig(mContext).getOpenVibrate()) {
            SoundManager.getInstance(mContext).Vibrate(300);
        }
        if (HelperConfig.getHelperConfig(mContext).getOutPutKey()) {
            if (HelperConfig.getHelperConfig(mContext).getOpenEnter()) {
                LogUtil.print(" 需要回车 ");
                Instrumentation inst = new Instrumentation();
                inst.sendStringSync(data + "\n");
            } else {
                LogUtil.print(" 不需要回车 ");
                Instrumentation inst = new Instrumentation();
                inst.sendStringSync(data);
            }
        }

    }

    /**
     * Sends the code to the input field by a broadcast on com.hcpda.inputkeyboard under the
     * barcode extra. Enter takes precedence over the blank setting: with both on, 123 becomes
     * "123\n"; with only blank on, it becomes "123 ".
     */
    public void sendToEditText(final String data) {
        if (playSound) {
            SoundManager.getInstance(mContext).playSound(1);
        }
        if (HelperConfig.getHelperConfig(mContext).getOpenVibrate()) {
            SoundManager.getInstance(mContext).Vibrate(300);
        }
        Intent intent = new Intent("com.hcpda.inputkeyboard");

        // coverOldBarcode is added only when enabled; otherwise the extra is absent rather than
        // false.
        if (HelperConfig.getHelperConfig(mContext).getOpenCoverOld()) {
            LogUtil.print(" 需要覆盖 ");
            intent.putExtra("coverOldBarcode", true);
        }

        if (HelperConfig.getHelperConfig(mContext).getOpenEnter()) {
            LogUtil.print(" 需要回车 ");
            intent.putExtra("barcode", data + "\n");
            mContext.sendBroadcast(intent);
        } else if (HelperConfig.getHelperConfig(mContext).getOpenBlank()) {
            LogUtil.print(" 要空格 ");
            intent.putExtra("barcode", data + " ");
            mContext.sendBroadcast(intent);
        } else {
            LogUtil.print(" 不需要回车 ");
            intent.putExtra("barcode", data);
            mContext.sendBroadcast(intent);
        }


    }

    /**
     * Injects one Move End press followed by 70 Delete presses on a new thread, so the blocking
     * sync calls never run on the caller; an exception is only printed.
     */
    private void sendKeyCode(final int keyCode) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_MOVE_END);
                    for (int i = 0; i < 70; i++) {
                        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void sendToBroadCast(String data, String action, String name) {
        Intent intent = new Intent(action);
        if (playSound) {
            SoundManager.getInstance(mContext).playSound(1);
        }
        if (HelperConfig.getHelperConfig(mContext).getOpenVibrate()) {
            SoundManager.getInstance(mContext).Vibrate(300);
        }
        // Every broadcast code is also queued for the batched "UHF_ACTION" broadcast sent by
        // startTimer, whose timer starts again if it stopped on an empty queue.
        synchronized (epc) {
            epc.add(data);
            // Restarts only when no tick is pending and startTimer has run; on a thread built with
            // action 99 runnable is null, so codes stay in the queue.
            if (!timerOn && runnable != null) {
                timerOn = true;
                handler.postDelayed(runnable, 3000);
            }
        }
        LogUtil.print("广播名字 action = " + action);
        LogUtil.print("广播键 name = " + name);
        LogUtil.print("广播数据 data = " + data);
        intent.putExtra(name, data);
        mContext.sendBroadcast(intent);
    }

    /**
     * Every 3 s, queued codes are sent as one JSON array under "epc_json" and the queue is
     * cleared. A tick that finds the queue empty stops the timer until sendToBroadCast queues the
     * next code.
     */
    public void startTimer() {
        runnable = new Runnable() {
            public void run() {
                synchronized (epc) {
                    if (epc.isEmpty()) {
                        timerOn = false;
                        return;
                    }
                    Intent intent = new Intent("UHF_ACTION");
                    // Example: queued codes A, B and C become ["A","B","C"] in epc_json, then the
                    // queue is emptied and the next tick is posted.
                    array = new JSONArray();
                    for (int i = 0; i < epc.size(); i++) {
                        array.put(epc.get(i));
                    }
                    LogUtil.print("json --------  " + array.toString());
                    intent.putExtra("epc_json", array.toString());
                    mContext.sendBroadcast(intent);
                    epc.clear();
                    handler.postDelayed(this, 3000);
                }
            }

        };
        // timerOn is set before the first post so sendToBroadCast does not post a second tick
        // meanwhile.
        timerOn = true;
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Always broadcasts on com.spd.action.data with tid, epc and rssi extras, after the same sound
     * and vibration checks as the other helpers.
     */
    public void sendToBroadCastASD(String epc, String tid, String rssi, String action, String name) {
        Intent intent = new Intent("com.spd.action.data");
        if (playSound) {
            SoundManager.getInstance(mContext).playSound(1);
        }
        if (HelperConfig.getHelperConfig(mContext).getOpenVibrate()) {
            SoundManager.getInstance(mContext).Vibrate(300);
        }
        LogUtil.print("广播名字 action = com.spd.action.data");
        LogUtil.print("广播 tid = " + tid);
        LogUtil.print("广播 epc = " + epc);
        LogUtil.print("广播 rssi = " + rssi);
        intent.putExtra("tid", tid);
        intent.putExtra("epc", epc);
        intent.putExtra("rssi", rssi);
        mContext.sendBroadcast(intent);
    }

    /**
     * With a null name the bytes go under the default barocode key and no length extra is sent;
     * otherwise they go under name together with length set to len.
     */
    public void sendToBroadCastByte(byte[] data, int len, String action, String name) {
        Intent intent = new Intent(action);
        if (playSound) {
            SoundManager.getInstance(mContext).playSound(1);
        }
        if (HelperConfig.getHelperConfig(mContext).getOpenVibrate()) {
            SoundManager.getInstance(mContext).Vibrate(300);
        }
        LogUtil.print("  广播发送 action =  " + action);
        LogUtil.print("  广播发送 name =  " + name);
        if (name == null) {
            intent.putExtra(HC_INPUT_DEFAULT_NAME, data);
        } else {
            intent.putExtra(name, data);
            intent.putExtra("length", len);
        }
        mContext.sendBroadcast(intent);
    }

}
