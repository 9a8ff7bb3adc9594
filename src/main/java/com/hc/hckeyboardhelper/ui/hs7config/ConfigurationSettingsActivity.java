package com.hc.hckeyboardhelper.ui.hs7config;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.barcode2d.BarcodeHonney;
import com.hc.hckeyboardhelper.util.Logger;

/**
 * HONNEY engine settings, kept in the default SharedPreferences under the keys that
 * BarcodeHonney.initParameter reads; leaving the screen pushes them to the engine.
 */
public class ConfigurationSettingsActivity extends PreferenceActivity {
    private static final String TAG = "ConfigurationSettingsActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.configuration_settings);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(TAG, "onDestroy");
        BarcodeHonney.getInstance().initParameter();
    }
}
