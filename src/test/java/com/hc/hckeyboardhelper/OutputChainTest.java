/*
 * Feeds byte arrays straight into OutputDataManage's scan callback and checks the processed text
 * left on the BarcodeInfo and the broadcasts sent. It covers character replacement rules, removing
 * invisible characters, encoding, prefix, suffix, end marks and output targets. Enter is off after
 * setUp, so expected strings carry no end mark unless a test turns it back on.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.outputdata.OutputDataManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The output chain (ProcessingData) as a scan result goes through it.
 */
@RunWith(RobolectricTestRunner.class)
public class OutputChainTest {
    private HelperConfig config;

    @Before
    public void setUp() {
        Device.reset();
        config = HelperConfig.getHelperConfig();
        config.setOpenEnter(false);
    }

    private BarcodeInfo process(byte[] data) {
        BarcodeInfo info = new BarcodeInfo();
        info.byteData = data;
        // The callback fills strData on this same object, which process returns for the
        // assertions.
        OutputDataManage.getInstance().barcodeScanCallbank.onScanResult(info);
        return info;
    }

    private Intent lastSent(String action) {
        List<Intent> sent = shadowOf(Device.app()).getBroadcastIntents();
        // Searching from the end returns the newest intent with the action, so broadcasts from
        // earlier steps do not matter.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) return sent.get(i);
        }
        return null;
    }

    @Test
    public void replaceRulesHitEveryOccurrenceAndInvisibleCharactersGo() {
        config.setReplaceCharacters("[ab-X],[0x31-0x32]");
        // Rules hit every occurrence: "aabab1" becomes "aXX1" by ab→X, then 0x31 ('1') becomes
        // 0x32, giving "aXX2".
        assertEquals("aXX2", process("aabab1".getBytes()).strData);
        config.setReplaceCharacters("[abc-X],[xa-Y]");
        // Rules run in order: "xabcxa" becomes "xXxa" by abc→X, and then "xXY" by xa→Y.
        assertEquals("xXY", process("xabcxa".getBytes()).strData);
        config.setReplaceCharacters("[0xFF-0x41]");
        // Hex rules act on raw bytes, so the 0xFF byte becomes 'A' (0x41).
        assertEquals("1A", process(new byte[]{'1', (byte) 0xFF}).strData);

        config.setRemoveInvisible(true);
        config.setReplaceCharacters(null);
        // With replacements cleared, removing invisible characters drops the space, CR and LF from
        // "A B\r\n".
        assertEquals("AB", process("A B\r\n".getBytes()).strData);
    }

    @Test
    public void encodingPrefixSuffixAndEndMark() throws Exception {
        config.setEncodingFormat(1);
        config.setPrefix("[");
        config.setSuffix("]");
        config.setOpenBlank(true);
        // Format 1 decodes the GBK bytes back to the same two characters, inside the prefix and
        // suffix, and the blank end mark adds a trailing space.
        assertEquals("[条码] ", process("条码".getBytes("GBK")).strData);

        config.setOpenEnter(true);
        // With Enter on as well, the end mark is "\n" and the space is gone.
        assertEquals("[条码]\n", process("条码".getBytes("GBK")).strData);
    }

    @Test
    public void targetsGetTheProcessedText() {
        config.setBarcodeAction("my.scan");
        config.setBarcodeName("code");
        config.setOpenEdit(true);
        config.setOpenCoverOld(true);
        config.setPrefix("P");
        process("123".getBytes());

        // The custom action and extra name both carry the text with its prefix.
        assertEquals("P123", lastSent("my.scan").getStringExtra("code"));
        Intent edit = lastSent("com.hcpda.inputkeyboard");
        assertEquals("P123", edit.getStringExtra("barcode"));
        // The edit-box target gets the same text, plus the cover-old flag set in config.
        assertTrue(edit.getBooleanExtra("coverOldBarcode", false));
    }

    @Test
    public void failedDecodeSendsNothing() {
        // A result built with the timeout state, not bytes, must send no com.scanner.broadcast.
        OutputDataManage.getInstance().barcodeScanCallbank.onScanResult(new BarcodeInfo(BarcodeInfo.STATE_TIMEOUT, 3000));
        assertFalse(shadowOf(Device.app()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.scanner.broadcast".equals(i.getAction())));
    }
}
