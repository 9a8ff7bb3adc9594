/*
 * Callback contract for floating-view gestures: click and close are required, the others default
 * to no-ops.
 */
package com.hc.hckeyboardhelper.ui.floatingwindow;

public abstract class FloatViewListener {
    //单击触发
    public abstract void onClick();
    //双击触发
    public void onDoubleClick() {};
    //手动移动触发
    public void onMoved() {};
    //拖动触发
    public void onDragged() {};
    public abstract void onClose();
}
