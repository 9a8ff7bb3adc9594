package com.hc.hckeyboardhelper.util;

import android.util.Log;

/**
 * One-argument debug log under the app's tag.
 */
public class LogUtil {
    static String TAG = "HC_SCAN";

    public static void print(String msg) {
        Log.d(TAG, msg);
    }
}
