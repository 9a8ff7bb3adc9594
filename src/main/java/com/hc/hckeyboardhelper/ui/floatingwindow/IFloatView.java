/*
 * Lets callers read a floating view's parameters and attach a gesture listener.
 */
package com.hc.hckeyboardhelper.ui.floatingwindow;

public interface IFloatView {
    FloatViewParams getParams();

    void setFloatViewListener(FloatViewListener listener);
}
