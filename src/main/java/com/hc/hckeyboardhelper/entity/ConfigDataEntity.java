/*
 * A plain mutable settings bean with twelve fields, ten boolean switches and two strings, each
 * with one getter and one setter that store or return the value unchanged. Nothing is validated or
 * cross-checked, so, for example, broadcast output and simulated keyboard output can both be true
 * at once. Any rule between switches must live in the code that reads them.
 */
package com.hc.hckeyboardhelper.entity;

/**
 * 配置数据实体类型
 */
public class ConfigDataEntity {
    /**
     * Java defaults apply until a setter runs: every boolean starts false and both strings start
     * null, so a freshly built instance has every option off.
     */
    private boolean isKeyboardHelperOpen;
    private boolean isEnter;
    private boolean isSpace;
    private boolean isOverwriteBarcode;
    private boolean isBroadCastOutput;
    private boolean isSimulateKeyboardOutput;
    private boolean isOutputToCursorPosition;
    /**
     * Both broadcast strings are stored exactly as given, and null or empty values are accepted.
     */
    private String broadCastDataKey;
    private String broadCastAction;
    private boolean isPlaySuccessSound;
    private boolean isVibration;
    private boolean isReleaseToStopScanning;

    public boolean isPlaySuccessSound() {
        return isPlaySuccessSound;
    }

    /**
     * Setter names drop the is prefix of the field; for example, setPlaySuccessSound writes
     * isPlaySuccessSound. Keep that pairing when adding options.
     */
    public void setPlaySuccessSound(boolean playSuccessSound) {
        isPlaySuccessSound = playSuccessSound;
    }

    public boolean isVibration() {
        return isVibration;
    }

    public void setVibration(boolean vibration) {
        isVibration = vibration;
    }

    public boolean isKeyboardHelperOpen() {
        return isKeyboardHelperOpen;
    }

    public void setKeyboardHelperOpen(boolean keyboardHelperOpen) {
        isKeyboardHelperOpen = keyboardHelperOpen;
    }

    public boolean isEnter() {
        return isEnter;
    }

    public void setEnter(boolean enter) {
        isEnter = enter;
    }

    public boolean isSpace() {
        return isSpace;
    }

    public void setSpace(boolean space) {
        isSpace = space;
    }

    public boolean isReleaseToStopScanning() {
        return isReleaseToStopScanning;
    }

    public void setReleaseToStopScanning(boolean releaseToStopScanning) {
        isReleaseToStopScanning = releaseToStopScanning;
    }

    public boolean isOverwriteBarcode() {
        return isOverwriteBarcode;
    }

    public void setOverwriteBarcode(boolean overwriteBarcode) {
        isOverwriteBarcode = overwriteBarcode;
    }

    public boolean isBroadCastOutput() {
        return isBroadCastOutput;
    }

    public void setBroadCastOutput(boolean broadCastOutput) {
        isBroadCastOutput = broadCastOutput;
    }

    public boolean isSimulateKeyboardOutput() {
        return isSimulateKeyboardOutput;
    }

    public void setSimulateKeyboardOutput(boolean simulateKeyboardOutput) {
        isSimulateKeyboardOutput = simulateKeyboardOutput;
    }

    public boolean isOutputToCursorPosition() {
        return isOutputToCursorPosition;
    }

    public void setOutputToCursorPosition(boolean outputToCursorPosition) {
        isOutputToCursorPosition = outputToCursorPosition;
    }


    /**
     * 以下是广播出条码，广播的action，key
     */

    public String getBroadCastAction() {
        return broadCastAction;
    }

    public void setBroadCastAction(String broadCastAction) {
        this.broadCastAction = broadCastAction;
    }

    public String getBroadCastDataKey() {
        return broadCastDataKey;
    }

    public void setBroadCastDataKey(String broadCastDataKey) {
        this.broadCastDataKey = broadCastDataKey;
    }
}
