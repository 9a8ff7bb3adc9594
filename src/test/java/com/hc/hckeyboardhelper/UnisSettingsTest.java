/*
 * Robolectric tests, run by DeviceRunner, of CodeConfigActivity on the UNIS E60 engine. setUp
 * opens the engine through the started service and keeps its ScannerService. Each test seeds
 * config items on that service, opens a symbology group by title, and checks what the screen shows
 * or writes back. The view search and group opening come from UnisEngineTest's static helpers.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.hc.hckeyboardhelper.barcode2d.Barcode2DFactory;
import com.hc.hckeyboardhelper.barcode2d.BarcodeUnis;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.ScanningEngineEntity;
import com.hc.hckeyboardhelper.ui.e60config.CodeConfigActivity;
import com.tms.scanner.service.ScannerService;
import com.tms.scanner.service.config.BarCodes1DSymbology;
import com.tms.scanner.service.config.BarCodes2DSymbology;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * The UNIS engine's symbology screen (CodeConfigActivity) on an engine that holds only the
 * settings it starts with.
 */
@RunWith(DeviceRunner.class)
public class UnisSettingsTest {
    private ScannerService scanner;
    private ActivityController<CodeConfigActivity> controller;

    @Before
    public void setUp() {
        Device.reset();
        Barcode2DFactory.getInstance().scanningEngine = new ScanningEngineEntity("UNIS", "E60");
        HelperConfig.getHelperConfig().setHelperOpen(true);
        Device.startService();
        Device.awaitEngineOpen();
        scanner = BarcodeUnis.getInstance().getScannerService();
    }

    @After
    public void tearDown() {
        Device.closeEngine();
    }

    /**
     * The activity is built on first use only, so a test can seed the engine with
     * setScannerConfigItem before the page loads its values.
     */
    private View screen() {
        if (controller == null) {
            controller = Robolectric.buildActivity(CodeConfigActivity.class).setup();
        }
        // Returns the current activity's decor view, so after recreate the new window is the one
        // searched.
        return controller.get().getWindow().getDecorView();
    }

    private void open(String title) {
        UnisEngineTest.open(screen(), title);
    }

    @Test
    public void everyGroupOpensAndThePageSurvivesRecreation() {
        // Opens every 1D and 2D group by its enum title, then recreates the activity and opens
        // CODE128 again. A title missing from the screen makes open fail, because find returns
        // null.
        for (BarCodes1DSymbology item : BarCodes1DSymbology.values()) {
            open(item.getTitle());
        }
        for (BarCodes2DSymbology item : BarCodes2DSymbology.values()) {
            open(item.getTitle());
        }
        controller.recreate();
        open("CODE128");
    }

    @Test
    public void inverseRowSetsOnlyTheInverseBit() {
        // Item 5 is zeroed first, so reading 2 after the row is checked shows that only the
        // inverse bit was set.
        scanner.setScannerConfigItem(Collections.singletonMap((short) 5, (short) 0));
        open("ONED_INVERSEMODE");
        View row = (View) UnisEngineTest.find(screen(), TextView.class, "允许识读一维反色码").getParent();
        ((Switch) row.findViewById(R.id.sysbology_switch)).setChecked(true);
        assertEquals(2, (short) scanner.getScannerConfigItems().get((short) 5));
    }

    @Test
    public void optionListShowsTheStoredOption() {
        // Item 63 is seeded with 2 before the page is built, so the UPCA group's spinner must show
        // the option for that stored value.
        scanner.setScannerConfigItem(Collections.singletonMap((short) 63, (short) 2));
        open("UPCA");
        Spinner spinner = UnisEngineTest.find(screen(), Spinner.class, null);
        assertEquals("传输国家码+系统字符", spinner.getSelectedItem().toString());
    }

    @Test
    public void lengthFieldWithNoStoredValueKeepsTheLastSavedValue() {
        open("CODE128");
        // The first EditText in the opened group is the minimum-length field, which starts at "0".
        EditText min = UnisEngineTest.find(screen(), EditText.class, null);
        assertEquals("0", min.getText().toString());
        min.setText("");
        // Submitting with IME_ACTION_DONE saves the field; an empty value must leave the saved "0"
        // showing.
        min.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("0", min.getText().toString());
        min.setText("20");
        min.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // "300" is not kept: the field falls back to the last saved value, "20".
        min.setText("300");
        min.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("20", min.getText().toString());
    }
}
