/*
 * Application entry point that keeps a process-wide Context, starts KeyBoardService in the
 * foreground on Android O and later, and then initializes LitePal.
 */
package com.hc.hckeyboardhelper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hc.hckeyboardhelper.service.KeyBoardService;

import org.litepal.LitePal;

public class HCAppliction extends Application {
    private static String TAG = "KBAppliction";

    /**
     * Set in both the constructor and onCreate, so getAppContext returns this Application even
     * before onCreate runs.
     */
    private static Context context;

    /**
     * Barcode2DManage reads this flag and refuses open and startScan while it is true.
     */
    public static boolean isSCREEN_OFF = false;

    public static final String ACTION_OPEN = "open";
    public static final String ACTION_CLOSE = "close";


    public static final String ACTION_START_SCAN = "startScan";
    public static final String ACTION_STOP_SCAN = "stopScan";

    public HCAppliction() {
        context = HCAppliction.this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = HCAppliction.this;

        // Below Android O, nothing starts the service from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(context, KeyBoardService.class);
            context.startForegroundService(intent);
        }

        LitePal.initialize(this);

    }

    public static Context getAppContext() {
        return HCAppliction.context;
    }
}
