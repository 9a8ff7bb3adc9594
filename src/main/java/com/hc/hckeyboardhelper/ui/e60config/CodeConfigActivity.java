/*
 * Puts one SysbologyTestFragement, built on the ScannerService of the BarcodeUnis singleton, into
 * the screen's content area.
 */
package com.hc.hckeyboardhelper.ui.e60config;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.barcode2d.BarcodeUnis;

/**
 * UNIS engine settings: hosts SysbologyTestFragement on the engine's ScannerService.
 */
public class CodeConfigActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_config_e60);
        // On recreation the fragment manager has already restored the earlier fragment, so a new
        // one is made only on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new SysbologyTestFragement(BarcodeUnis.getInstance().getScannerService()))
                    .commit();
        }
    }
}
