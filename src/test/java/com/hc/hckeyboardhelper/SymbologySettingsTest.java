/*
 * Parameterized over two engines, HONNEY on model HS7 and HST on model T10. Each run stores
 * symbology settings in the default shared preferences, opens the engine as a later run would, and
 * reads back from the decoder what each symbology id holds. setUp resets Device, puts the engine
 * on the factory and installs the HST service; tearDown closes the engine. decoder() picks its
 * read path by manufacturer: the HST service's getSymbologyConfig through its binder, or the
 * m_Decoder held by BarcodeHonney.
 */
package com.hc.hckeyboardhelper;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.hc.barcodeservice.IScanHST;
import com.hc.hckeyboardhelper.barcode2d.Barcode2DFactory;
import com.hc.hckeyboardhelper.barcode2d.BarcodeHonney;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.ScanningEngineEntity;
import com.hsm.barcode.SymbologyConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;

/**
 * The HONNEY and HST engines push the stored symbology settings to the decoder when the engine
 * opens again (initParameter after the first run).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SymbologySettingsTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> engines() {
        // Each row is a manufacturer and a model; the name pattern puts the manufacturer into the
        // test name.
        return Arrays.asList(new Object[][]{{"HONNEY", "HS7"}, {"HST", "T10"}});
    }

    private final String manufacturer;
    private final String model;

    public SymbologySettingsTest(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    @Before
    public void setUp() {
        Device.reset();
        Barcode2DFactory.getInstance().scanningEngine = new ScanningEngineEntity(manufacturer, model);
        Device.installScanHSTService();
    }

    @After
    public void tearDown() {
        Device.closeEngine();
    }

    /** Flags and minimum length that the decoder holds for a symbology id. */
    private int[] decoder(int id) throws Exception {
        // For HST, symID selects the symbology, and getSymbologyConfig fills Flags and MinLength
        // in the same object. An id with nothing stored gets the service defaults, Flags 1 and
        // MinLength 1.
        if (manufacturer.equals("HST")) {
            com.hc.barcodeservice.SymbologyConfig config = new com.hc.barcodeservice.SymbologyConfig();
            config.symID = id;
            IScanHST.Stub.asInterface(Device.scanHST()).getSymbologyConfig(config);
            return new int[]{config.Flags, config.MinLength};
        }
        SymbologyConfig config = new SymbologyConfig(id);
        ((BarcodeHonney) Barcode2DFactory.getInstance().getBarcodeScan()).m_Decoder.getSymbologyConfig(config);
        return new int[]{config.Flags, config.MinLength};
    }

    @Test
    public void storedSettingsReachOnlyTheirOwnSymbology() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(Device.app()).edit()
                .putBoolean("sym_msi_enable", true).putBoolean("sym_msi_check_enable", true)
                .putString("sym_code39_min", "3").commit();
        // setFirst(false) marks this as a later run, the case in which stored settings are pushed
        // on open. setHelperOpen(true) is set before the service starts.
        HelperConfig.getHelperConfig().setFirst(false);
        HelperConfig.getHelperConfig().setHelperOpen(true);
        Device.startService();
        Device.awaitEngineOpen();
        // the engine pushes the settings as it opens, in order of id
        for (int i = 0; i < 250 && (decoder(31)[0] & 0x7) != 0x3; i++) {
            Device.runClock();
        }

        // The loop above waits up to 250 clock steps until the low three flag bits of id 31 read
        // 0x3. Id 4 must then carry the minimum of 3 stored under "sym_code39_min".
        assertEquals(3, decoder(4)[1]);
        assertEquals("MSI enabled with its check digit", 0x3, decoder(31)[0] & 0x7);
        // Id 5 was given nothing, so it must read Flags 1 and MinLength 1, showing the pushed
        // settings did not spill onto another id.
        assertEquals("id 5 has no settings of its own", "[1, 1]", Arrays.toString(decoder(5)));
    }
}
