package com.hc.hckeyboardhelper;

import org.junit.runner.RunWith;

/**
 * EnginesTest on the UNIS engine (BarcodeUnis over ScannerService and ScanLib's native library).
 */
@RunWith(DeviceRunner.class)
public class UnisEngineTest extends EnginesTest {
    public UnisEngineTest() {
        super("UNIS", "E60");
    }
}
