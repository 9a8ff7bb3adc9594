/*
 * Checks the app's start-up path under Robolectric. The application must be an HCAppliction that
 * has queued a start of KeyBoardService, and the created service must post a foreground
 * notification with a small icon. The launcher must show the Scan and Set tabs. Destroying the
 * launcher must then give back one broadcast receiver and one service binding.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.hc.hckeyboardhelper.service.KeyBoardService;
import com.hc.hckeyboardhelper.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        Device.reset();
    }

    @Test
    public void applicationStartsForegroundServiceAndLauncherShowsTwoTabs() {
        assertTrue(Device.app() instanceof HCAppliction);
        // peekNextStartedService leaves the intent in the queue, so Device.startService below can
        // still take it and create the service from it.
        Intent started = shadowOf(Device.app()).peekNextStartedService();
        assertNotNull("HCAppliction starts the service", started);
        assertEquals(KeyBoardService.class.getName(), started.getComponent().getClassName());

        KeyBoardService service = Device.startService();
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());

        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = launcher.get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Scan", tabs.getTabAt(0).getText().toString());
        assertEquals("Set", tabs.getTabAt(1).getText().toString());

        // Leaving the launcher lets go of its receiver and of its binding to the settings service.
        int receivers = shadowOf(Device.app()).getRegisteredReceivers().size();
        launcher.pause().stop().destroy();
        // The count taken before teardown makes the check relative: destroy must unregister
        // exactly one receiver, however many others the app holds.
        assertEquals(receivers - 1, shadowOf(Device.app()).getRegisteredReceivers().size());
        assertEquals(1, shadowOf(Device.app()).getUnboundServiceConnections().size());
    }
}
