package com.hc.hckeyboardhelper;

import android.app.Activity;
import android.hardware.input.InputManagerGlobal;
import android.os.Handler;
import android.os.Looper;
import android.view.InputEvent;
import android.view.KeyEvent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;

import java.util.Collection;

/**
 * The device's input system: a key event injected (as Instrumentation.sendKeySync does) goes to
 * the window of the resumed activity, on the main thread. Robolectric's own drops it.
 */
@Implements(value = InputManagerGlobal.class, isInAndroidSdk = false)
public class DeviceInput extends ShadowInputManagerGlobal {
    @Implementation
    protected boolean injectInputEvent(InputEvent event, int mode) {
        if (!(event instanceof KeyEvent)) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Collection<Activity> resumed =
                    ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
            for (Activity activity : resumed) {
                activity.dispatchKeyEvent((KeyEvent) event);
            }
        });
        return true;
    }
}
