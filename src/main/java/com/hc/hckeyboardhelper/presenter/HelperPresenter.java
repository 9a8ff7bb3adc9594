/*
 * Keeps a public sound-playing flag fixed at construction, next to a synchronized action method
 * whose body is empty.
 */
package com.hc.hckeyboardhelper.presenter;

public class HelperPresenter {
    public boolean needPlaySound;

    public HelperPresenter(boolean needPlaySound) {
        this.needPlaySound = needPlaySound;
    }

    /**
     * 处理动作
     *
     * @param toAction 动作
     */
    public synchronized void doAction(int toAction) {
    }
}
