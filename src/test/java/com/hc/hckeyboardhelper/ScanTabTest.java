/*
 * Robolectric tests of the main screen's scan box. One test feeds a scan result through
 * OutputDataManage's callback and polls until the text appears in et_data; the other checks export
 * and clear. setUp resets Device before building MainActivity, so each test gets a new activity
 * with et_data looked up once.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.outputdata.OutputDataManage;
import com.hc.hckeyboardhelper.ui.MainActivity;
import com.hc.hckeyboardhelper.ui.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The Scan tab: simulated keys type a scan into et_data; clear and export.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTabTest {
    private MainActivity activity;
    private EditText data;

    @Before
    public void setUp() {
        Device.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        data = activity.findViewById(R.id.et_data);
    }

    @Test
    public void scanIsTypedIntoTheFocusedBox() {
        // Key output is switched on before the scan so the result is typed into whichever view has
        // focus, which is why focus on et_data is checked first.
        HelperConfig.getHelperConfig().setOutPutKey(true);
        assertTrue(data.hasFocus());
        BarcodeInfo info = new BarcodeInfo();
        info.byteData = "A12".getBytes();
        OutputDataManage.getInstance().barcodeScanCallbank.onScanResult(info);

        // The text arrives asynchronously, so the loop idles the main looper and sleeps in 20 ms
        // steps for up to 5 s until it appears. The final assert expects the newline appended
        // after "A12".
        long end = System.currentTimeMillis() + 5000;
        while (!data.getText().toString().startsWith("A12") && System.currentTimeMillis() < end) {
            Device.idle();
            Device.sleep(20);
        }
        assertEquals("A12\n", data.getText().toString());
    }

    @Test
    public void clearEmptiesAndExportWritesTheText() throws Exception {
        data.setText("X1");
        activity.findViewById(R.id.bt_export).performClick();
        // Export is expected to leave exactly one file in the database directory, holding the
        // box's text followed by a newline.
        File[] files = new File(MainFragment.getDBFileDir()).listFiles();
        assertEquals(1, files.length);
        assertEquals("X1\n", new String(Files.readAllBytes(files[0].toPath())));

        activity.findViewById(R.id.bt_clear).performClick();
        assertEquals("", data.getText().toString());
    }
}
