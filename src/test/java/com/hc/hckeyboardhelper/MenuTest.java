/*
 * Checks the toast MainActivity shows when the engine-settings menu item has no screen to open.
 * With the helper off and a camera engine selected it asks to open the 2D engine first; with the
 * default engine it reports no support. Each test builds a fresh MainActivity, clicks the item and
 * reads the latest toast.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.hc.hckeyboardhelper.barcode2d.Barcode2DFactory;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.ScanningEngineEntity;
import com.hc.hckeyboardhelper.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The options menu's engine settings item when there is no screen to open.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Before
    public void setUp() {
        // No engine is set here, so engineWithoutScreen runs with whatever engine reset leaves.
        Device.reset();
    }

    private String clickEngineSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.codeSet);
        // Reads the newest toast, so an earlier toast from the same activity does not matter.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void engineNotOpen() {
        HelperConfig.getHelperConfig().setHelperOpen(false);
        Barcode2DFactory.getInstance().scanningEngine = new ScanningEngineEntity("ZEBRA", "4710");
        assertEquals("Please open the 2D first!", clickEngineSettings());
    }

    @Test
    public void engineWithoutScreen() {
        // no camera info here: the serial hard-decode engine, which has no settings screen
        assertEquals("不支持!", clickEngineSettings());
    }
}
