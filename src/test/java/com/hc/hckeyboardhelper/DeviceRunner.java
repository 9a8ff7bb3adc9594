package com.hc.hckeyboardhelper;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the UNIS engine's JNI class (com.calrato.scanlib.ScanLib) left as it is, so
 * its native methods reach the scanner-jni stand-in (stubs/jni) instead of Robolectric's no-ops.
 */
public class DeviceRunner extends RobolectricTestRunner {
    public DeviceRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentClass("com.calrato.scanlib.ScanLib")
                .build();
    }
}
