/*
 * Runs the same scanning scenarios against four camera engines, one per manufacturer and model
 * pair. Each setUp selects the engine, starts KeyBoardService with the helper on and fails at once
 * if the engine did not open. Each test then writes the code the camera should see into the target
 * file, presses the scan key and waits for the com.scanner.broadcast output. The scenarios cover a
 * single scan, ten quick scans, a timeout with nothing in view, stopping on key up, continuous
 * scanning, and turning Code 128 off and on from the engine's settings screen reached through
 * MainActivity's menu.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.hc.hckeyboardhelper.barcode2d.Barcode2DFactory;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.ScanningEngineEntity;
import com.hc.hckeyboardhelper.service.KeyBoardService;
import com.hc.hckeyboardhelper.ui.MainActivity;
import com.hc.hckeyboardhelper.util.SystemPropertiesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;

/**
 * Each camera 2D engine, selected as Barcode2DFactory selects it, opens, scans the code in front of
 * the camera on a trigger key, hands it to the output chain and closes.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EnginesTest {
    /**
     * The name pattern uses the first value, so each run is labelled by its manufacturer.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> engines() {
        return Arrays.asList(new Object[][]{
                {"HONNEY", "HS7"}, {"ZEBRA", "4710"}, {"HST", "T10"}, {"NEWDL", "CM60"}});
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Manufacturer and model come from the parameter pair and pick the engine in setUp.
     */
    private final String manufacturer;
    private final String model;
    private File target;
    private KeyBoardService service;

    public EnginesTest(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    @Before
    public void setUp() throws Exception {
        Device.reset();
        target = folder.newFile("target");
        System.setProperty("hc.scan.target", target.getPath());
        // The engine is chosen before the service starts, so the service opens the selected one.
        Barcode2DFactory.getInstance().scanningEngine = new ScanningEngineEntity(manufacturer, model);
        // Called for every engine and before startService, so it is in place when the engine
        // opens.
        Device.installScanHSTService();
        HelperConfig.getHelperConfig().setHelperOpen(true);
        service = Device.startService();
        Device.awaitEngineOpen();
        // Failing here, with the manufacturer in the message, tells an engine that never opened
        // apart from a scan that fails later.
        assertTrue(manufacturer + " opened", SystemPropertiesUtils.isScanOpen());
    }

    @After
    public void tearDown() {
        Device.closeEngine();
        System.clearProperty("hc.scan.target");
    }

    private void pressScanKey() {
        Device.pressScanKey(service);
    }

    private Intent awaitOutput(long timeoutMs) {
        return Device.awaitBroadcast(i -> "com.scanner.broadcast".equals(i.getAction()), timeoutMs);
    }

    @Test
    public void scansTheCodeInViewToTheOutput() throws Exception {
        // Prefixing the manufacturer makes the code differ per engine, e.g. "ZEBRA-0042".
        String code = manufacturer + "-0042";
        Files.write(target.toPath(), code.getBytes());
        pressScanKey();
        Intent out = awaitOutput(8000);
        assertNotNull(manufacturer + " output", out);
        // The expected text is the code plus "\n", the Enter end mark that is on by default.
        assertEquals(code + "\n", out.getStringExtra("data"));
    }

    @Test
    public void scansRightAfterOneAnotherLeaveTheEngineReady() throws Exception {
        Files.write(target.toPath(), "quick".getBytes());
        for (int i = 0; i < 10; i++) {
            pressScanKey();
            if (awaitOutput(1000) == null) { // a press while the last code is handed on may be dropped
                pressScanKey();
                // After a dropped press, one more press must give output within 8 s, so a second
                // miss fails the test.
                assertNotNull(manufacturer + " scan " + i, awaitOutput(8000));
            }
            // Clearing after each round keeps the next awaitOutput from finding this round's
            // intent.
            shadowOf(Device.app()).clearBroadcastIntents();
        }
    }

    @Test
    public void nothingInViewTimesOutAndFreesTheEngine() throws Exception {
        // Both the helper setting and the engine's own timeout are 500 ms, so the 1500 ms wait
        // below leaves room for the timeout to pass with no output.
        HelperConfig.getHelperConfig().setTimeOut(500);
        Barcode2DFactory.getInstance().getBarcodeScan().setTimeOut(500);
        pressScanKey();
        assertNull(awaitOutput(1500));

        // A scan after the timeout must still work, showing the timed-out scan let go of the
        // engine.
        Files.write(target.toPath(), "after-timeout".getBytes());
        pressScanKey();
        assertNotNull(awaitOutput(8000));
    }

    @Test
    public void keyUpStopsTheScan() throws Exception {
        // With key-up stop on, the KEY_UP broadcast below becomes a stop request for the service.
        HelperConfig.getHelperConfig().setOpenKeyUpStopScan(true);
        pressScanKey();
        for (int i = 0; i < 10; i++) { // the scan is under way
            Device.runClock();
        }
        Device.broadcast(new Intent("com.android.hc.KEY_UP"));
        // Hands the service the stop request that the KEY_UP broadcast started.
        Device.runStartedServices(service);
        for (int i = 0; i < 10; i++) { // the stop has reached the engine
            Device.runClock();
        }
        // The code is written only after the stop, so any output within 1500 ms would mean the
        // scan was still running.
        Files.write(target.toPath(), "after-stop".getBytes());
        assertNull(awaitOutput(1500));
    }

    @Test
    public void continuousScanRepeatsUntilTheKeyComesAgain() throws Exception {
        HelperConfig.getHelperConfig().setContinuousScan(true);
        // A 100 ms interval lets three outputs arrive well inside each 8 s wait.
        HelperConfig.getHelperConfig().setContinuousScanInterval(100);
        Files.write(target.toPath(), "again".getBytes());
        pressScanKey();
        for (int i = 0; i < 3; i++) {
            assertNotNull("scan " + i, awaitOutput(8000));
            shadowOf(Device.app()).clearBroadcastIntents();
        }
        // The second press ends continuous mode. Waiting 300 ms and then clearing drops output
        // already on its way, so only a scan after the stop could show up within 1500 ms.
        pressScanKey();
        Device.sleep(300);
        shadowOf(Device.app()).clearBroadcastIntents();
        assertNull(awaitOutput(1500));
    }

    @Test
    public void settingsScreenFromTheMenuReachesTheEngine() throws Exception {
        // One MainActivity serves both settings changes, each made through its menu.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Files.write(target.toPath(), "code-128".getBytes());

        // With Code 128 off, a Code 128 label written to the target must give no output.
        changeOnScreen(main, false);
        pressScanKey();
        assertNull("Code 128 is off", awaitOutput(1500));

        changeOnScreen(main, true);
        pressScanKey();
        assertNotNull("Code 128 is on again", awaitOutput(8000));
    }

    /** Opens the engine's settings screen from the options menu, sets Code 128 and leaves. */
    private void changeOnScreen(MainActivity main, boolean code128) throws Exception {
        shadowOf(main).clickMenuItem(R.id.codeSet);
        Intent screen;
        do { // past the permission request that MainActivity starts
            screen = shadowOf(main).getNextStartedActivity();
        } while (screen != null && screen.getComponent() == null);
        // A null here means the menu item started no screen with a component, and the test fails
        // with the manufacturer named.
        assertNotNull(manufacturer + " screen", screen);
        // The class named in the started intent is loaded and built with that intent, so the test
        // opens whichever screen the selected engine chose.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen)
                        .setup();
        setCode128(controller.get(), code128);
        // Pause, stop and destroy end the screen as leaving it would, before the next scan.
        controller.pause().stop().destroy();
    }

    /** Switches Code 128 on or off on the engine's settings screen. */
    protected void setCode128(Activity screen, boolean on) {
        // NEWDL's screen is a list of code rows with switches; the other three engines fall to the
        // default branch and use a PreferenceActivity.
        switch (manufacturer) {
            case "NEWDL":
                ListView codes = screen.findViewById(R.id.lv_code_item);
                // Only the row whose item equals "Code128" has its switch set; the row is built
                // with getView and no recycled view.
                for (int i = 0; i < codes.getAdapter().getCount(); i++) {
                    if ("Code128".equals(codes.getAdapter().getItem(i))) {
                        View row = codes.getAdapter().getView(i, null, codes);
                        ((CompoundButton) row.findViewById(R.id.switch_enable)).setChecked(on);
                    }
                }
                break;
            default:
                @SuppressWarnings("deprecation")
                CheckBoxPreference code128 = (CheckBoxPreference) ((PreferenceActivity) screen)
                        .findPreference("sym_code128_enable");
                // sym_code128_enable is the preference key checked on the HONNEY, ZEBRA and HST
                // screens.
                code128.setChecked(on);
        }
    }
}
