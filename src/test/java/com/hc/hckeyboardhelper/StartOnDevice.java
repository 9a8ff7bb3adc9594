/*
 * Runs the app's start sequence under Robolectric on a fixed 360x640 dp mdpi screen with native
 * graphics. It resets Device, prints the application class, starts the keyboard service and prints
 * its foreground notification id and title. It then builds MainActivity, prints each tab's text,
 * draws the decor view into a bitmap and saves it as a PNG. It asserts nothing; the printed lines
 * and the image are its output.
 */
package com.hc.hckeyboardhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.hc.hckeyboardhelper.service.KeyBoardService;
import com.hc.hckeyboardhelper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: starts the app as the device would (the manifest's Application,
 * the service it starts, then the launcher activity), prints what started and writes a
 * screenshot of the launcher screen to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartOnDevice {
    @Test
    public void start() throws IOException {
        Device.reset();
        System.out.println("application: " + Device.app().getClass().getName());
        KeyBoardService service = Device.startService();
        // This relies on the service having called startForeground; otherwise the shadow's
        // notification is null and reading its extras throws.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        System.out.println("foreground service: " + service.getClass().getName() + ", notification "
                + shadowOf(service).getLastForegroundNotificationId() + " \""
                + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\"");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets posted work finish before the tabs are read and the screen
        // is drawn.
        Device.idle();
        System.out.println("activity: " + activity.getClass().getName());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + tabs.getTabAt(i).getText());
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix; with NATIVE
        // graphics mode, drawing produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
