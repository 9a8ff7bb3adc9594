/*
 * Sends trigger-key broadcasts to a started service and reads the action, if any, carried by the
 * service start that follows. The tests check that side keys obey their barcode settings, that
 * scan keys start a scan unless the helper is off, and that key up sends stopScan only when
 * enabled.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hc.hckeyboardhelper.config.HelperConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Which trigger keys start (and stop) a scan, as KeyDownReceiver decides with the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyDownTest {
    private HelperConfig config;

    @Before
    public void setUp() {
        Device.reset();
        config = HelperConfig.getHelperConfig();
        config.setHelperOpen(true);
        Device.startService();
    }

    /** The action the key sent to KeyBoardService, or null. */
    private String press(String action, int keyCode) {
        // Draining every queued service start, including any from setUp, means the next start read
        // comes from this broadcast.
        while (shadowOf(Device.app()).getNextStartedService() != null) {
            // drop what came before
        }
        Device.broadcast(new Intent(action).putExtra("hcKeyCodeDown", keyCode));
        Intent started = shadowOf(Device.app()).getNextStartedService();
        // No start, or a start without the "action" extra, gives null.
        return started == null ? null : started.getStringExtra("action");
    }

    @Test
    public void sideKeysScanOnlyWhenTheirBarcodeSettingIsOn() {
        config.setLeftKeyBarcode(false);
        assertNull(press("com.android.hc.KEY_DOWN", 286));
        config.setLeftKeyBarcode(true);
        assertEquals("startScan", press("com.android.hc.KEY_DOWN", 286));
        config.setHandKeyBarcode(false);
        // Uses the bare "KEY_DOWN" action with key 290 and expects nothing while the hand-key
        // barcode setting is off.
        assertNull(press("KEY_DOWN", 290));
    }

    @Test
    public void scanKeysAlwaysScanButNotWithTheHelperOff() {
        assertEquals("startScan", press("com.android.hc11.KEY_DOWN", 291));
        config.setHelperOpen(false);
        // With the helper off, even key 288 on the scan-key action starts nothing.
        assertNull(press("com.android.hc.KEY_DOWN", 288));
    }

    @Test
    public void keyUpStopsOnlyWhenSetTo() {
        config.setOpenKeyUpStopScan(false);
        assertNull(press("com.android.hc.KEY_UP", 288));
        config.setOpenKeyUpStopScan(true);
        assertEquals("stopScan", press("com.android.hc.KEY_UP", 288));
    }
}
