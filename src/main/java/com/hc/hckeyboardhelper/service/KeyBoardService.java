/*
 * Runs a foreground service that turns on the configured scanners and registers the broadcast
 * receivers that drive them. onCreate builds a notification, enters the foreground and then calls
 * initBroadCastReceiver. That method opens the 2D engine and the UHF reader when they are enabled,
 * registers three receivers and starts camera-state polling. The static helpers send a single
 * action string through startForegroundService, and onStartCommand passes it on to
 * Barcode2DManage. onDestroy unregisters the receivers and releases the scheduler and wake lock
 * when they exist. Separate private helpers hold a wake lock, schedule periodic ping, HTTP and
 * notification tasks, and set system properties.
 */
package com.hc.hckeyboardhelper.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.barcode2d.Barcode2DManage;
import com.hc.hckeyboardhelper.broadcast.CameraReceiver;
import com.hc.hckeyboardhelper.broadcast.KeyDownReceiver;
import com.hc.hckeyboardhelper.broadcast.ScreenReceiver;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.ui.MainActivity;
import com.hc.hckeyboardhelper.ui.floatingwindow.FloatWindowManager;
import com.hc.hckeyboardhelper.util.Logger;
import com.xlzn.hcpda.uhf.UHFReader;
import com.xlzn.hcpda.uhf.entity.UHFReaderResult;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**KeyBoard监听服务
 */
public class KeyBoardService extends Service {
    private String TAG = "KeyBoardService";
    /**
     * Each receiver is created and registered once in initBroadCastReceiver and unregistered and
     * set back to null in onDestroy; null means not registered.
     */
    CameraReceiver cameraReceiver;
    ScreenReceiver screenReceiver;
    KeyDownReceiver keyDownReceiver;
    private NotificationManager mNManager;
    Bitmap LargeBitmap;
    /**
     * Built once in onCreate and reused by updateNotification, so that method relies on onCreate
     * having run first.
     */
    private Notification notification;

    private static final String CHANNEL_ID = "EthernetKeepAliveChannel";
    /**
     * updateNotification posts under this id, while startForeground uses 21, so the two ids refer
     * to separate notifications.
     */
    private static final int NOTIFICATION_ID = 10001;

    private Handler mHandler;
    private ScheduledExecutorService mScheduler;
    private PowerManager.WakeLock mWakeLock;

    public KeyBoardService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws; clients reach the service only through start intents like the
        // ones the static helpers build.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, "onCreate()");

        mNManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        LargeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Intent activityIntent = new Intent(getApplicationContext(), MainActivity.class);
        // FLAG_IMMUTABLE stops the receiving side from filling in the intent; Android 12 and later
        // require a mutability flag on PendingIntents.
        PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(), 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder mBuilder = new Notification.Builder(getApplicationContext());
        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle("按键助手").setContentText("扫描服务").setSubText("扫描服务开启中")
                .setTicker("扫描服务").setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS).setAutoCancel(true)
                .setContentIntent(contentIntent);


        // From API 26 a notification without a channel is not shown, so channel "21" is created
        // and attached before build. IMPORTANCE_NONE keeps its notifications out of view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置渠道ID，仅 Android 8.0 以上生效
            NotificationChannel channel = new NotificationChannel("21", "扫描服务",
                    NotificationManager.IMPORTANCE_NONE);
            //启用呼吸灯
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            // 徽章
            channel.setShowBadge(true);
            mNManager.createNotificationChannel(channel);
            mBuilder.setChannelId("21");
        }
        notification = mBuilder.build();
        // Assigning instead of OR-ing replaces every flag that build() set with FLAG_AUTO_CANCEL
        // alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // A service started through startForegroundService must call startForeground soon after it
        // starts, and doing it here in onCreate meets that; the id must be nonzero.
        startForeground(21, notification);
        initBroadCastReceiver();
        // The floating window is shown only when the saved configuration asks for it.
        if (HelperConfig.getHelperConfig().getFloatingWindow()) {
            FloatWindowManager.getFloatWindowManager().showFloatWindow();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getStringExtra("action");
        Logger.d(TAG, "startCommand() action=" + action);

        // A missing or unknown action is ignored; each known action is passed unchanged to
        // Barcode2DManage.
        if (action != null) {
            switch (action) {
                case HCAppliction.ACTION_OPEN:
                    Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_OPEN);
                    break;
                case HCAppliction.ACTION_CLOSE:
                    Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_CLOSE);
                    break;
                case HCAppliction.ACTION_START_SCAN:
                    Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_START_SCAN);
                    break;
                case HCAppliction.ACTION_STOP_SCAN:
                    Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_STOP_SCAN);
                    break;
            }
        }
        // START_STICKY is 1 and START_REDELIVER_INTENT is 3, so the OR is 3, the same as
        // START_REDELIVER_INTENT alone. If the process is killed, the service is restarted and the
        // undelivered start intents are sent again.
        return START_REDELIVER_INTENT | START_STICKY;
    }

    private void acquireWakeLock() {
        try {
            // PARTIAL_WAKE_LOCK keeps the CPU running with the screen off. acquire() with no
            // timeout holds the lock until onDestroy releases it. Failures are only logged, which
            // can leave mWakeLock null.
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                // 使用PARTIAL_WAKE_LOCK保持CPU运行
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "EthernetKeepAlive::WakeLock");
                mWakeLock.acquire();
                Log.d(TAG, "WakeLock acquired");
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to acquire WakeLock", e);
        }
    }

    // 设置系统属性
    private void setSystemProperty(String key, String value) {
        try {
            // Tries the hidden SystemProperties.set through reflection first and falls back to
            // running setprop only if that throws. Both failures are only logged, so callers never
            // learn the outcome. Key and value must not contain spaces, because exec splits the
            // command on whitespace.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method setMethod = systemPropertiesClass.getMethod("set", String.class, String.class);
            setMethod.invoke(null, key, value);
            Log.d(TAG, "System property set: " + key + "=" + value);
        } catch (Exception e) {
            Log.e(TAG, "Failed to set system property via reflection", e);
            // 尝试通过shell命令设置
            try {
                Process process = Runtime.getRuntime().exec("setprop " + key + " " + value);
                process.waitFor();
                Log.d(TAG, "System property set via shell: " + key + "=" + value);
            } catch (Exception ex) {
                Log.e(TAG, "Failed to set system property via shell", ex);
            }
        }
    }

    // 启动保活任务
    private void startKeepAliveTasks() {
        // One thread runs all three tasks, so a ping blocked in waitFor delays the others. With
        // scheduleAtFixedRate, an exception that escapes a run cancels every later run of that
        // task. Initial delays of 0, 10 s and 0 keep the first request from coinciding with the
        // first ping.
        mScheduler = Executors.newSingleThreadScheduledExecutor();

        // 定期ping（每30秒）
        mScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                pingGateway();
            }
        }, 0, 30, TimeUnit.SECONDS);

        // 定期发送网络请求（每60秒）
        mScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                sendNetworkRequest();
            }
        }, 10, 60, TimeUnit.SECONDS);

        // 定期更新通知
        mScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                updateNotification();
            }
        }, 0, 5, TimeUnit.MINUTES);
    }

    // Ping外部服务器
    private void pingGateway() {
        try {
            // -c 1 sends a single packet and -W 1 waits at most one second for a reply, so waitFor
            // returns quickly. Exit code 0 means a reply came back.
            Process process = Runtime.getRuntime().exec("ping -c 1 -W 1 8.8.8.8");
            int returnVal = process.waitFor();
            if (returnVal == 0) {
                Log.d(TAG, "Ping successful");
            } else {
                Log.w(TAG, "Ping failed with exit code: " + returnVal);
                // 如果ping失败，尝试重新启用以太网
                reconnectNetwork();
            }
        } catch (Exception e) {
            Log.e(TAG, "Ping exception", e);
        }
    }

    // 发送网络请求
    private void sendNetworkRequest() {
        // The request runs on a new thread for each call, so its timeouts of up to 5 s connect and
        // 5 s read never block the scheduler thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // The endpoint answers 204 with an empty body when it can be reached; the
                    // response code is only logged, whatever it is.
                    URL url = new URL("http://connectivitycheck.gstatic.com/generate_204");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestMethod("GET");
                    int responseCode = connection.getResponseCode();
                    Log.d(TAG, "Network request response code: " + responseCode);
                } catch (Exception e) {
                    Log.w(TAG, "Network request failed: " + e.getMessage());
                } finally {
                    // The connection is released in finally, so a timeout or an error code still
                    // frees it.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    // 重新连接网络
    private void reconnectNetwork() {
        try {
            // 尝试启用以太网
            Process process = Runtime.getRuntime().exec("svc ethernet enable");
            // waitFor blocks the scheduler thread until the command exits. The exit code is only
            // logged, so a failure does not stop the next failed ping from trying again.
            int returnVal = process.waitFor();
            Log.d(TAG, "Ethernet re-enable exit code: " + returnVal);
        } catch (Exception e) {
            Log.e(TAG, "Failed to re-enable ethernet", e);
        }
    }

    // 更新通知
    private void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Posts the same stored notification object again; it does not rebuild it.
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks make each unregister run once, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (cameraReceiver != null) {
            this.unregisterReceiver(cameraReceiver);
            cameraReceiver = null;
        }
        if (screenReceiver != null) {
            this.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        if (keyDownReceiver != null) {
            this.unregisterReceiver(keyDownReceiver);
            keyDownReceiver = null;
        }

        // 清理资源
        if (mScheduler != null && !mScheduler.isShutdown()) {
            // Once the executor is shut down, periodic tasks are not scheduled again, by its
            // default policy.
            mScheduler.shutdown();
        }
        // isHeld prevents releasing a lock that was never acquired or is already released, which
        // would throw.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            Log.d(TAG, "WakeLock released");
        }
    }

    private void initBroadCastReceiver() {
        // This open depends only on the helper flag. The camera polling started at the end of this
        // method can close 2D again if it finds the camera open.
        if (HelperConfig.getHelperConfig().isOpenHelper()) {
            Logger.d(TAG, "助手二维扫描开启");
            Barcode2DManage.getInstance().startBarcode2D(HCAppliction.ACTION_OPEN);
        }

        if (HelperConfig.getHelperConfig().getOpenUHF()) {
            UHFReaderResult<Boolean> result = UHFReader.getInstance().connect(getApplicationContext());
            // Result code 0 means the connection succeeded. Only then are the configured power
            // applied and the open flag saved, so a failed connect leaves the flag as it was.
            if (result.getResultCode() == 0) {
                UHFReader.getInstance().setPower(HelperConfig.getHelperConfig().getUhfPower());
                HelperConfig.getHelperConfig().setIsOpenUHF(true);
            }
        }

        // Camera open and close, a UHF screen-off action and an NFC action all go to
        // CameraReceiver.
        if (cameraReceiver == null) {
            cameraReceiver = new CameraReceiver();
            IntentFilter cameraFilter = new IntentFilter();
            cameraFilter.addAction("com.android.hc.CAMERA_OPEN");
            cameraFilter.addAction("com.android.hc.CAMERA_CLOSE");
            cameraFilter.addAction("android.intent.action.SCREEN_OFF_UHF");
            cameraFilter.addAction("com.hcpda.inputkeyboard.nfc");
            registerReceiver(cameraReceiver, cameraFilter);
        }
        // ACTION_SCREEN_OFF and ACTION_SCREEN_ON reach only receivers registered at runtime, which
        // is why this receiver is registered in code; a UHF stop-scan action shares it.
        if (screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            screenFilter.addAction("android.intent.action.ACTION_USER_PRESENT");
            screenFilter.addAction("com.android.uhf.stopscan");

            registerReceiver(screenReceiver, screenFilter);
        }
        // Several key-down, key-up and scan actions all go to one KeyDownReceiver.
        if (keyDownReceiver == null) {
            keyDownReceiver = new KeyDownReceiver();
            IntentFilter keyDownFilter = new IntentFilter();
            keyDownFilter.addAction("com.android.hc.KEY_DOWN");
            keyDownFilter.addAction("KEY_DOWN");
            keyDownFilter.addAction("com.android.hc.KEY_UP");
            keyDownFilter.addAction("com.android.hc11.KEY_DOWN");
            keyDownFilter.addAction("com.hc.scan");
            keyDownFilter.addAction("com.hc.scanC");
            registerReceiver(keyDownReceiver, keyDownFilter);
        }
        // Started last, once the receivers exist. A later onCreate reuses the running poll thread,
        // because startListening ignores repeat calls.
        CameraStateListening.getInstance().startListening();
    }

    /**
     * Does nothing unless helper mode is on. Otherwise it sends ACTION_STOP_SCAN to this service,
     * starting it if needed, and onStartCommand passes the action on. startForegroundService
     * requires API 26.
     */
    public static void stopScan(Context context) {
        //如果不是助手模式
        if (!HelperConfig.getHelperConfig().isOpenHelper()) {
            return;
        }
        Log.e("TAG", "stopScan:2 ");
        Intent intent = new Intent(context, KeyBoardService.class);
        intent.putExtra("action", HCAppliction.ACTION_STOP_SCAN);
        context.startForegroundService(intent);
    }

    /**
     * Same path as stopScan, but it sends ACTION_START_SCAN.
     */
    public static void startScan(Context context) {
        //如果不是助手模式
        if (!HelperConfig.getHelperConfig().isOpenHelper()) {
            return;
        }
        Log.e("TAG", "startScan: dddTAG" );

        Intent intent = new Intent(context, KeyBoardService.class);
        intent.putExtra("action", HCAppliction.ACTION_START_SCAN);
        context.startForegroundService(intent);
    }

    /**
     * Sends ACTION_CLOSE through the same path, again only in helper mode.
     */
    public static void close2D(Context context) {
        //如果不是助手模式
        if (!HelperConfig.getHelperConfig().isOpenHelper()) {
            return;
        }
        Intent intent = new Intent(context, KeyBoardService.class);
        intent.putExtra("action", HCAppliction.ACTION_CLOSE);
        context.startForegroundService(intent);
    }

    /**
     * Sends ACTION_OPEN, which opens the 2D engine through onStartCommand, but only in helper
     * mode.
     */
    public static void open2D(Context context) {
        //如果不是助手模式
        if (!HelperConfig.getHelperConfig().isOpenHelper()) {
            return;
        }
        Intent intent = new Intent(context, KeyBoardService.class);
        intent.putExtra("action", HCAppliction.ACTION_OPEN);
        context.startForegroundService(intent);
    }
}
