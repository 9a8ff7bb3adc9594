package com.hc.hckeyboardhelper.ui.hst;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.barcode2d.BarcodeHST;
import com.hc.hckeyboardhelper.util.Logger;

/**
 * HST engine settings, kept in the default SharedPreferences under the keys that
 * BarcodeHST.initParameter reads; leaving the screen pushes them to the engine.
 */
public class ConfigurationSettingsActivityHST extends PreferenceActivity {
    private static final String TAG = "ConfigurationSettingsActivityHST";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.configuration_settings_hst);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(TAG, "onDestroy");
        BarcodeHST.getInstance().initParameter();
    }
}
