/*
 * Tests the hard-decode scan path, whose serial port is the file named by the hc.serial.ttyS1
 * property. HcPowerCtrl.calls holds recorded strings such as "scanTrig=0" and "scanTrig=1". One
 * test presses the trigger, appends a code to the port and checks the broadcast text. Another
 * checks that a continuous scan that read nothing ends on the next key and that the key after that
 * scans again. The last points the port at a missing file and checks that the engine stays closed.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.service.KeyBoardService;
import com.hc.hckeyboardhelper.util.SystemPropertiesUtils;
import com.hc.so.HcPowerCtrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Trigger key -> hard-decode engine on the serial port -> output chain -> broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File port;

    @Before
    public void setUp() throws IOException {
        Device.reset();
        port = folder.newFile("ttyS1");
        // Set before any test starts the service, so the engine opens this file.
        System.setProperty("hc.serial.ttyS1", port.getPath());
    }

    @After
    public void tearDown() {
        Device.closeEngine();
        System.clearProperty("hc.serial.ttyS1");
    }

    private void writePort(String data) throws IOException {
        // Opening in append mode keeps bytes already written; the text is encoded as GBK.
        try (FileOutputStream out = new FileOutputStream(port, true)) {
            out.write(data.getBytes("GBK"));
        }
    }

    @Test
    public void triggerKeyScanReachesBroadcastWithPrefixAndSuffix() throws IOException {
        HelperConfig config = HelperConfig.getHelperConfig();
        config.setHelperOpen(true);
        config.setPrefix("<");
        config.setSuffix(">");
        KeyBoardService service = Device.startService();
        Device.awaitEngineOpen();

        // The code is written after the press, as a reader answers a trigger.
        Device.pressScanKey(service);
        writePort("6901234567892");

        Intent out = Device.awaitBroadcast(i -> "com.scanner.broadcast".equals(i.getAction()), 5000);
        assertNotNull("broadcast output", out);
        // prefix + code + suffix + the end mark (Enter, on by default)
        assertEquals("<6901234567892>\n", out.getStringExtra("data"));
    }

    /** Whether the engine's trigger line is pulsed (low, then high) within 3 s. */
    private boolean awaitTriggerPulse() {
        // Stops as soon as "scanTrig=1" is recorded, or after 150 clock ticks, the 3 s limit.
        for (int i = 0; i < 150 && !HcPowerCtrl.calls.contains("scanTrig=1"); i++) {
            Device.runClock();
        }
        // Both levels must appear, so a line left at one level does not count as a pulse.
        return HcPowerCtrl.calls.contains("scanTrig=0") && HcPowerCtrl.calls.contains("scanTrig=1");
    }

    @Test
    public void continuousScanThatReadNothingEndsOnTheNextKeyAndScansOnTheOneAfter() {
        HelperConfig config = HelperConfig.getHelperConfig();
        config.setHelperOpen(true);
        config.setContinuousScan(true);
        KeyBoardService service = Device.startService();
        Device.awaitEngineOpen();

        // Clearing before each press makes the next check see only that press's pulse.
        HcPowerCtrl.calls.clear();
        Device.pressScanKey(service);
        assertTrue("first scan", awaitTriggerPulse());
        Device.pressScanKey(service); // nothing was read: this ends continuous mode
        // 15 ticks give the stop time to take effect before the third press.
        for (int i = 0; i < 15; i++) {
            Device.runClock();
        }
        HcPowerCtrl.calls.clear();
        Device.pressScanKey(service);
        assertTrue("scan after the stop", awaitTriggerPulse());
    }

    @Test
    public void portThatDoesNotOpenLeavesTheEngineClosed() {
        // Replaces the setUp path with one that does not exist, so the port cannot open.
        System.setProperty("hc.serial.ttyS1", new File(folder.getRoot(), "missing").getPath());
        HcPowerCtrl.calls.clear();
        HelperConfig.getHelperConfig().setHelperOpen(true);
        Device.startService();
        // Waits for ten recorded power calls or 250 ticks, then 50 more ticks, so the failed port
        // open is over before the check.
        for (int i = 0; i < 250 && HcPowerCtrl.calls.size() < 10; i++) { // the power-up before the port
            Device.runClock();
        }
        for (int i = 0; i < 50; i++) {
            Device.runClock();
        }
        assertFalse(SystemPropertiesUtils.isScanOpen());
    }
}
