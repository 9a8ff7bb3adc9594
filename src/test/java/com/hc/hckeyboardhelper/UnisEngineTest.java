package com.hc.hckeyboardhelper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.runner.RunWith;

/**
 * EnginesTest on the UNIS engine (BarcodeUnis over ScannerService and ScanLib's native library).
 */
@RunWith(DeviceRunner.class)
public class UnisEngineTest extends EnginesTest {
    public UnisEngineTest() {
        super("UNIS", "E60");
    }

    /** Opens CODE128 in the 1D symbology tree and sets its "Enable" row. */
    @Override
    protected void setCode128(Activity screen, boolean on) {
        View root = screen.getWindow().getDecorView();
        for (View view = find(root, "CODE128"); !view.performClick(); ) {
            view = (View) view.getParent();
        }
        Device.idle();
        View enableRow = (View) find(root, "允许识读").getParent();
        Switch enable = enableRow.findViewById(R.id.sysbology_switch);
        enable.setChecked(on);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
