/*
 * Sends every message to android.util.Log under one shared tag, with the caller's tag and an arrow
 * in front so sources stay distinguishable.
 */
package com.hc.hckeyboardhelper.util;

import android.util.Log;

public class Logger {
	
	static String TAG = "HC_SCAN";

	public static void d(String tag, String msg) {
		Log.d(TAG, tag + "==>" + msg);
	}

	public static void i(String tag, String msg) {
		Log.i(TAG, tag + "==>" + msg);
	}

	public static void e(String tag, String msg) {
		Log.e(TAG, tag + "==>" + msg);
	}

	public static void v(String tag, String msg) {
		Log.v(TAG, tag + "==>" + msg);
	}

}
