/*
 * Preference screen built from an XML resource. When the activity is destroyed it calls
 * initParameter on the BarcodeZebra singleton, so scanner parameters are set up again after the
 * settings screen closes.
 */
package com.hc.hckeyboardhelper.ui.zebra;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.barcode2d.BarcodeZebra;
import com.hc.hckeyboardhelper.util.Logger;

public class BarcodeZebraConfigActivity  extends PreferenceActivity
{
    private static final String TAG = "BarcodeZebraConfigFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.fragment_configuration_zebra);

    }

    @Override
    public void onDestroy()
    {

        super.onDestroy();
        Logger.i(TAG, "onDestroyView");
        // Runs after super.onDestroy, on every destruction of this activity.
        BarcodeZebra.getInstance().initParameter();

    }
    @Override
    public void onStop()
    {

        super.onStop();
        Logger.i(TAG, "onStop");
    }

}
