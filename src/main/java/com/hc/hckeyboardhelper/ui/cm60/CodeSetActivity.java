/*
 * Lists the code types of the group picked in a radio group and shows each with a switch that
 * mirrors its Enable value on the engine. Choosing a group puts a new CodeAdapter over that
 * group's array on the list. Each row reads its value through ScanGet when it is drawn and writes
 * any change through ScanSet straight away, so the screen keeps no copy of the settings.
 */
package com.hc.hckeyboardhelper.ui.cm60;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.hc.hckeyboardhelper.R;
import com.telvavio.decoderapijni.SoftEngine;

/**
 * NEWDL (CM60) engine settings: the engine's code types by group, each with an enable switch
 * that is set on the engine through SoftEngine.ScanSet(code, "Enable", "1"/"0").
 */
public class CodeSetActivity extends AppCompatActivity {
    private static final String[] CODES_1D = {"EAN13", "EAN8", "UPCA", "UPCE0", "UPCE1", "Code128",
            "Code39", "Code93", "Codabar", "ITF", "Industrial25", "Matrix25", "Code11", "MSIPlessey", "RSS"};
    private static final String[] CODES_2D = {"QR", "DM", "PDF417", "Aztec", "MicroQR", "MicroPDF417",
            "HanXin", "GM"};
    private static final String[] CODES_OCR = {"OCR"};
    private static final String[] CODES_OTHER = {"Postnet", "Planet", "IntelligentMail", "RoyalMail"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_set);
        ListView list = findViewById(R.id.lv_code_item);
        RadioGroup types = findViewById(R.id.rg_code_type);
        // The listener is set before the check below, so that check, when it changes the
        // selection, also fills the list.
        types.setOnCheckedChangeListener((group, checkedId) -> list.setAdapter(new CodeAdapter(codesOf(checkedId))));
        types.check(R.id.rd_code_1d);
    }

    /**
     * Maps a radio id to its group's array; any id not matched, rd_code_1d included, gives the 1D
     * codes.
     */
    private static String[] codesOf(int checkedId) {
        switch (checkedId) {
            case R.id.rd_code_2d:
                return CODES_2D;
            case R.id.rd_code_ocr:
                return CODES_OCR;
            case R.id.rd_code_other:
                return CODES_OTHER;
            default:
                return CODES_1D;
        }
    }

    private class CodeAdapter extends ArrayAdapter<String> {
        CodeAdapter(String[] codes) {
            super(CodeSetActivity.this, R.layout.layout_code_enable_item, codes);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the list passes one, else inflates a row without
            // attaching it, since the list adds the returned view itself.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.layout_code_enable_item, parent, false);
            String code = getItem(position);
            ((TextView) view.findViewById(R.id.tv_code_name)).setText(code);
            SwitchCompat enable = view.findViewById(R.id.switch_enable);
            // A recycled row still carries the listener of the code it showed before; clearing it
            // first keeps setChecked below from writing that old code's Enable value to the
            // engine.
            enable.setOnCheckedChangeListener(null);
            // a code type the engine has not been told about is enabled
            enable.setChecked(!"0".equals(SoftEngine.getInstance().ScanGet(code, "Enable")));
            // Example: turning the Code39 switch off calls ScanSet("Code39", "Enable", "0").
            enable.setOnCheckedChangeListener((button, isChecked) ->
                    SoftEngine.getInstance().ScanSet(code, "Enable", isChecked ? "1" : "0"));
            return view;
        }
    }
}
