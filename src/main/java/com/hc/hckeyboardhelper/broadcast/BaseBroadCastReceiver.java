package com.hc.hckeyboardhelper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hc.hckeyboardhelper.util.Logger;

/**
 * Common base of the app's receivers: logs each broadcast it is handed.
 */
public class BaseBroadCastReceiver extends BroadcastReceiver {
    private static final String TAG = "BaseBroadCastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "onReceive action=" + intent.getAction());
    }
}
