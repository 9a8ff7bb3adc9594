package com.hc.hckeyboardhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.hc.barcodeservice.ScanHSTService;
import com.hc.hckeyboardhelper.barcode2d.Barcode2DFactory;
import com.hc.hckeyboardhelper.barcode2d.Barcode2DManage;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.service.KeyBoardService;
import com.hc.hckeyboardhelper.ui.floatingwindow.FloatWindowManager;
import com.hc.hckeyboardhelper.util.SystemPropertiesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

/**
 * Plays the device's part for the app under Robolectric: runs the services the app starts and
 * waits for what the app's background threads send.
 */
public final class Device {
    private Device() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Forgets the singletons' hold on an earlier test's application. The device's settings
     * program (com.kte.interfacesettings), which MainActivity binds, is not installed here.
     */
    public static void reset() {
        awaitWorkerIdle(); // an earlier test's open or close that is still running
        shadowOf(app()).declareActionUnbindable("com.kte.interfacesettings.aidl");
        HelperConfig.helperConfig = null;
        Barcode2DFactory.getInstance().scanningEngine = null;
        SystemPropertiesUtils.writeScanState(false);
        FloatWindowManager.getFloatWindowManager().dismissFloatWindow();
        HCAppliction.isSCREEN_OFF = false;
    }

    /**
     * Closes the 2D engine (the engine singletons outlive a test) and waits until it is closed and
     * the 2D worker has run every action it was given, an open that failed included.
     */
    public static void closeEngine() {
        Barcode2DManage.getInstance().startBarcode2D("close");
        awaitWorkerIdle(); // the close writes the closed state before the worker waits again
    }

    private static void awaitWorkerIdle() {
        long end = System.nanoTime() + 5_000_000_000L;
        while (!workerIdle() && System.nanoTime() < end) {
            runClock();
        }
    }

    private static boolean workerIdle() {
        try {
            Field field = Barcode2DManage.class.getDeclaredField("barcode2DThread");
            field.setAccessible(true);
            Thread worker = (Thread) field.get(Barcode2DManage.getInstance());
            if (worker == null) {
                return true;
            }
            Field current = worker.getClass().getDeclaredField("currentAction");
            Field last = worker.getClass().getDeclaredField("lastAction");
            current.setAccessible(true);
            last.setAccessible(true);
            return worker.getState() == Thread.State.WAITING && current.get(worker).equals(last.get(worker));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (up to 10 s) until the 2D engine has opened, as a user waits after switching on. */
    public static void awaitEngineOpen() {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!SystemPropertiesUtils.isScanOpen() && System.nanoTime() < end) {
            runClock();
        }
    }

    /** the HST scanner service program, running for the whole run as on a device */
    private static IBinder scanHST;

    /**
     * Installs the HST scanner service program (its stand-in, ScanHSTService), so that binding
     * to it as BarcodeHST does reaches it.
     */
    public static void installScanHSTService() {
        Intent intent = new Intent("com.hc.barcodeservice.ScanHST").setPackage("com.hc.barcodeservice");
        if (scanHST == null) {
            scanHST = Robolectric.buildService(ScanHSTService.class, intent).create().get().onBind(intent);
        }
        IBinder binder = scanHST;
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.hc.barcodeservice", ScanHSTService.class.getName()), binder);
    }

    /** the HST scanner service program's binder, as BarcodeHST reaches it */
    public static IBinder scanHST() {
        return scanHST;
    }

    /** Creates KeyBoardService from the intent that HCAppliction started it with. */
    public static KeyBoardService startService() {
        Intent started = shadowOf(app()).getNextStartedService();
        if (started == null) {
            started = new Intent(app(), KeyBoardService.class);
        }
        return Robolectric.buildService(KeyBoardService.class, started).create().get();
    }

    /** Presses the scan trigger key (288) and hands the service what the key starts. */
    public static void pressScanKey(KeyBoardService service) {
        broadcast(new Intent("com.android.hc.KEY_DOWN").putExtra("hcKeyCodeDown", 288));
        runStartedServices(service);
    }

    /** Hands every intent the app has since sent to startForegroundService to the service. */
    public static void runStartedServices(KeyBoardService service) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, 1);
        }
    }

    public static void broadcast(Intent intent) {
        app().sendBroadcast(intent);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first broadcast matching the test within timeoutMs of real time, or null. The device's
     * clock runs along with real time meanwhile.
     */
    public static Intent awaitBroadcast(Predicate<Intent> test, long timeoutMs) {
        long end = System.nanoTime() + timeoutMs * 1_000_000;
        do {
            runClock();
            List<Intent> sent = shadowOf(app()).getBroadcastIntents();
            for (Intent intent : sent.toArray(new Intent[0])) {
                if (test.test(intent)) {
                    return intent;
                }
            }
        } while (System.nanoTime() < end);
        return null;
    }

    /** 20 ms pass, on the device's clock and in real time; the main thread runs what is due. */
    public static void runClock() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        sleep(20);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
