/*
 * Checks how the running KeyBoardService reacts to device events, with the ZEBRA 4710 camera
 * engine selected and the helper on. The floating scan button must scan on touch, follow a drag
 * and disappear when its switch is turned off. A camera-open broadcast, the persist.sys.hc.camera
 * property and screen-off must each close the engine and block scans until the matching event
 * reopens it. Each test starts the service and waits for the engine through start(). awaitEngine
 * then drives started services and the clock until SystemPropertiesUtils.isScanOpen reports the
 * wanted state.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.hc.hckeyboardhelper.barcode2d.Barcode2DFactory;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.ScanningEngineEntity;
import com.hc.hckeyboardhelper.service.KeyBoardService;
import com.hc.hckeyboardhelper.ui.MainActivity;
import com.hc.hckeyboardhelper.ui.floatingwindow.FloatWindowView;
import com.hc.hckeyboardhelper.util.SystemPropertiesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The floating scan button, and the camera and screen events that close and reopen the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceEventsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File target;
    private KeyBoardService service;

    @Before
    public void setUp() throws Exception {
        Device.reset();
        target = folder.newFile("target");
        // Writing "0123" gives scanKeyGivesOutput a code to read, and the system property on the
        // next line names the file that holds it.
        Files.write(target.toPath(), "0123".getBytes());
        System.setProperty("hc.scan.target", target.getPath());
        // The engine is chosen before any test calls start(), which waits for this engine to open.
        Barcode2DFactory.getInstance().scanningEngine = new ScanningEngineEntity("ZEBRA", "4710");
        HelperConfig.getHelperConfig().setHelperOpen(true);
    }

    @After
    public void tearDown() {
        Device.closeEngine();
        System.clearProperty("hc.scan.target");
        // Puts the camera property back to 0, so a test that set it to 1 does not leave the next
        // test with the engine held closed.
        ShadowSystemProperties.override("persist.sys.hc.camera", "0");
    }

    private void start() {
        service = Device.startService();
        Device.awaitEngineOpen();
    }

    /** Runs the device until the engine is open (or closed), up to 10 s. */
    private boolean awaitEngine(boolean open) {
        // The deadline is 10 s in nanoseconds (10 000 000 000 ns). System.nanoTime measures real
        // time, unaffected by Device.runClock moving the device clock.
        long end = System.nanoTime() + 10_000_000_000L;
        while (SystemPropertiesUtils.isScanOpen() != open && System.nanoTime() < end) {
            // Each pass lets the service handle its pending start requests and then advances the
            // clock, so queued work that opens or closes the engine runs; the loop ends early once
            // the state matches.
            Device.runStartedServices(service);
            Device.runClock();
        }
        // The state is read again so a timeout returns false instead of throwing, leaving the
        // assertion to the caller.
        return SystemPropertiesUtils.isScanOpen() == open;
    }

    private boolean scanKeyGivesOutput() {
        // Clearing old broadcasts first means only output caused by this press counts.
        shadowOf(Device.app()).clearBroadcastIntents();
        Device.pressScanKey(service);
        // Waits at most 1500 ms for a com.scanner.broadcast intent; no output gives false, which
        // the tests expect while the engine is closed.
        return Device.awaitBroadcast(i -> "com.scanner.broadcast".equals(i.getAction()), 1500) != null;
    }

    private List<FloatWindowView> floatingButtons() {
        WindowManager wm = (WindowManager) Device.app().getSystemService(Context.WINDOW_SERVICE);
        // The window manager's shadow lists every added view; keeping only FloatWindowView
        // instances counts floating buttons whatever else is shown.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().stream()
                .filter(v -> v instanceof FloatWindowView).map(v -> (FloatWindowView) v).collect(Collectors.toList());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime and meta state is 0, so each call
        // is a self-contained event at (x, y) in the view's coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void floatingButtonShowsOnceScansOnPressAndMoves() {
        HelperConfig.getHelperConfig().setFloatingWindow(true);
        start();
        // The activity is set up after the service is running, and the next line checks that
        // together they still show exactly one button.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, floatingButtons().size());

        FloatWindowView button = floatingButtons().get(0);
        View scan = button.findViewById(R.id.ivScan);
        touch(scan, MotionEvent.ACTION_DOWN, 5, 5);
        // A touch on the scan icon alone must start a scan whose output arrives within 3 s.
        assertNotNull(Device.awaitBroadcast(i -> "com.scanner.broadcast".equals(i.getAction()), 3000));
        touch(scan, MotionEvent.ACTION_MOVE, 100, 300);
        touch(scan, MotionEvent.ACTION_UP, 100, 300);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        // 95 matches the horizontal drag distance, 100 minus the 5 of the down event.
        assertEquals(95, params.x);

        ((CompoundButton) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.switch_floatingWindow)).setChecked(false);
        // Unchecking the switch on a freshly built MainActivity must remove the button from the
        // window manager.
        assertTrue(floatingButtons().isEmpty());
    }

    @Test
    public void cameraOpenClosesTheEngineAndCloseReopensIt() {
        start();
        Device.broadcast(new Intent("com.android.hc.CAMERA_OPEN"));
        assertTrue(awaitEngine(false));
        // After CAMERA_CLOSE the engine must not only report open but also answer the scan key.
        Device.broadcast(new Intent("com.android.hc.CAMERA_CLOSE"));
        assertTrue(awaitEngine(true));
        assertTrue(scanKeyGivesOutput());
    }

    @Test
    public void cameraPropertyClosesTheEngineAndBlocksScans() {
        start();
        // Setting the property, with no broadcast, must be enough to close the engine.
        ShadowSystemProperties.override("persist.sys.hc.camera", "1");
        assertTrue(awaitEngine(false));
        assertFalse(scanKeyGivesOutput());
        ShadowSystemProperties.override("persist.sys.hc.camera", "0");
        assertTrue(awaitEngine(true));
    }

    @Test
    public void screenOffClosesTheEngineAndBlocksScansUntilScreenOn() {
        start();
        // While the screen is off the scan key must produce nothing; after SCREEN_ON it must scan
        // again.
        Device.broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(awaitEngine(false));
        assertFalse(scanKeyGivesOutput());
        Device.broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(awaitEngine(true));
        assertTrue(scanKeyGivesOutput());
    }
}
