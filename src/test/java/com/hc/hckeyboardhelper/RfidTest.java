/*
 * Drives the UHF, LF and NFC readers through MainActivity's switches, the left trigger key and the
 * NFC broadcast, then checks the broadcasts that come out. UHF tags come from a file named by the
 * hc.uhf.tags property. Each line of that file holds an EPC, optionally followed by a comma and a
 * TID. The LF reader reads bytes appended to the file named by hc.serial.ttysWK1. Enter is off in
 * setUp, so texts carry no end mark. Duplicate removal is checked both in the broadcasts and in
 * the LitePal tag cache.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.UhfTagCacheBean;
import com.hc.hckeyboardhelper.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * UHF (Set tab switch, trigger keys, single and continuous reads, duplicates), LF and NFC reads
 * reaching the outputs.
 */
@RunWith(RobolectricTestRunner.class)
public class RfidTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HelperConfig config;
    private MainActivity activity;
    private File tags;

    @Before
    public void setUp() throws Exception {
        Device.reset();
        tags = folder.newFile("tags");
        config = HelperConfig.getHelperConfig();
        config.setHelperOpen(false);
        config.setOpenEnter(false);
        Device.startService();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("hc.uhf.tags");
        System.clearProperty("hc.serial.ttysWK1");
    }

    private void switchUhfOn() {
        // The property must be set before the switch is checked, since checking it opens the
        // reader. Without it the switch falls back off, as noReaderMeansTheSwitchGoesBackOff
        // shows.
        System.setProperty("hc.uhf.tags", tags.getPath());
        ((CompoundButton) activity.findViewById(R.id.switch_uhf_open)).setChecked(true);
    }

    private void pressLeftKey() {
        Device.broadcast(new Intent("com.android.hc.KEY_DOWN").putExtra("hcKeyCodeDown", 286));
    }

    private List<String> sentEpcs() {
        // Idling first lets pending work run, so broadcasts still queued are counted.
        Device.idle();
        // Keeps only UHF_ACTION intents with an EPC, in sent order, so the list shows which tags
        // went out and how often.
        return shadowOf(Device.app()).getBroadcastIntents().stream()
                .filter(i -> "UHF_ACTION".equals(i.getAction()) && i.hasExtra("EPC"))
                .map(i -> i.getStringExtra("EPC")).collect(Collectors.toList());
    }

    @Test
    public void singleReadGoesOutAsUhfActionAndEditBox() throws Exception {
        Files.write(tags.toPath(), "E2001234,TID0001\n".getBytes());
        switchUhfOn();
        assertTrue(config.getOpenUHF());
        ((Spinner) activity.findViewById(R.id.sp_power)).setSelection(10);
        // Idling lets the spinner's selection reach the config: position 10 gives a power of 15.
        Device.idle();
        assertEquals(15, config.getUhfPower());
        // The left key is moved from barcode to UHF so the press reads tags.
        config.setLeftKeyBarcode(false);
        config.setLeftKeyUhf(true);
        pressLeftKey();

        Intent out = Device.awaitBroadcast(i -> "UHF_ACTION".equals(i.getAction()) && i.hasExtra("EPC"), 3000);
        assertNotNull(out);
        assertEquals("E2001234", out.getStringExtra("EPC"));
        // The JSON batch may come well after the single EPC, hence the 10 s wait; it holds the one
        // EPC as a JSON array.
        Intent json = Device.awaitBroadcast(i -> i.hasExtra("epc_json"), 10000);
        assertEquals("[\"E2001234\"]", json.getStringExtra("epc_json"));
        // The same EPC must also reach the edit-box target within 1 s.
        assertNotNull(Device.awaitBroadcast(i -> "com.hcpda.inputkeyboard".equals(i.getAction())
                && "E2001234".equals(i.getStringExtra("barcode")), 1000));
    }

    @Test
    public void tidWhenChosenAndDuplicatesRemoved() throws Exception {
        Files.write(tags.toPath(), "E2001234,TID0001\n".getBytes());
        switchUhfOn();
        config.setLeftKeyUhf(true);
        // With TID on and EPC off, the TID is what gets sent.
        config.setReadTID(true);
        config.setReadEPC(false);
        config.setRemoveDuplicates(true);
        pressLeftKey();
        Device.awaitBroadcast(i -> "UHF_ACTION".equals(i.getAction()), 3000);
        // The second read of the same tag is dropped as a duplicate, so only one TID0001 goes out.
        pressLeftKey();
        Device.sleep(500);
        // The tag cache holds one row for the tag despite two reads.
        assertEquals(List.of("TID0001"), sentEpcs());
        assertEquals(1, LitePal.findAll(UhfTagCacheBean.class).size());

        // The clear button empties the cache.
        activity.findViewById(R.id.btnClearUhf).performClick();
        assertEquals(0, LitePal.findAll(UhfTagCacheBean.class).size());
    }

    @Test
    public void continuousInventoryStartsAndStops() throws Exception {
        Files.write(tags.toPath(), "E2001111\nE2002222\n".getBytes());
        switchUhfOn();
        config.setLeftKeyUhf(true);
        config.setUhfContinue(true);
        config.setRemoveDuplicates(true);
        pressLeftKey();
        // Once the second tag is out, the 300 ms wait passes and the second press stops the
        // inventory; each tag must have been sent once, in file order.
        Device.awaitBroadcast(i -> "E2002222".equals(i.getStringExtra("EPC")), 3000);
        Device.sleep(300);
        pressLeftKey();
        assertEquals(List.of("E2001111", "E2002222"), sentEpcs());

        // A tag put in the field after the stop must not be sent within the following 400 ms.
        Files.write(tags.toPath(), "E2003333\n".getBytes());
        Device.sleep(400);
        assertFalse(sentEpcs().contains("E2003333"));
    }

    @Test
    public void tagReadAfterTheFirstThreeSecondsStillGoesOutInTheBatch() throws Exception {
        switchUhfOn();
        config.setLeftKeyUhf(true);
        config.setUhfContinue(true);
        config.setRemoveDuplicates(true);
        pressLeftKey();
        for (int i = 0; i < 175; i++) { // 3.5 s with nothing in the field
            Device.runClock();
        }
        Files.write(tags.toPath(), "E2004444\n".getBytes());
        // A tag that enters the field after the first 3.5 s must still reach the epc_json batch,
        // within 5 s.
        Intent json = Device.awaitBroadcast(i -> i.hasExtra("epc_json"), 5000);
        pressLeftKey();
        assertNotNull(json);
        assertEquals("[\"E2004444\"]", json.getStringExtra("epc_json"));
    }

    @Test
    public void noReaderMeansTheSwitchGoesBackOff() {
        ((CompoundButton) activity.findViewById(R.id.switch_uhf_open)).setChecked(true);
        // With no tags property there is no reader: a toast reports failure, the switch unchecks
        // and the UHF setting stays off.
        assertEquals("UHF 开启失败，硬件不支持", ShadowToast.getTextOfLatestToast());
        assertFalse(((CompoundButton) activity.findViewById(R.id.switch_uhf_open)).isChecked());
        assertFalse(config.getOpenUHF());
    }

    @Test
    public void lfSwitchStartsTheReaderAndATagGoesOut() throws Exception {
        File port = folder.newFile("ttysWK1");
        // The port file must be named before the LF switch is turned on.
        System.setProperty("hc.serial.ttysWK1", port.getPath());
        ((CompoundButton) activity.findViewById(R.id.switch_lf_open)).setChecked(true);
        assertTrue(config.isOpenLf());
        // The 300 ms wait lets the reader start before bytes are appended.
        Device.sleep(300);
        try (FileOutputStream out = new FileOutputStream(port, true)) {
            out.write(new byte[]{0x12, 0x34, (byte) 0xAB});
        }
        Intent read = Device.awaitBroadcast(i -> i.hasExtra("RFID_LF"), 3000);
        assertNotNull(read);
        // The three bytes come out as upper-case hex, 0x12 0x34 0xAB giving "1234AB".
        assertEquals("1234AB", read.getStringExtra("RFID_LF"));
    }

    private String nfc(String id) {
        // Old broadcasts are cleared so only this id's output counts; null means nothing reached
        // com.scanner.broadcast within 500 ms.
        shadowOf(Device.app()).clearBroadcastIntents();
        Device.broadcast(new Intent("com.hcpda.inputkeyboard.nfc").putExtra("nfcid", id));
        Intent out = Device.awaitBroadcast(i -> "com.scanner.broadcast".equals(i.getAction()), 500);
        return out == null ? null : out.getStringExtra("data");
    }

    @Test
    public void nfcIdGoesToTheCursorInTheChosenForm() {
        // With nfcToCursor off, the id is not sent as output.
        assertNull(nfc("0A1B2C3D"));
        config.setNfcToCursor(true);
        assertEquals("0A1B2C3D", nfc("0A1B2C3D"));
        config.setNfcSequence(true);
        // Sequence reverses the byte order: 0A 1B 2C 3D becomes 3D 2C 1B 0A.
        assertEquals("3D2C1B0A", nfc("0A1B2C3D"));
        config.setNfcDecimal(true);
        // Decimal sends the reversed value, 0x3D2C1B0A, written in base 10.
        assertEquals(String.valueOf(0x3D2C1B0AL), nfc("0A1B2C3D"));
    }
}
