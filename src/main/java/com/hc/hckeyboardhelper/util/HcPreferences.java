/*
 * One shared instance opens the SharedPreferences file named by path, in private mode, on every
 * call, so callers choose the file each time and the helper keeps no state of its own. Each value
 * type has a commit form, which blocks until the disk write ends, and a set form, which returns at
 * once and writes in the background. Getters return the given default when the key is absent.
 */
package com.hc.hckeyboardhelper.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to a named SharedPreferences file. commit writes synchronously, set through
 * apply(); both are read back at once.
 */
public class HcPreferences {
    private static final HcPreferences instance = new HcPreferences();

    public static HcPreferences getInstance() {
        return instance;
    }

    /**
     * MODE_PRIVATE makes the file readable only by this app's user id.
     */
    private SharedPreferences prefs(Context context, String path) {
        return context.getSharedPreferences(path, Context.MODE_PRIVATE);
    }

    public void commit(Context context, String path, String key, boolean value) {
        prefs(context, path).edit().putBoolean(key, value).commit();
    }

    public void commit(Context context, String path, String key, int value) {
        prefs(context, path).edit().putInt(key, value).commit();
    }

    public void commit(Context context, String path, String key, String value) {
        prefs(context, path).edit().putString(key, value).commit();
    }

    public void set(Context context, String path, String key, boolean value) {
        prefs(context, path).edit().putBoolean(key, value).apply();
    }

    public void set(Context context, String path, String key, int value) {
        prefs(context, path).edit().putInt(key, value).apply();
    }

    public void set(Context context, String path, String key, String value) {
        prefs(context, path).edit().putString(key, value).apply();
    }

    public boolean getBoolean(Context context, String path, String key, boolean defValue) {
        return prefs(context, path).getBoolean(key, defValue);
    }

    public int getInt(Context context, String path, String key, int defValue) {
        return prefs(context, path).getInt(key, defValue);
    }

    public String getString(Context context, String path, String key, String defValue) {
        return prefs(context, path).getString(key, defValue);
    }

    /**
     * Removes every key in the file, including keys that other code wrote, and blocks until the
     * write is done.
     */
    public void cleanAll(Context context, String path) {
        prefs(context, path).edit().clear().commit();
    }
}
