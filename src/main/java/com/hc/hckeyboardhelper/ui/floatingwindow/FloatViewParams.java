package com.hc.hckeyboardhelper.ui.floatingwindow;

/**
 * Size and place of the floating scan button: the screen it lives on, its limits, and (written
 * back by FloatWindowView.getParams) where the window is now. Lengths in px unless named dp.
 */
public class FloatViewParams {
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;
    public int viewMargin;
    public int mMaxWidth;
    public int mMinWidth;
    /** height / width of the content */
    public float mRatio;
    public int contentWidth;
    /** size of the scan image, dp */
    public float scanImageWidth;
    public float scanImageHeight;
    public int x;
    public int y;
    public int width;
    public int height;
}
