/*
 * Deprecated mutable holder for LED settings: follow-strobe mode, PWM level, time factor and
 * minimum time. All four are plain ints, exposed both as public fields and through getters and
 * setters.
 */
package com.tms.scanner.service;

@Deprecated
public class LedMode {
    /**
     * 跟随快闪模式
     */
    public int followStrobe;
    public int pwmLevel;
    public int timeFactor;
    public int timeMin;

    public int getFollowStrobe() {
        return followStrobe;
    }

    public int getPwmLevel() {
        return pwmLevel;
    }

    public int getTimeFactor() {
        return timeFactor;
    }

    public int getTimeMin() {
        return timeMin;
    }

    public void setFollowStrobe(int followStrobe) {
        this.followStrobe = followStrobe;
    }

    public void setPwmLevel(int pwmLevel) {
        this.pwmLevel = pwmLevel;
    }

    public void setTimeFactor(int timeFactor) {
        this.timeFactor = timeFactor;
    }

    public void setTimeMin(int timeMin) {
        this.timeMin = timeMin;
    }

    @Override
    public String toString() {
        // Prints only followStrobe and leaves out the other three fields; for example, a value of
        // 2 gives "[followStrobe:2]".
        return String.format("[followStrobe:%d]", followStrobe);
    }
}
