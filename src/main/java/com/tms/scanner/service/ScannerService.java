/*
 * Wraps a ScannerWrapper as the app-facing scanner service. The constructors initialise the native
 * library, some with a bounded number of retries and some without a limit, and register this
 * object as the wrapper's callback. connectScanner and disconnectScanner track the connection in a
 * static flag shared by every instance and in a per-instance scannerStatus flag, and startDecode
 * and stopDecode drive decoding gated by those flags. Decode results and connection loss arrive
 * through the ScannerCallback methods and are forwarded to the ScannerStatusListener when one is
 * set. Many other methods check a range, pass a setting to the wrapper and turn failures into a
 * ScannerException carrying a numeric code, while symbology tables travel as four-byte code/flag
 * groups.
 */
package com.tms.scanner.service;

import scanner.task.DelayStopTask;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import barcode.BarcodeKeyLists;

import com.tms.scanner.service.exception.ScannerException;
import com.calrato.scanlib.BarcodeKey;
import com.calrato.scanlib.ControlMode;
import com.calrato.scanlib.ExposureStrategy;
import com.calrato.scanlib.LuminanceStrategy;
import com.calrato.scanlib.RangeType;
import com.calrato.scanlib.config.ConfigBuilder;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements ScannerCallback so the wrapper reports decode results and connection loss back here;
 * in the Handler and no-argument constructors the callback is registered only after init succeeds.
 */
public class ScannerService implements ScannerCallback {
    /**
     * 需要一个状态属性，当前scanner是否可用，初始状态为false
     */
    private final AtomicBoolean scannerStatus = new AtomicBoolean(false);
    /**
     * 扫码状态
     */
    private final AtomicBoolean scannerWorkStatus = new AtomicBoolean(false);

    /**
     * 延迟模式
     */
    public final AtomicBoolean delayMode = new AtomicBoolean(false);
    /**
     * Set by startDecode just before its first start attempt from System.currentTimeMillis;
     * getCostTime subtracts it from the wrapper's endTime.
     */
    private long startTime;
    private final String TAG = "vendor.scn.util";

    /*连接状态控制*/
    public static AtomicBoolean isConnection = new AtomicBoolean(false);
    /*扫描服务可用性控制*/
    public volatile AtomicBoolean canInvoke = new AtomicBoolean(false);


    /**
     * Used only to post and cancel the delayed-stop task, and null-checked at every use because
     * the Handler constructor stores whatever it is given. The constructors that call new
     * Handler() themselves bind it to the calling thread's Looper, so they must run on a thread
     * that has one.
     */
    private final Handler handler;
    /**
     * Holds the latest DelayStopTask posted by startDecode(long); stopDecode and onDecodeResult
     * remove it from the handler so the timed stop does not run after decoding has already ended.
     */
    private Runnable runnable;

    /**
     * Every hardware call goes through this wrapper; each constructor creates it, and
     * destroyService or unInitLib release it.
     */
    private final ScannerWrapper scannerWrapper;
    /**
     * Stays null in the boolean, Handler and no-argument constructors until
     * setScannerStatusListener is called; onConnectionLost, onDecodeResult and stopDecode check it
     * before notifying.
     */
    private ScannerStatusListener scannerStatusListener;

    /**
     * Cache for getScnInfo: each revision or ID is read from the module once per instance and
     * reused on later calls.
     */
    private Map<String, String> dev_info = new HashMap<>();

    /**
     * 构造函数，初始化扫码库，最多尝试retry次
     *
     * @param statusListener 扫码服务监听器
     * @param retry          初始化重试次数
     */
    public ScannerService(ScannerStatusListener statusListener, int retry) {
        // new Handler() binds to the current thread's Looper, so this constructor must be called
        // on a thread that has one.
        handler = new Handler();
        scannerWrapper = new ScannerWrapper();
        scannerWrapper.setCallback(this);
        scannerStatusListener = statusListener;

        //初始化库重试机制
        boolean isInitLibSuccess = false;
        // Makes at most retry attempts, pausing one second after each failure. A retry of 0 or
        // less makes no attempt and goes straight to the exception below. Example: retry 3 with
        // every init failing gives three init calls and about three seconds of sleeping before
        // code 100 is thrown.
        for (int i = 0; i < retry && !isInitLibSuccess; i++) {
            isInitLibSuccess = scannerWrapper.init();
            try {
                if (!isInitLibSuccess) {
                    Thread.sleep(1000L);
                }
            } catch (InterruptedException e) {
                Log.d(this.TAG, "try delay error");
            }
        }
        if (!isInitLibSuccess) {
            throw new ScannerException(100, "init scanner lib error");
        }
    }

    /**
     * Rejects a null listener before touching the library, then retries init every 500 ms with no
     * upper bound, so the constructor blocks until the library comes up. Any exception on the way,
     * an interrupted sleep included, is rethrown as code 100 with its message.
     */
    public ScannerService(ScannerStatusListener statusListener) {
        if (statusListener == null) {
            throw new ScannerException(232, "扫码监听器不能为空");
        }
        try {
            handler = new Handler();
            scannerWrapper = new ScannerWrapper();
            scannerWrapper.setCallback(this);
            //初始化库重试机制
            boolean isInitLibSuccess = false;
            while (!isInitLibSuccess) {
                isInitLibSuccess = scannerWrapper.init();

                if (!isInitLibSuccess) {
                    Thread.sleep(500L);
                }
            }

            scannerStatusListener = statusListener;
        } catch (Exception e) {
            throw new ScannerException(100, e.getMessage());
        }
    }

    /**
     * 构造一个构造函数，允许外部来控制服务是否需要初始化
     *
     * @param isNeedInitLib 是否需要初始化服务
     */
    public ScannerService(boolean isNeedInitLib) {
        // With isNeedInitLib false the loop never runs and the library stays uninitialised, so
        // initLib must be called before the scanner is used. With true, init is retried every 500
        // ms without limit. No listener is set here, so callbacks deliver nothing until
        // setScannerStatusListener is called.
        try {
            handler = new Handler();
            scannerWrapper = new ScannerWrapper();
            boolean isInitLibSuccess = false;
            while (isNeedInitLib && !isInitLibSuccess) {
                isInitLibSuccess = scannerWrapper.init();
                if (!isInitLibSuccess) {
                    Thread.sleep(500L);
                }
            }
            // The callback is registered after the loop in both cases, including when init was
            // skipped.
            scannerWrapper.setCallback(this);
        } catch (Exception e) {
            throw new ScannerException(100, e.getMessage());
        }
    }

    /**
     * 使用外部传入的handler构造服务，并循环尝试初始化扫码库
     *
     * @param handler handler对象
     */
    public ScannerService(Handler handler) {
        // Stores the caller's Handler as given, null included. With null, a timed decode simply
        // posts no stop task. Init is retried every 500 ms until it succeeds, the callback is
        // registered only on success, and no listener is set.
        try {
            this.handler = handler;
            scannerWrapper = new ScannerWrapper();
            while (true) {
                Log.d(this.TAG, "init trying....");
                if (scannerWrapper.init()) {
                    scannerWrapper.setCallback(this);
                    break;
                }
                Thread.sleep(500L);
            }
        } catch (Exception e) {
            throw new ScannerException(100, e.getMessage());
        }

    }

    public ScannerService() {
        // Same unbounded 500 ms init retry as the Handler form, but it creates a Handler bound to
        // the current thread's Looper; no listener is set.
        try {
            handler = new Handler();
            scannerWrapper = new ScannerWrapper();
            while (true) {
                Log.d(this.TAG, "init trying....");
                if (scannerWrapper.init()) {
                    scannerWrapper.setCallback(this);
                    break;
                }
                Log.d(this.TAG, "init failed, retry");
                Thread.sleep(500L);
            }
        } catch (Exception e) {
            throw new ScannerException(100, e.getMessage());
        }
    }

    /**
     * 同步升级固件
     */
    public void syncUpdateFirmware() {
        // Powers the module on, waits one second and powers it off, ignoring the boolean results
        // of both calls. Any exception, including code 108 or 109 thrown by the power methods, is
        // reported as code 228.
        try {
            scannerPowerOn();
            Thread.sleep(1000L);
            scannerPowerOff();
        } catch (Exception e) {
            throw new ScannerException(228, "同步升级固件失败");
        }
    }

    /**
     * 检查更新固件操作
     */
    public boolean checkUpdateFirmware() {
        // Returns the wrapper's checkUpgrade answer without starting anything; forceUpgrade or
        // scannerUpgradeStart start the upgrade.
        try {
            return scannerWrapper.checkUpgrade();
        } catch (Exception e) {
            throw new ScannerException(227, "检查是否需要升级固件操作失败");
        }
    }

    /**
     * Keeps only entries starting with SDK, API, Dec or Firmware, in their original order. Of
     * getScnInfo's eight labelled lines this keeps SDKRevision, APIRevision, DecoderRevision and
     * FirmwareRevision, and drops EngineID, EngineSerialNumber, HardwareRevision and MDKRevision.
     */
    private List<String> filterInfo(List<String> infoList) {
        List<String> filtered = new ArrayList<>();
        for (String temp : infoList) {
            if (temp.startsWith("SDK")
                    || temp.startsWith("API")
                    || temp.startsWith("Dec")
                    || temp.startsWith("Firmware")) {
                filtered.add(temp);
            }
        }
        return filtered;
    }

    /**
     * A failure reading the module info surfaces as code 225 from getScnInfo before any filtering
     * happens.
     */
    public List<String> getScannerVersionInfo() {
        List<String> info = this.getScnInfo();
        return this.filterInfo(info);
    }

    /**
     * 将拿到的返回码拆分为四个字节一组，
     * 两个字节为被反馈的标签的code，两个字节为反馈的标签的信息
     *
     * @param config 需要进行处理的原生码制数据
     * @return 处理完成后的码制数据, key/value
     */
    private Map<Short, Short> parseConfig(byte[] config) {
        Map<Short, Short> configMap;
        // An empty array, or one whose length is not a multiple of four, is rejected with code 213
        // instead of being parsed partially.
        if (config.length == 0 || config.length % 4 != 0) {
            throw new ScannerException(213, "返回码制数据不完整或者为空");
        }
        configMap = new HashMap<>();
        for (int i = 0; i < config.length; i +=4) {
            // Each four-byte group holds a big-endian code followed by a big-endian flag. Example:
            // bytes 00 05 80 01 give code 5 and flag 0x8001, which the short cast stores as
            // -32767.
            int label = (Byte.toUnsignedInt(config[i]) << 8) | Byte.toUnsignedInt(config[i + 1]);
            int flag = (Byte.toUnsignedInt(config[i + 2]) << 8) | Byte.toUnsignedInt(config[i + 3]);
            // A repeated code overwrites the earlier entry, so the last group for a code wins.
            configMap.put((short) label, (short) flag);
        }
        return configMap;
    }


    /**
     * 获取扫码模组的连接情况
     *
     * @return 当前扫码模组连接情况
     */
    public boolean getConnectionStatus() {
        // Reads the static flag, so the answer reflects connects and disconnects made through any
        // ScannerService instance in the process.
        return isConnection.get();
    }

    /**
     * 连接模组，已连接时直接返回，连接失败时抛出异常
     */
    public synchronized void connectScanner() {
        // Returns early when any instance has already connected, because isConnection is static.
        if (isConnection.get()) {
            Log.d(TAG, "already connected");
            return;
        }
        try {
            boolean connected = scannerWrapper.connect();
            // compareAndSet can only raise scannerStatus from false to true, so a failed connect
            // leaves it as it was, while isConnection always takes the new result.
            scannerStatus.compareAndSet(false, connected);
            isConnection.set(connected);
            // ScannerException is unchecked, so this throw is also caught by the catch below, and
            // callers see code 101 carrying this message.
            if (!connected) {
                throw new ScannerException(102, "连接模组失败");
            }
        } catch (Exception e) {
            throw new ScannerException(101, e.getMessage());
        }
    }

    /**
     * Passes the file name to the wrapper's decode_file and returns its answer; exceptions are
     * logged and reported as code 316.
     */
    public boolean decode_file(String fileName) {
        try {
            return scannerWrapper.decode_file(fileName);
        } catch (Exception e) {
            Log.e(TAG, "图片测试解码失败 ", e);
            throw new ScannerException(316, "图片测试解码失败");
        }
    }

    /**
     * Releases the wrapper and always returns true; the connection flags are left untouched.
     */
    public boolean destroyService() {
        scannerWrapper.release();
        return true;
    }

    /**
     * 关掉所有的一维码配置
     *
     * @return 是否成功
     */
    public boolean disableAll1DSymbology() {
        // Builds one switch-off entry per one-dimensional key and sends the whole map through
        // setScannerConfigItems. A module rejection comes back as false, with the earlier items
        // already applied; a thrown ScannerException is replaced by code 305.
        ConfigBuilder builder = new ConfigBuilder();
        for (BarcodeKey key : BarcodeKeyLists.oneDimensionKeys) {
            builder.toggleSwitch(key, false);
        }
        Map<Short, Short> data = builder.build();
        try {
            return this.setScannerConfigItems(data);
        } catch (ScannerException e) {
            throw new ScannerException(305, "关闭所有一维码配置失败");
        }
    }

    /**
     * 关掉所有的二维码配置
     *
     * @return 是否成功
     */
    public boolean disableAll2DSymbology() {
        // Same flow as the one-dimensional variant, applied to the two-dimensional key list and
        // reported as code 307.
        ConfigBuilder builder = new ConfigBuilder();
        for (BarcodeKey key : BarcodeKeyLists.twoDimensionKeys) {
            builder.toggleSwitch(key, false);
        }
        Map<Short, Short> data = builder.build();
        try {
            return this.setScannerConfigItems(data);
        } catch (ScannerException e) {
            throw new ScannerException(307, "关闭所有二维码配置失败");
        }
    }

    /**
     * 关掉所有的配置，包括一维二维以及其他的配置
     *
     * @return 是否成功
     */
    public boolean disableAllSymbology() {
        // Switches off the one-dimensional, two-dimensional, composite and document key lists in a
        // single map, so the first rejected item stops every remaining group as well.
        ConfigBuilder builder = new ConfigBuilder();
        for (BarcodeKey key : BarcodeKeyLists.oneDimensionKeys) {
            builder.toggleSwitch(key, false);
        }
        for (BarcodeKey key : BarcodeKeyLists.twoDimensionKeys) {
            builder.toggleSwitch(key, false);
        }
        for (BarcodeKey key : BarcodeKeyLists.compositeKeys) {
            builder.toggleSwitch(key, false);
        }
        for (BarcodeKey key : BarcodeKeyLists.documentKeys) {
            builder.toggleSwitch(key, false);
        }
        Map<Short, Short> data = builder.build();
        try {
            return this.setScannerConfigItems(data);
        } catch (ScannerException e) {
            throw new ScannerException(309, "关闭所有码配置失败");
        }
    }

    /**
     * 断开连接的操作
     */
    public void disconnectScanner() {
        // Does nothing when no instance is connected.
        if (!isConnection.get()) {
            return;
        }
        try {
            // canInvoke is raised for the duration of the disconnect and lowered afterwards. If
            // disconnect throws, scannerStatus and isConnection keep their previous values,
            // canInvoke remains true, and code 103 is thrown.
            canInvoke.compareAndSet(false, true);
            scannerWrapper.disconnect();
            scannerStatus.compareAndSet(true, false);
            isConnection.set(false);
            canInvoke.compareAndSet(true, false);
        } catch (Exception e) {
            throw new ScannerException(103, "销毁扫码模组资源失败");
        }
    }

    /**
     * 打开所有的一维码配置
     *
     * @return 是否成功
     */
    public boolean enableAll1DSymbology() {
        // Mirror of disableAll1DSymbology with every switch set to true; failures are re-coded as
        // 304.
        ConfigBuilder builder = new ConfigBuilder();
        for (BarcodeKey key : BarcodeKeyLists.oneDimensionKeys) {
            builder.toggleSwitch(key, true);
        }
        Map<Short, Short> data = builder.build();
        try {
            return this.setScannerConfigItems(data);
        } catch (ScannerException e) {
            throw new ScannerException(304, "打开所有一维码配置失败");
        }
    }

    /**
     * 打开所有的二维码配置
     *
     * @return 是否成功
     */
    public boolean enableAll2DSymbology() {
        // Mirror of disableAll2DSymbology with every switch set to true; failures are re-coded as
        // 306.
        ConfigBuilder builder = new ConfigBuilder();
        for (BarcodeKey key : BarcodeKeyLists.twoDimensionKeys) {
            builder.toggleSwitch(key, true);
        }
        Map<Short, Short> data = builder.build();
        try {
            return this.setScannerConfigItems(data);
        } catch (ScannerException e) {
            throw new ScannerException(306, "打开所有二维码配置失败");
        }
    }

    /**
     * 打开所有的配置
     *
     * @return 是否成功
     */
    public boolean enableAllSymbology() {
        // Turns on all four key groups in one map; the first rejected item returns false and a
        // thrown ScannerException becomes code 308.
        ConfigBuilder builder = new ConfigBuilder();
        for (BarcodeKey key : BarcodeKeyLists.oneDimensionKeys) {
            builder.toggleSwitch(key, true);
        }
        for (BarcodeKey key : BarcodeKeyLists.twoDimensionKeys) {
            builder.toggleSwitch(key, true);
        }
        for (BarcodeKey key : BarcodeKeyLists.compositeKeys) {
            builder.toggleSwitch(key, true);
        }
        for (BarcodeKey key : BarcodeKeyLists.documentKeys) {
            builder.toggleSwitch(key, true);
        }
        Map<Short, Short> data = builder.build();
        try {
            return this.setScannerConfigItems(data);
        } catch (ScannerException e) {
            throw new ScannerException(308, "打开所有码配置失败");
        }
    }

    /**
     * 强制升级固件操作
     *
     * @return 是否成功调用升级固件操作
     */
    public boolean forceUpgrade() {
        // Calls the wrapper's forceUpgrade; scannerUpgradeStart makes the same wrapper call but
        // reports failure as code 110 instead of 315.
        try {
            return scannerWrapper.forceUpgrade();
        } catch (Exception e) {
            Log.e(TAG, "强制固件升级失败", e);
            throw new ScannerException(315, "强制固件升级失败");
        }
    }

    /**
     * 获取AimId开关标志
     *
     * @return 获取状态
     */
    public boolean getAimId() {
        // Only a ScannerException from the wrapper is re-coded to 329; any other exception passes
        // through unchanged.
        try {
            return scannerWrapper.getAimIDMode();
        } catch (ScannerException e) {
            throw new ScannerException(329, "获取AimId失败");
        }
    }

    /**
     * 获取瞄准开关<br>
     */
    @Deprecated
    public boolean getAiming() {
        return getAimingSwitchWhenDecoding();
    }

    @Deprecated
    public LedMode getAimingMode() {
        // Maps the aiming LedConf onto the older LedMode shape: mode becomes followStrobe and
        // value becomes pwmLevel, while other LedMode fields keep their defaults.
        LedConf ledAimingConf = getLedAimingConf();
        LedMode mode = new LedMode();
        mode.followStrobe = ledAimingConf.mode;
        mode.pwmLevel = ledAimingConf.value;
        return mode;
    }

    /**
     * Gets get aiming switch when decoding.
     *
     * @return the get aiming switch when decoding
     */
    public boolean getAimingSwitchWhenDecoding() {
        try {
            return scannerWrapper.getAimingSwitchWhenDecoding();
        } catch (Exception e) {
            throw new ScannerException(325, "获取Aiming失败");
        }
    }


    /**
     * 持续模式开关<br>
     * 持续解码开关<br>
     */
    public boolean getContinuousMode() {
        try {
            return scannerWrapper.getContinuousMode();
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.CONTINUOUS_MODE_GET);
        }
    }

    /**
     * 解码控制<br>
     */
    public ControlMode getControlMode() {
        try {
            return scannerWrapper.getControlMode();
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.CONTROL_MODE_GET);
        }
    }

    /**
     * 获取本次扫码的耗时
     *
     * @return 耗时
     */
    public long getCostTime() {
        // Difference between the wrapper's endTime and the startTime stored by startDecode.
        // Example: a start at 1000 and an endTime of 1350 give 350. Before any startDecode,
        // startTime is 0, so the result is endTime itself.
        return scannerWrapper.endTime - startTime;
    }

    /**
     * 获取模组当前解码模式<br>
     */
    public DecodeMode getDecodeMode() {
        try {
            return scannerWrapper.getDecodeMode();
        } catch (Exception e) {
            throw new ScannerException(313, "获取配置扫码窗口失败");
        }
    }

    /**
     * 获取连续解码配置
     *
     * @return 获取结果
     */
    public DecodeMultiConf getDecodeMultiConf() {
        // Exceptions from the wrapper are not re-coded here. onDecodeResult calls this for every
        // result to choose between single and multi delivery.
        return scannerWrapper.getDecodeMulti();
    }

    /**
     * 获取扫码窗口配置<br>
     */
    public DecodeWindow getDecodeWindow() {
        try {
            return scannerWrapper.getDecodeRegion();
        } catch (Exception e) {
            throw new ScannerException(312, "获取配置扫码窗口失败");
        }
    }

    /**
     * 获取ECI模式<br>
     */
    public boolean getECIMode() {
        try {
            return scannerWrapper.getEciMode();
        } catch (Exception e) {
            throw new ScannerException(323, "获取ECI模式失败");
        }
    }

    /**
     * 获取增强等级
     */
    public int getEnhancedLevel() {
        return this.scannerWrapper.getEnhancedSetting();
    }

    /**
     * 获取模组扫码期望亮度<br>
     *
     * @return 模组亮度
     */
    public int getExpectedLum() {
        int expectedLum = -1;
        try {
            expectedLum = this.scannerWrapper.getExpectedLum();
        } catch (Exception e) {
            Log.e(TAG, "获取模组期望亮度失败", e);
            throw new ScannerException(316, "获取模组期望亮度失败");
        }
        return expectedLum;
    }

    /**
     * 获取扫码模组曝光范围,返回参数即为此项属性设置时的输入参数<br>
     */
    public RangeType getExposureRange() {
        // Unlike most getters in this class, wrapper exceptions are passed through unchanged here
        // and in getGainRange and the LED getters.
        return scannerWrapper.getExposureRange();
    }

    /**
     * 获取曝光策略<br>
     */
    public ExposureStrategy getExposureStrategy() {
        try {
            return scannerWrapper.getExposureStrategy();
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.EXPOSURE_STRATEGY_GET);
        }
    }

    /**
     * 获取GS1模式<br>
     */
    public boolean getGS1AIMode() {
        try {
            return scannerWrapper.getGs1AIMode();
        } catch (Exception e) {
            throw new ScannerException(322, "获取GS1AI模式失败");
        }
    }

    /**
     * 获取扫码模组增益范围,返回参数即为此项属性设置时的输入参数
     */
    public RangeType getGainRange() {
        return scannerWrapper.getGainRange();
    }

    /**
     * 获取最后一次的扫码图片，以bitmap格式
     *
     * @return bitmap对象
     */
    public Bitmap getLatestImage() {
        try {
            // A null image throws code 154, which the catch below also catches, logs and throws
            // again with the same code. A missing image and a wrapper error therefore look
            // identical to the caller.
            Bitmap lastImage = scannerWrapper.getLastImage();
            if (lastImage == null) {
                throw new ScannerException(154, "获取最后解码图片失败");
            }
            return lastImage;
        } catch (Exception e) {
            Log.d("获取图片", "getLatestImage: 获取最后解码图片失败");
            throw new ScannerException(154, "获取最后解码图片失败");
        }
    }

    /**
     * 获取瞄准配置<br>
     */
    public LedConf getLedAimingConf() {
        return scannerWrapper.getLedAimingConf();
    }

    /**
     * 获取照明亮度
     *
     * @return 亮度值 int
     */
    public int getLedLightingBrightnessCode() {
        return scannerWrapper.getLedLightingBrightnessCode();
    }

    /**
     * 获取照明配置<br>
     */
    public LedConf getLedLightingConf() {
        return scannerWrapper.getLedLightingConf();
    }

    /**
     * 获取扫码照明最大时间<br>
     */
    public int getLedLightingMaxTime() {
        return scannerWrapper.getLedLightingMaxTime();
    }

    /**
     * 获取曝光配置<br>
     */
    public LedConf getLedShutterConf() {
        return scannerWrapper.getLedShutterConf();
    }

    /**
     * Gets get lighting.
     *
     * @return the get lighting
     */
    @Deprecated
    public boolean getLighting() {
        return this.getLightingSwitchWhenDecoding();
    }

    /**
     * Gets get lighting mode.
     *
     * @return the get lighting mode
     */
    @Deprecated
    public LedMode getLightingMode() {
        // Lighting counterpart of the LedMode mapping: value goes into timeMin rather than
        // pwmLevel.
        LedConf config = this.getLedLightingConf();
        LedMode mode = new LedMode();
        mode.followStrobe = config.mode;
        mode.timeMin = config.value;
        return mode;
    }

    /**
     * Gets get lighting switch when decoding.
     *
     * @return the get lighting switch when decoding
     */
    public boolean getLightingSwitchWhenDecoding() {
        try {
            return this.scannerWrapper.getLightingSwitchWhenDecoding();
        } catch (Exception e) {
            throw new ScannerException(327, "获取Lighting失败");
        }
    }

    /**
     * 获取扫码模组亮度策略<br>
     */
    public LuminanceStrategy getLuminanceStrategy() {
        try {
            return scannerWrapper.getLuminanceStrategy();
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.LUMINANCE_STRATEGY_GET);
        }
    }

    /**
     * 从扫码模组获取当前的所有支持的码制以及配置信息
     * 获取扫码配置项
     *
     * @return 配置项
     */
    public Map<Short, Short> getScannerConfigItems() {
        try {
            // Reads the raw symbology table and decodes it with parseConfig; any failure there,
            // the length check's code 213 included, is replaced by code 212.
            byte[] data = this.scannerWrapper.getSymbology();
            return this.parseConfig(data);
        } catch (Exception e) {
            Log.d("GetSymbology", "GetSymbologyFailed: " + e.getMessage());
            throw new ScannerException(212, "GetSymbologyFailed");
        }
    }

    public List<String> getScnInfo() {
        List<String> result = new ArrayList<>();
        try {
            // Each field is fetched only while it is missing from dev_info, so after one full
            // successful call no wrapper reads happen. A null answer is cached too and formats as
            // null. If a read throws, the values cached before it stay and the call fails with
            // code 225.
            if (!this.dev_info.containsKey("SDKRevision")) {
                this.dev_info.put("SDKRevision", scannerWrapper.getSdkRevision());
            }
            // Lines use a Label:value form, which filterInfo relies on when matching by prefix.
            result.add(String.format("SDKRevision:%s", this.dev_info.get("SDKRevision")));
            if (!this.dev_info.containsKey("APIRevision")) {
                this.dev_info.put("APIRevision", scannerWrapper.getApiRevision());
            }
            result.add(String.format("APIRevision:%s", this.dev_info.get("APIRevision")));
            if (!this.dev_info.containsKey("DecoderRevision")) {
                this.dev_info.put("DecoderRevision", scannerWrapper.getDecoderRevision());
            }
            result.add(String.format("DecoderRevision:%s", this.dev_info.get("DecoderRevision")));
            if (!this.dev_info.containsKey("FirmwareRevision")) {
                this.dev_info.put("FirmwareRevision", scannerWrapper.getFirmwareRevision());
            }
            result.add(String.format("FirmwareRevision:%s", this.dev_info.get("FirmwareRevision")));
            if (!this.dev_info.containsKey("EngineID")) {
                this.dev_info.put("EngineID", scannerWrapper.getEngineID());
            }
            result.add(String.format("EngineID:%s", this.dev_info.get("EngineID")));
            if (!this.dev_info.containsKey("EngineSerialNumber")) {
                this.dev_info.put("EngineSerialNumber", scannerWrapper.getEngineSerialNumber());
            }
            result.add(String.format("EngineSerialNumber:%s", this.dev_info.get("EngineSerialNumber")));
            if (!this.dev_info.containsKey("HardwareRevision")) {
                this.dev_info.put("HardwareRevision", scannerWrapper.getHardwareRevision());
            }
            result.add(String.format("HardwareRevision:%s", this.dev_info.get("HardwareRevision")));
            if (!this.dev_info.containsKey("MDKRevision")) {
                this.dev_info.put("MDKRevision", scannerWrapper.getMdkRevision());
            }
            result.add(String.format("MDKRevision:%s", this.dev_info.get("MDKRevision")));
        } catch (Exception e) {
            throw new ScannerException(225, "获取模组固件信息失败");
        }
        return result;
    }

    /**
     * 获取扫码模组亮度<br>
     */
    @Deprecated
    public int getScnLum() {
        return getExpectedLum();
    }

    /**
     * 获取扫码模组安全等级<br>
     */
    public int getSecurityLevel() {
        try {
            return scannerWrapper.getSecureLevel();
        } catch (Exception e) {
            throw new ScannerException(318, "获取解码置信值失败");
        }
    }

    /**
     * 从扫码模组获取当前的所有支持的码制以及配置信息
     * 获取扫码配置项
     *
     * @return 配置项
     */
    public Map<String, Short> getSymbology() {
        try {
            // Uses the same four-byte decoding as parseConfig, but without its length check, and
            // keys the map by BarcodeKey.getTitleByCode. A trailing partial group reads past the
            // array end, and the catch reports that as code 212. Codes that yield the same title
            // overwrite each other.
            byte[] data = this.scannerWrapper.getSymbology();
            Map<String, Short> configMap = new HashMap<>();
            for (int i = 0; i < data.length; i += 4) {
                int label = (Byte.toUnsignedInt(data[i]) << 8) | Byte.toUnsignedInt(data[i + 1]);
                int flag = (Byte.toUnsignedInt(data[i + 2]) << 8) | Byte.toUnsignedInt(data[i + 3]);
                configMap.put(BarcodeKey.getTitleByCode(label), (short) flag);
            }
            return configMap;
        } catch (Exception e) {
            Log.d("GetSymbology", "GetSymbologyFailed: " + e.getMessage());
            throw new ScannerException(212, "GetSymbologyFailed");
        }
    }


    /**
     * 获取超时休眠配置<br>
     */
    public boolean getTimeoutMode() {
        try {
            return scannerWrapper.getTimeoutMode();
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.TIMEOUT_MODE_GET);
        }
    }

    /**
     * 获取超时断电时间
     *
     * @return 超时断电时间
     */
    public int getTimeoutPowerOff() {
        try {
            return scannerWrapper.getTimeoutPowerOff();
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.TIMEOUT_POWER_OFF_GET);
        }
    }

    /**
     * 图片二维码解码
     *
     * @param bytes bytes
     * @return 结果
     */
    public boolean imageDecode(byte[] bytes) {
        try {
            // Sends raw image bytes to the wrapper's decodeImage; exceptions are logged and
            // reported as code 316.
            return this.scannerWrapper.decodeImage(bytes);
        } catch (Exception e) {
            Log.e(TAG, "图片测试解码失败 ", e);
            throw new ScannerException(316, "图片测试解码失败");
        }
    }

    /**
     * init lib : 实际的initLib
     *
     * @return the boolean
     */
    public boolean initLib() {
        try {
            // Lets a caller initialise the library after the boolean constructor skipped it. A
            // false return is passed back as is; only exceptions become code 303.
            return this.scannerWrapper.init();
        } catch (Exception e) {
            throw new ScannerException(303, "初始化扫码库失败");
        }
    }


    /**
     * init service : just clear flag
     */
    public void initService() {
        // Clears only the decoding flag, so a following stopDecode skips the wrapper stop call and
        // a following startDecode can set the flag again.
        this.scannerWorkStatus.set(false);
    }

    /**
     * 手控瞄准<br>
     */
    public boolean manualCtlAiming(boolean isOpen) {
        try {
            // Only ScannerException is re-coded; manualCtlLight below reports its failures with
            // the same code 331.
            return scannerWrapper.manualControlAiming(isOpen);
        } catch (ScannerException e) {
            throw new ScannerException(331, "设置manualCtlAiming失败");
        }
    }

    public boolean manualCtlLight(boolean isOpen) {
        try {
            return scannerWrapper.manualControlLighting(isOpen);
        } catch (ScannerException e) {
            throw new ScannerException(331, "设置manualCtlLight失败");
        }
    }

    /**
     * 扫码模组异常回调处理
     */
    @Override
    public void onConnectionLost() {
        // Invoked by the wrapper. It lowers both connection flags, so startDecode stops starting
        // and connectScanner will try again, then tells the listener the scanner is unavailable.
        Log.d(TAG, "onConnectionLost");
        this.scannerStatus.compareAndSet(true, false);
        isConnection.set(false);
        if (this.scannerStatusListener == null) {
            return;
        }
        this.scannerStatusListener.scannerStatusChange(false);
    }

    /**
     * 解码回调处理:
     * 1. 获得结果后修改delayMode的模式
     * 2. 处理结果: 如果是连续多码的结果，则采用多码处理, 若非连续多码结果则采用单结果处理
     *
     * @param result 扫码结果
     */
    @Override
    public void onDecodeResult(List<DecodeResult> result) {
        // A result ends a timed decode. delayMode is cleared first, so the stopDecode call skips
        // its own delay branch, and the pending stop task is then removed from the handler.
        if (this.delayMode.get()) {
            delayMode.compareAndSet(true, false);
            this.stopDecode();
            if (this.handler != null) this.handler.removeCallbacks(runnable);
        }
        // Without a listener the result is dropped, after the timed-decode cleanup above has
        // already run.
        if (this.scannerStatusListener == null) {
            return;
        }
        if (result == null) {
            Log.e(TAG, "inner error, decode result cannot be parsed");
            return;
        }
        // The multi-decode setting is read from the module on every result. With multi above 1 the
        // whole list goes to scannerMultiDecodeResults; otherwise only the first element goes to
        // scannerDecodeResult.
        DecodeMultiConf conf = getDecodeMultiConf();
        if (conf.multi > 1) {
            //多码
            this.scannerStatusListener.scannerMultiDecodeResults(result);
        } else {
            this.scannerStatusListener.scannerDecodeResult(result.get(0));
        }
    }

    /**
     * 恢复默认码制配置<br>
     */
    public boolean recoverDefaultSymbology() {
        try {
            //从扫码模组获取默认的配置，并且尝试按照获取到的配置进行重新的配置
            byte[] defaultSymbology = this.scannerWrapper.getSymbologyDefault();
            byte[] data = defaultSymbology;
            // Writes each default four-byte group back with setSymbology in array order. Example:
            // the group 00 05 00 01 writes code 5 with flag 1. The first rejected write returns
            // false with earlier groups already restored, an empty table returns true, and
            // exceptions become code 231.
            for (int i = 0; i < data.length; i += 4) {
                short label = (short) ((Byte.toUnsignedInt(data[i]) << 8) | Byte.toUnsignedInt(data[i + 1]));
                short flag = (short) ((Byte.toUnsignedInt(data[i + 2]) << 8) | Byte.toUnsignedInt(data[i + 3]));
                boolean status = this.scannerWrapper.setSymbology(label, flag);
                if (!status) {
                    return status;
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("vendor.scn.test", "恢复默认配置失败: ");
            throw new ScannerException(231, "恢复默认配置失败");
        }
    }

    /**
     * 保存最后一次解码的图片到指定目录<br>
     */
    public Bitmap saveLatestImage(String path) {
        try {
            // Same pattern as getLatestImage: a null result and a wrapper error both surface as
            // code 154.
            final Bitmap lastSavedImage = scannerWrapper.saveLastImage(path);
            if (lastSavedImage == null) {
                throw new ScannerException(154, "获取最后解码图片失败");
            }
            return lastSavedImage;
        } catch (Exception e) {
            Log.d("获取图片", "getLatestImage: 获取最后解码图片失败");
            throw new ScannerException(154, "获取最后解码图片失败");
        }
    }

    /**
     * 模组断电
     *
     * @return 断电结果
     */
    public boolean scannerPowerOff() {
        try {
            return this.scannerWrapper.powerOff();
        } catch (Exception e) {
            throw new ScannerException(109, "模组断电失败");
        }
    }

    /**
     * 模组上电
     *
     * @return 上电结果
     */
    public boolean scannerPowerOn() {
        try {
            return this.scannerWrapper.powerOn();
        } catch (Exception e) {
            throw new ScannerException(108, "模组上电失败");
        }
    }

    /**
     * 启动固件升级<br>
     *
     * @return 升级是否成功
     */
    public boolean scannerUpgradeStart() {
        try {
            return this.scannerWrapper.forceUpgrade();
        } catch (Exception e) {
            throw new ScannerException(110, "启动升级失败");
        }
    }

    /**
     * 设置AimID开关<br>
     *
     * @param idMode 开关
     * @return 结果
     */
    public boolean setAimId(boolean idMode) {
        try {
            return scannerWrapper.setAimIDMode(idMode);
        } catch (ScannerException e) {
            throw new ScannerException(330, "设置AimId失败");
        }
    }

    /**
     * 瞄准开关设置<br>
     *
     * @param aiming 开关
     * @return 是否成功
     */
    @Deprecated
    public boolean setAiming(boolean aiming) {
        return setAimingSwitchWhenDecoding(aiming);
    }

    /**
     * Sets set aiming mode.
     *
     * @param mode the mode
     * @return the set aiming mode
     */
    @Deprecated
    public boolean setAimingMode(LedMode mode) {
        // Builds a LedConf from the old LedMode fields and routes it through setLedAimingConf, so
        // the same mode and value checks apply.
        int followStrobe = mode.getFollowStrobe();
        int timeFlag = mode.getPwmLevel();
        LedConf conf = new LedConf(followStrobe,timeFlag);
        return this.setLedAimingConf(conf);
    }

    /**
     * Sets set aiming switch when decoding.
     *
     * @param aiming the aiming
     * @return the set aiming switch when decoding
     */
    public boolean setAimingSwitchWhenDecoding(boolean aiming) {
        try {
            return this.scannerWrapper.setAimingSwitchWhenDecoding(aiming);
        } catch (Exception e) {
            throw new ScannerException(326, "设置Aiming失败");
        }
    }

    /**
     * 持续模式开关<br>
     * 持续解码开关<br>
     *
     * @param on 开关
     * @return 设置结果
     */
    public boolean setContinuousMode(boolean on) {
        try {
            return scannerWrapper.setContinuousMode(on);
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.CONTINUOUS_MODE_SET);
        }
    }

    /**
     * 配置解码控制模式<br>
     *
     * @param mode 控制模式
     * @return 设置结果
     */
    public boolean setControlMode(ControlMode mode) {
        try {
            return scannerWrapper.setControlMode(mode);
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.CONTROL_MODE_SET);
        }
    }

    /**
     * 解码模式设置<br>
     *
     * @param mode 解码模式
     * @return 结果 是否成功
     */
    public boolean setDecodeMode(DecodeMode mode) {
        try {
            return this.scannerWrapper.setDecodeMode(mode);
        } catch (Exception e) {
            throw new ScannerException(311, "设置解码模式失败");
        }
    }

    /**
     * 多扫<br>
     *
     * @param config 多码配置
     */
    public boolean setDecodeMultiConf(DecodeMultiConf config) {
        // Not re-coded: the wrapper's answer or exception goes straight to the caller. The multi
        // value set here decides how onDecodeResult delivers later results.
        return scannerWrapper.setDecodeMulti(config);
    }

    /**
     * 配置扫码窗口，参数校验失败时抛出InvalidParameterException<br>
     *
     * @param window - 扫码窗口参数
     * @return 是否配置成功
     */
    public boolean setDecodeWindow(DecodeWindow window) {
        // All four edges are percentages in [0,100], and the window needs positive height and
        // width. Example: left 10, top 20, right 90, bottom 80 passes, while right equal to left
        // is rejected. Rejection throws InvalidParameterException, not ScannerException.
        if (window == null || window.left < 0 || window.top < 0 || window.right < 0 ||
                window.bottom < 0 || window.left > 100 || window.top > 100 || window.right > 100 ||
                window.bottom > 100 || window.bottom <= window.top || window.right <= window.left) {
            throw new InvalidParameterException("参数错误，不符合参数要求");
        }
        try {
            return this.scannerWrapper.setDecodeRegion(window);
        } catch (Exception e) {
            throw new ScannerException(310, "设置解码窗口失败");
        }
    }

    /**
     * 设置ECI模式<br>
     *
     * @param setOrReset 开关
     * @return 设置结果
     */
    public boolean setECIMode(boolean setOrReset) {
        try {
            return this.scannerWrapper.setECIMode(setOrReset);
        } catch (Exception e) {
            throw new ScannerException(324, "设置ECI模式失败");
        }
    }

    /**
     * Sets set enhanced level.
     *
     * @param level the level
     * @return the set enhanced level
     */
    public boolean setEnhancedLevel(int level) {
        // Out-of-range levels return false instead of throwing, so only 0, 1 and 2 reach the
        // wrapper.
        if (level > 2 || level < 0) {
            return false;
        }
        return scannerWrapper.setEnhancedSetting(level);
    }

    /**
     * 设置模组期望亮度
     *
     * @param lum 亮度
     * @return 是否成功
     */
    public boolean setExpectedLum(int lum) {
        // Accepts 25 to 200 inclusive. For example, 24 or 201 throws code 318 without contacting
        // the module.
        if (lum > 200 || lum < 25) {
            throw new ScannerException(318, "期望亮度的值取值范围为[25,200]");
        }

        boolean status = false;
        try {
            status = scannerWrapper.setExpectedLum(lum);
        } catch (Exception e) {
          Log.e(TAG, "设置模组期望亮度失败", e);
          throw new ScannerException(317, "设置模组期望亮度失败");
        }
        return status;
    }

    /**
     * 设置扫码模组曝光范围<br>
     *
     * @param range 曝光范围
     * @return res
     */
    public boolean setExposureRange(RangeType range) {
        return scannerWrapper.setExposureRange(range);
    }

    /**
     * 设置曝光策略<br>
     *
     * @param strategy strategy
     * @return result
     */
    public boolean setExposureStrategy(ExposureStrategy strategy) {
        try {
            return scannerWrapper.setExposureStrategy(strategy);
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.EXPOSURE_STRATEGY_SET);
        }
    }

    /**
     * 设置GS1模式<br>
     *
     * @param on - true 打开，false 关闭
     * @return 设置结果
     */
    public boolean setGS1AIMode(boolean on) {
        try {
            return scannerWrapper.setGS1AIMode(on);
        } catch (Exception e) {
            throw new ScannerException(321, "设置GS1AI模式失败");
        }
    }

    /**
     * 设置扫码模组增益范围<br>
     *
     * @param range 增益范围
     * @return res
     */
    public boolean setGainRange(RangeType range) {
        return scannerWrapper.setGainRange(range);
    }

    /**
     * 配置瞄准<br>
     *
     * @param conf LedConf的配置，mode取值[1,2]，value取值[1,255]
     * @return 配置的结果
     */
    public boolean setLedAimingConf(LedConf conf) {
        // mode must be exactly 1 or 2 and value must be within [1,255]. Both checks run before the
        // wrapper call, so a conf outside these ranges never reaches the module.
        if (conf.mode != 1 && conf.mode != 2) {
            Log.e(TAG, "AimingMode range: [1,2]");
            throw new ScannerException(200, "AimingMode range: [1,2]");
        }
        if (conf.value < 1 || conf.value > 255) {
            Log.e(TAG, "AimingValue range: [1,255]");
            throw new ScannerException(200, "AimingValue range: [1,255]");
        }
        boolean status = false;
        try {
            status = scannerWrapper.setLedAimingMode(conf);
        } catch (Exception e) {
            Log.e(TAG, "SetLedAimingMode failed", e);
            throw new ScannerException(316, "SetLedAimingMode failed");
        }
        return status;
    }

    /**
     * Sets set led lighting code brightness code.
     *
     * @param brightCode the bright code
     * @return the set led lighting code brightness code
     */
    public boolean setLedLightingBrightnessCode(int brightCode) {
        return scannerWrapper.setLedLightingBrightnessCode(brightCode);
    }

    /**
     * 配置感应照明<br>
     *
     * @param conf LedConf的配置，mode取值[1,2]，value低4位取值[0,2]，高位等级取值[0,9]
     * @return 配置的结果
     */
    public boolean setLedLightingConf(LedConf conf) {
        if (conf.mode != 1 && conf.mode != 2) {
            Log.e(TAG, "LightingMode range: [1,2]");
            throw new ScannerException(200, "LightingMode range: [1,2]");
        }
        // value packs two fields: the low four bits must be 0 to 2, and the bits above them, read
        // by shifting right four, must be at most 9. Example: 0x32 gives low 2 and level 3 and
        // passes; 0xA1 gives level 10 and is rejected.
        if ((conf.value & 0xf) > 2) {
            Log.e(TAG, "LightingValue range: [0,2]");
            throw new ScannerException(200, "LightingValue range: [0,2]");
        }
        if ((conf.value >> 4) > 9) {
            Log.e(TAG, "LightingLevel range: [0,9]");
            throw new ScannerException(200, "LightingLevel range: [0,9]");
        }

        boolean status = false;
        try {
            status = scannerWrapper.setLedLightingMode(conf);
        } catch (Exception e) {
            Log.e(TAG, "SetLedLightingMode failed", e);
            throw new ScannerException(316, "SetLedLightingMode failed");
        }
        return status;
    }

    /**
     * Sets set led lighting max time.
     *
     * @param timeMs the time ms
     * @return the set led lighting max time
     */
    public boolean setLedLightingMaxTime(int timeMs) {
        return scannerWrapper.setLedLightingMaxTime(timeMs);
    }

    /**
     * 设置扫码模组曝光<br>
     *
     * @param conf LedConf的配置，mode取值[1,2]，value取值[1,14]
     * @return 设置的结果
     */
    public boolean setLedShutterConf(LedConf conf) {
        // Same mode rule as the aiming and lighting setters, with value limited to [1,14] before
        // the wrapper is called.
        if (conf.mode != 1 && conf.mode != 2) {
            Log.e(TAG, "ShutterMode range: [1,2]");
            throw new ScannerException(200, "ShutterMode range: [1,2]");
        }
        if (conf.value < 1 || conf.value > 14) {
            Log.e(TAG, "ShutterValue range: [1,14]");
            throw new ScannerException(200, "ShutterValue range: [1,14]");
        }

        boolean status = false;
        try {
            status = scannerWrapper.setLedShutterMode(conf);
        } catch (Exception e) {
            Log.e(TAG, "setLedShutterConf failed", e);
            throw new ScannerException(316, "setLedShutterConf failed");
        }
        return status;
    }

    /**
     * Sets set lighting.
     *
     * @param lighting the lighting
     * @return the set lighting
     */
    @Deprecated
    public boolean setLighting(boolean lighting) {
        return this.setLightingSwitchWhenDecoding(lighting);
    }

    /**
     * Sets set lighting mode.
     *
     * @param mode the mode
     * @return the set lighting mode
     */
    @Deprecated
    public boolean setLightingMode(LedMode mode) {
        // Uses the time factor as value, so the packed low-nibble and level checks of
        // setLedLightingConf apply to it.
        int followStrobe = mode.getFollowStrobe();
        int timeFlag = mode.getTimeFactor();
        LedConf conf = new LedConf(followStrobe,timeFlag);
        return this.setLedLightingConf(conf);
    }


    /**
     * Sets set lighting switch when decoding.
     *
     * @param lighting the lighting
     * @return the set lighting switch when decoding
     */
    public boolean setLightingSwitchWhenDecoding(boolean lighting) {
        try {
            return this.scannerWrapper.setLightingSwitchWhenDecoding(lighting);
        } catch (Exception e) {
            throw new ScannerException(328, "设置Lighting失败");
        }
    }

    /**
     * 设置模组亮度策略<br>
     *
     * @param strategy the luminance strategy
     * @return result
     */
    public boolean setLuminanceStrategy(LuminanceStrategy strategy) {
        try {
            return scannerWrapper.setLuminanceStrategy(strategy);
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.LUMINANCE_STRATEGY_SET);
        }
    }

    /**
     * Sets set scanner config item.
     *
     * @param data the data
     * @return the scanner config item
     */
    @Deprecated
    public boolean setScannerConfigItem(Map<Short, Short> data) {
        return this.setScannerConfigItems(data);
    }

    /**
     * 配置扫码模组
     * 逐项下发配置，任一项失败即返回false
     *
     * @param data 配置项，键值对形式存储
     * @return 配置结果
     */
    public boolean setScannerConfigItems(Map<Short, Short> data) {
        // A null or empty map counts as success without contacting the module. Items go out in the
        // map's iteration order, and the first false return stops the loop with earlier items
        // already applied; any exception becomes code 224.
        if (data != null && !data.keySet().isEmpty()) {
            try {
                for (Map.Entry<Short, Short> entry : data.entrySet()) {
                    boolean status = this.scannerWrapper.setSymbology(entry.getKey(), entry.getValue());
                    if (!status) {
                        return status;
                    }
                }
                return true;
            } catch (Exception e) {
                throw new ScannerException(224, "下发配置失败");
            }
        }
        return true;
    }

    /**
     * 设置扫码服务监听器
     *
     * @param listener 监听器
     */
    public void setScannerStatusListener(ScannerStatusListener listener) {
        // Can replace or clear the listener at any time; with null, the callbacks skip delivery.
        this.scannerStatusListener = listener;
    }

    /**
     * Sets set scn lum.
     *
     * @param lum the lum
     * @return the set scn lum
     */
    @Deprecated
    public boolean setScnLum(int lum) {
        return setExpectedLum(lum);
    }

    /**
     * 设置扫码模组安全等级
     *
     * @param securityLevel 安全模式
     * @return 设置结果
     */
    public boolean setSecurityLevel(int securityLevel) {
        // Accepts 0 to 4 inclusive; other values throw code 316 before the wrapper is called.
        if (securityLevel > 4 || securityLevel < 0) {
            throw new ScannerException(316, "参数错误，参数范围【0，4】");
        }
        try {
            return this.scannerWrapper.setSecureLevel(securityLevel);
        } catch (Exception e) {
            throw new ScannerException(317, "设置解码置信值失败");
        }
    }

    /**
     * Sets set symbology.
     *
     * @param data the data
     * @return the set symbology
     */
    public boolean setSymbology(Map<String, Short> data) {
        if (data != null && !data.keySet().isEmpty()) {
            try {
                for (Map.Entry<String, Short> entry : data.entrySet()) {
                    // Names are turned into module codes with BarcodeKey.valueOf and narrowed to
                    // short. Otherwise the rules match setScannerConfigItems: an empty map is
                    // success, the first false return stops the loop, and exceptions become code
                    // 224.
                    short sym_type = (short) BarcodeKey.valueOf(entry.getKey()).code;
                    boolean status = this.scannerWrapper.setSymbology(sym_type, entry.getValue());
                    if (!status) {
                        return status;
                    }
                }
                return true;
            } catch (Exception e) {
                throw new ScannerException(224, "下发配置失败");
            }
        }
        return true;
    }


    /**
     * 设置超时休眠<br>
     *
     * @param on 是否开启超时休眠
     * @return 操作是否成功
     */
    public boolean setTimeoutMode(boolean on) {
        try {
            return scannerWrapper.setTimeoutMode(on);
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.TIMEOUT_MODE_SET);
        }
    }

    /**
     * 设置休眠时间<br>
     *
     * @param seconds 休眠时间
     * @return result
     */
    public boolean setTimeoutPowerOff(int seconds) {
        try {
            // seconds reaches the wrapper without a range check; only exceptions are re-coded.
            return scannerWrapper.setTimeoutPowerOff(seconds);
        } catch (Exception e) {
            throw new ScannerException(ScannerException.ErrorCode.TIMEOUT_POWER_OFF_SET);
        }
    }

    /**
     * 启动解码，最多尝试3次
     */
    public synchronized void startDecode() {
        // When scannerStatus is false, the call returns without starting anything or throwing.
        if (this.scannerStatus.get()) {
            try {
                // startTime is taken before the attempts, so getCostTime includes any retries.
                startTime = System.currentTimeMillis();
                boolean result = false;
                // Makes up to three start attempts with no pause between them, ending at the first
                // success.
                for (int i = 0; i < 3; i++) {
                    result = this.scannerWrapper.startDecode();
                    if (!result) {
                        Log.d(TAG, "StartDecode: failed");
                        continue;
                    }
                    break;
                }
                // This throw is caught by the catch below and rethrown with the same code 105.
                if (!result) {
                    throw new ScannerException(105, "模组开启解码失败");
                }
                // scannerWorkStatus marks a running decode; stopDecode needs it before it will
                // call the wrapper.
                scannerWorkStatus.compareAndSet(false, true);
            } catch (Exception e) {
                throw new ScannerException(105, "模组开启解码失败");
            }
        }
    }

    /**
     * 停止解码
     */
    public synchronized void stopDecode() {
        // Cancels any timed decode first, so the DelayStopTask cannot run after a manual stop.
        if (this.delayMode.get()) {
            delayMode.compareAndSet(true, false);
            if (this.handler != null) this.handler.removeCallbacks(runnable);
        }
        // The wrapper stop and the listener notification happen only when a successful startDecode
        // set the flag and nothing has cleared it since.
        if (scannerWorkStatus.get()) {
            try {
                this.scannerWrapper.stopDecode();
                scannerWorkStatus.compareAndSet(true, false);
                if (this.scannerStatusListener != null) this.scannerStatusListener.scannerWorkStatusChange(false);
            } catch (Exception e) {
                throw new ScannerException(107, "模组停止解码失败");
            }
        }
    }

    /**
     * Un init lib : 底层实际的uninit操作
     *
     * @return the boolean
     */
    public boolean unInitLib() {
        // Same as destroyService: releases the wrapper and always returns true.
        this.scannerWrapper.release();
        return true;
    }

    /**
     * 启动解码并且设置延迟状态的开关
     *
     * @param delay 延迟 ms
     */
    public synchronized void startDecode(long delay) {
        // A second timed decode while one is pending is ignored, and the first timer keeps
        // running.
        if (this.delayMode.get()) {
            return;
        }
        // If this throws, delayMode stays false and no task is posted. If the scanner is not
        // connected, it returns quietly and the timer below is still armed.
        this.startDecode();
        this.delayMode.compareAndSet(false, true);
        // A new DelayStopTask built on this service is posted to run after delay milliseconds.
        // With a null handler nothing is posted, and delayMode stays set until stopDecode or a
        // decode result clears it.
        this.runnable = new DelayStopTask(this);
        if (this.handler != null) {
            this.handler.postDelayed(this.runnable, delay);
        }
    }
}
