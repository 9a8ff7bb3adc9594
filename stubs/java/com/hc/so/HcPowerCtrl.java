/*
 * Stand-in for the device's power and trigger line control (com.hc.so), which drives GPIO lines
 * through native code. No hardware here: each call is recorded as "line=value" in calls.
 */
package com.hc.so;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HcPowerCtrl {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    public void scanTrig(int value) {
        calls.add("scanTrig=" + value);
    }

    public void scanPower(int value) {
        calls.add("scanPower=" + value);
    }

    public void scanWakeup(int value) {
        calls.add("scanWakeup=" + value);
    }

    public void scanPwrdwn(int value) {
        calls.add("scanPwrdwn=" + value);
    }

    public void identityPower(int value) {
        calls.add("identityPower=" + value);
    }
}
