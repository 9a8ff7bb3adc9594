/*
 * Robolectric tests of the settings controls on MainActivity. Each control is changed, and its
 * save button clicked where it has one; the result is then read back from the HelperConfig
 * singleton and from the views, in one test after the activity is recreated. setUp resets Device,
 * switches the helper off in config before the activity is built, and keeps the ActivityController
 * so a test can recreate the activity. Tests also cover the time-out clamp, refusal of
 * out-of-range numbers, digit-only fields, an empty broadcast name and factory reset.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.hc.hckeyboardhelper.barcode2d.Barcode2DFactory;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.ScanningEngineEntity;
import com.hc.hckeyboardhelper.ui.MainActivity;
import com.hc.hckeyboardhelper.util.SystemPropertiesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The Set tab's controls save their HelperConfig values and show them again.
 */
@RunWith(RobolectricTestRunner.class)
public class SetTabTest {
    private ActivityController<MainActivity> controller;
    private HelperConfig config;

    @Before
    public void setUp() {
        Device.reset();
        config = HelperConfig.getHelperConfig();
        // The helper is off before the activity is built, so the screen starts with it off and the
        // engine test can turn it on through the switch.
        config.setHelperOpen(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Looks the view up in the controller's current activity on every call, so after recreate the
     * new activity's views are found rather than the old ones.
     */
    private <T extends View> T view(int id) {
        return controller.get().findViewById(id);
    }

    /**
     * Sets a field's text, then clicks the button that saves it.
     */
    private void type(int field, String text, int button) {
        this.<EditText>view(field).setText(text);
        view(button).performClick();
    }

    @Test
    public void controlsAreSavedAndShownAfterRecreate() {
        this.<CompoundButton>view(R.id.switch_openVibrate).setChecked(true);
        this.<CompoundButton>view(R.id.cb_uhf_continue).setChecked(true);
        this.<EditText>view(R.id.et_prefix).setText("PRE");
        view(R.id.bt_CharacterSave).performClick();
        type(R.id.et_interval, "250", R.id.btnIntervalTime);

        // Recreate builds a new activity, so the assertions below read what the new views load
        // from saved config, not what was typed into the old ones.
        controller.recreate();
        assertTrue(this.<CompoundButton>view(R.id.switch_openVibrate).isChecked());
        assertTrue(this.<CompoundButton>view(R.id.cb_uhf_continue).isChecked());
        assertEquals("PRE", this.<EditText>view(R.id.et_prefix).getText().toString());
        assertEquals("250", this.<EditText>view(R.id.et_interval).getText().toString());
        assertEquals(250, config.getContinuousScanInterval());
    }

    @Test
    public void helperSwitchOpensAndClosesTheEngine() {
        // The engine is set directly on the factory singleton before the switch is flipped, so
        // opening uses this manufacturer and model.
        Barcode2DFactory.getInstance().scanningEngine = new ScanningEngineEntity("ZEBRA", "4710");
        this.<CompoundButton>view(R.id.switch_helperOpen).setChecked(true);
        Device.awaitEngineOpen();
        assertTrue(SystemPropertiesUtils.isScanOpen());
        this.<CompoundButton>view(R.id.switch_helperOpen).setChecked(false);
        // Closing completes only as Device's clock runs, so the clock is advanced up to 100 times
        // until the scan property reports closed.
        for (int i = 0; i < 100 && SystemPropertiesUtils.isScanOpen(); i++) {
            Device.runClock();
        }
        assertFalse(SystemPropertiesUtils.isScanOpen());
    }

    @Test
    public void enterAndBlankExcludeEachOther() {
        // Turning blank on is expected to switch enter off, both in the view and in config.
        this.<CompoundButton>view(R.id.switch_openBlank).setChecked(true);
        assertFalse(this.<CompoundButton>view(R.id.switch_openEnter).isChecked());
        assertFalse(config.getOpenEnter());
        assertTrue(config.getOpenBlank());
    }

    @Test
    public void timeoutIsKeptWithin100And10000() {
        // Worked cases: 25000 is clamped down to 10000 and written back into the field, 50 is
        // raised to 100, and an empty field gives 3000.
        type(R.id.et_timeOut, "25000", R.id.btnTimeOut);
        assertEquals(10000, config.getTimeOut());
        assertEquals("10000", this.<EditText>view(R.id.et_timeOut).getText().toString());
        type(R.id.et_timeOut, "50", R.id.btnTimeOut);
        assertEquals(100, config.getTimeOut());
        type(R.id.et_timeOut, "", R.id.btnTimeOut);
        assertEquals(3000, config.getTimeOut());
    }

    @Test
    public void numbersBeyondIntRangeAreRefused() {
        int interval = config.getContinuousScanInterval();
        // A valid 500 is saved first, so 99999999999, which exceeds int range, must leave 500 in
        // place. The interval is compared with its value from before the test.
        type(R.id.et_timeOut, "500", R.id.btnTimeOut);
        type(R.id.et_timeOut, "99999999999", R.id.btnTimeOut);
        type(R.id.et_interval, "99999999999", R.id.btnIntervalTime);
        assertEquals(500, config.getTimeOut());
        assertEquals(interval, config.getContinuousScanInterval());
    }

    @Test
    public void timeoutAndIntervalFieldsTakeDigitsOnly() {
        for (int field : new int[]{R.id.et_timeOut, R.id.et_interval}) {
            EditText edit = view(field);
            edit.setText("");
            edit.requestFocus();
            // The keys A, 4, 0, 0 must yield "400", because the letter is dropped by the field.
            // Both fields are then saved and must read 400 in config.
            for (int key : new int[]{KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0}) {
                edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            }
            assertEquals("400", edit.getText().toString());
        }
        view(R.id.btnTimeOut).performClick();
        view(R.id.btnIntervalTime).performClick();
        assertEquals(400, config.getTimeOut());
        assertEquals(400, config.getContinuousScanInterval());
    }

    @Test
    public void emptyBroadcastActionOrNameIsRefused() {
        this.<EditText>view(R.id.et_action).setText("my.action");
        // A name of a single space counts as empty: a toast is shown, and the action stays at its
        // default even though a new action was entered.
        type(R.id.et_name, " ", R.id.bt_save);
        assertEquals("内容不得空！", ShadowToast.getTextOfLatestToast());
        assertEquals("com.scanner.broadcast", config.getBarcodeAction());
    }

    @Test
    public void factoryResetRestoresTheDefaults() {
        // Sound is turned off and a suffix saved. Reset must then turn sound back on, in config
        // and on the switch, and clear the suffix to null.
        this.<CompoundButton>view(R.id.switch_openSound).setChecked(false);
        type(R.id.et_suffix, "SUF", R.id.bt_CharacterSave);
        view(R.id.bt_factoryDataReset).performClick();
        assertTrue(config.getOpenSound());
        assertEquals(null, config.getSuffix());
        assertTrue(this.<CompoundButton>view(R.id.switch_openSound).isChecked());
    }
}
