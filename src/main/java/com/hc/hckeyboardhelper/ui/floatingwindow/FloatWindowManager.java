/*
 * A process-wide singleton holds at most one FloatWindowView. showFloatWindow builds its size
 * parameters and window layout from the application context's display metrics and adds it to the
 * WindowManager. dismissFloatWindow removes it and clears the field, so a later show builds a new
 * one. Both methods synchronize on the instance, so calls from different threads cannot both add
 * or both remove the view.
 */
package com.hc.hckeyboardhelper.ui.floatingwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.hc.hckeyboardhelper.HCAppliction;

/**
 * Shows the floating scan button (FloatWindowView) as an overlay window that never takes the
 * focus from the app being typed into. One button at most: a second show does nothing.
 */
public class FloatWindowManager {
    private static final FloatWindowManager floatWindowManager = new FloatWindowManager();
    /** the scan image, dp */
    private static final float SCAN_IMAGE_DP = 60;

    private FloatWindowView floatView;

    public static FloatWindowManager getFloatWindowManager() {
        return floatWindowManager;
    }

    public synchronized void showFloatWindow() {
        if (floatView != null) {
            return;
        }
        Context context = HCAppliction.getAppContext();
        WindowManager windowManager = FloatWindowView.getWindowManager(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        FloatViewParams params = new FloatViewParams();
        params.screenWidth = metrics.widthPixels;
        params.screenHeight = metrics.heightPixels;
        params.scanImageWidth = SCAN_IMAGE_DP;
        params.scanImageHeight = SCAN_IMAGE_DP;
        // The content is square, SCAN_IMAGE_DP converted to px, and min and max width are set to
        // that same value with a ratio of 1.
        params.contentWidth = FloatWindowView.dip2px(context, SCAN_IMAGE_DP);
        params.mMinWidth = params.contentWidth;
        params.mMaxWidth = params.contentWidth;
        params.mRatio = 1f;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Android O and later refuse TYPE_PHONE for app overlays; TYPE_APPLICATION_OVERLAY is the
        // type they accept.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath, and FLAG_NOT_TOUCH_MODAL
        // passes touches outside the button to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.width = params.contentWidth;
        layoutParams.height = params.contentWidth;
        // With top-start gravity, x and y are offsets from the top-left corner, so the button sits
        // flush with the right edge and its top is at half the screen height; for example, a 1080
        // px wide screen and 120 px content give x = 960.
        layoutParams.x = params.screenWidth - params.contentWidth;
        layoutParams.y = params.screenHeight / 2;

        floatView = new FloatWindowView(context, params, layoutParams);
        windowManager.addView(floatView, layoutParams);
    }

    public synchronized void dismissFloatWindow() {
        if (floatView == null) {
            return;
        }
        // Removes the view through the WindowManager of the view's own context.
        FloatWindowView.getWindowManager(floatView.getContext()).removeView(floatView);
        floatView = null;
    }
}
