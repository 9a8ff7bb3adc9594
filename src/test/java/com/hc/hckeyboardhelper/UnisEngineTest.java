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
        open(root, "CODE128");
        View enableRow = (View) find(root, TextView.class, "允许识读").getParent();
        Switch enable = enableRow.findViewById(R.id.sysbology_switch);
        enable.setChecked(on);
    }

    /** Opens a symbology group of the tree by clicking its title. */
    static void open(View root, String title) {
        for (View view = find(root, TextView.class, title); !view.performClick(); ) {
            view = (View) view.getParent();
        }
        Device.idle();
    }

    /** The first view of the type, with the text when one is given. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || (view instanceof TextView
                && text.contentEquals(((TextView) view).getText())))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
