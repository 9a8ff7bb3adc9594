/*
 * Wraps the native scanner library behind typed getters and setters for decode modes, lighting,
 * exposure, decode window and version info, and receives its callbacks. Single settings go through
 * writeValue/readValue by numeric id. Multi-field settings are packed as big-endian 16-bit words
 * into the shared commandBuffer by packParams and then sent with SetValue or GetValue. Because of
 * that, each pack must be sent before the next method packs again. Captured frames land in the
 * direct imageBuffer registered by init, and decode results are parsed on worker threads before
 * reaching the registered ScannerCallback.
 */
package com.tms.scanner.service;

import android.graphics.Bitmap;
import android.util.Log;

import com.calrato.scanlib.ControlMode;
import com.calrato.scanlib.ExposureStrategy;
import com.calrato.scanlib.ImplCallback;
import com.calrato.scanlib.LuminanceStrategy;
import com.calrato.scanlib.RangeType;
import com.calrato.scanlib.ScanLib;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Acts both as the caller of ScanLib and as its ImplCallback: init passes this instance so
 * connection-loss and decode events come back through the two overridden methods below.
 */
public class ScannerWrapper implements ImplCallback {
    private static final String TAG = "vendor.scn.wrapper";

    public final ScanLib scanLib = new ScanLib();

    /**
     * Registered with the library in init using the same capacity, so captured images and images
     * handed to decodeImage share this one buffer.
     */
    public final ByteBuffer imageBuffer = ByteBuffer.allocateDirect(1638400);

    /**
     * Scratch area reused by every packed request; packParams overwrites its front bytes, and only
     * as many bytes as each call passes as length are meant to be read.
     */
    public final byte[] commandBuffer = new byte[1024];

    // 解码结果及连接断开的回调，解码失败时结果为 null
    public ScannerCallback callback;

    /**
     * Timestamp in milliseconds of the last non-null decode result; a null result leaves it
     * unchanged.
     */
    public long endTime = 0;

    public void setCallback(ScannerCallback callback) {
        this.callback = callback;
    }

    // 初始化并连接到扫描头应用
    public boolean init() {
        // Zero from the library means success; any other code maps to false, the same convention
        // every boolean wrapper here follows.
        return scanLib.Init(this, imageBuffer, 1638400) == 0;
    }

    // 连接扫描头应用
    public boolean connect() {
        return scanLib.Connect() == 0;
    }

    // 设置解码模式
    public boolean setDecodeMode(DecodeMode decodeMode) {
        return scanLib.writeValue(19, decodeMode.code) == 0;
    }

    // 获取解码模式
    public DecodeMode getDecodeMode() {
        byte[] result = scanLib.readValue(19);
        // The value byte sits at index 1 of the readValue reply and is used directly as an enum
        // ordinal, so a byte outside the enum's range throws ArrayIndexOutOfBoundsException.
        return DecodeMode.values()[result[1]];
    }

    // 开始解码
    public boolean startDecode() {
        return scanLib.StartDecode() == 0;
    }

    // 停止解码
    public boolean stopDecode() {
        return scanLib.StopDecode() == 0;
    }

    // 断开扫描头应用连接
    public boolean disconnect() {
        return scanLib.Disconnect() == 0;
    }

    // 注销扫描头应用
    public void release() {
        scanLib.Release();
    }

    // 获取SDK接口版本号
    public String getApiRevision() {
        return "2.3.9.6";
    }

    // 获取SDK版本号
    public String getSdkRevision() {
        // Each info id returns raw bytes that are decoded as UTF-8; ids 0, 1, 2, 4, 5, 6 and 7 are
        // the ones used by these getters.
        return new String(scanLib.readInfo(5), StandardCharsets.UTF_8);
    }

    // 获取解码器版本号
    public String getDecoderRevision() {
        return new String(scanLib.readInfo(2), StandardCharsets.UTF_8);
    }

    // 获取扫描引擎ID
    public String getEngineID() {
        return new String(scanLib.readInfo(0), StandardCharsets.UTF_8);
    }

    // 获取扫描引擎串号
    public String getEngineSerialNumber() {
        return new String(scanLib.readInfo(1), StandardCharsets.UTF_8);
    }
    // 获取硬件版本号
    public String getHardwareRevision() {
        return new String(scanLib.readInfo(4), StandardCharsets.UTF_8);
    }
    // 获取MDK版本号
    public String getMdkRevision() {
        return new String(scanLib.readInfo(6), StandardCharsets.UTF_8);
    }
    // 获取固件版本号
    public String getFirmwareRevision() {
        return new String(scanLib.readInfo(7), StandardCharsets.UTF_8);
    }

    // 启用或关闭ECI功能
    public boolean setECIMode(boolean enable) {
        return scanLib.writeValue(23, enable ? 1 : 0) == 0;
    }
    // 获取ECI功能状态
    public boolean getEciMode() {
        byte[] result = scanLib.readValue(23);
        // Any nonzero value byte counts as enabled, matching the setters, which write 1 or 0.
        return result[1] != 0;
    }
    // 启用或关闭GS1编码AI信息
    public boolean setGS1AIMode(boolean enable) {
        return scanLib.writeValue(22, enable ? 1 : 0) == 0;
    }
    // 获取GS1编码AI信息是否启用
    public boolean getGs1AIMode() {
        byte[] result = scanLib.readValue(22);
        return result[1] != 0;
    }
    // 启用或关闭AIM ID功能
    public boolean setAimIDMode(boolean enable) {
        return scanLib.writeValue(24, enable ? 1 : 0) == 0;
    }
    // 获取AIM ID功能启用状态
    public boolean getAimIDMode() {
        byte[] result = scanLib.readValue(24);
        return result[1] != 0;
    }
    // 获取最后图像
    public Bitmap getLastImage() {
        // The image is fetched into imageBuffer first; only then is its size queried, so the
        // dimensions describe the frame just fetched.
        if (scanLib.GetLastImage() != 0) return null;
        ImageRegion imageRegion = readImageRegion();
        return toBitmap(imageRegion, imageBuffer.array());
    }
    // 保存最后图像
    public Bitmap saveLastImage(String savePath) {
        ImageRegion imageRegion = readImageRegion();
        // Unlike getLastImage, the size is read before the library call, because SaveLastImage
        // needs width and height as arguments.
        if (scanLib.SaveLastImage(imageRegion.width, imageRegion.height, savePath) != 0) return null;
        return toBitmap(imageRegion, imageBuffer.array());
    }
    // 获取拍照的图像大小
    public final ImageRegion readImageRegion() {
        // Packs ids 8 and 9 as two 16-bit words and asks for 4 reply bytes, one big-endian word
        // per id.
        packParams(new int[] { 8, 9 });
        byte[] bytes = scanLib.GetValue(commandBuffer, 4);
        // Combines two unsigned bytes big-endian, e.g. 0x05 and 0x00 give 0x0500 = 1280.
        int width = (Byte.toUnsignedInt(bytes[0]) << 8) | Byte.toUnsignedInt(bytes[1]);
        int height = (Byte.toUnsignedInt(bytes[2]) << 8) | Byte.toUnsignedInt(bytes[3]);

        try {
            return new ImageRegion(width, height);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 转换为Bitmap对象
    public static Bitmap toBitmap(ImageRegion imageRegion, byte[] imageBuffer) {
        // Treats imageBuffer as one unsigned gray byte per pixel, row by row, and reads width ×
        // height of them.
        Bitmap bitmap = Bitmap.createBitmap(imageRegion.width, imageRegion.height, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[imageRegion.width * imageRegion.height];
        for (int i = 0; i < pixels.length; i++) {
            int luma = Byte.toUnsignedInt(imageBuffer[i]);
            // Copies the gray value into red, green and blue with full alpha, e.g. luma 0x80 gives
            // 0xFF808080; the int sum wraps to that same bit pattern.
            pixels[i] = luma * 0x10000 + luma * 0x100 + luma + 0xff000000;
        }
        // Stride equals width because the source rows have no padding.
        bitmap.setPixels(pixels, 0, imageRegion.width, 0, 0, imageRegion.width, imageRegion.height);
        return bitmap;
    }
    // 设置期望亮度值
    public boolean setExpectedLum(int expectedLumination) {
        return scanLib.writeValue(18, expectedLumination) == 0;
    }
    // 获取期望亮度值
    public int getExpectedLum() {
        byte[] result = scanLib.readValue(18);
        // Read as unsigned, so 0..255 round-trips, whereas the plain result[1] getters below
        // return a signed byte, so 0x80 there comes back as -128.
        return Byte.toUnsignedInt(result[1]);
    }
    // 设置解码区域
    public boolean setDecodeRegion(DecodeWindow decodeWindow) {
        // Interleaves id/value pairs (10 left, 11 top, 12 right, 13 bottom), giving eight words;
        // the length 8 * 2 is their byte count, 16.
        packParams(new int[] { 10, decodeWindow.left, 11, decodeWindow.top, 12, decodeWindow.right, 13, decodeWindow.bottom });
        return scanLib.SetValue(commandBuffer, 8 * 2) == 0;
    }
    // 获取解码区域
    public DecodeWindow getDecodeRegion() {
        packParams(new int[] { 10, 11, 12, 13 });
        // Only the four ids are packed here, and the reply holds four big-endian words in the same
        // order as the ids.
        byte[] result = scanLib.GetValue(commandBuffer, 4 * 2);
        int left = (Byte.toUnsignedInt(result[0]) << 8) | Byte.toUnsignedInt(result[1]);
        int top = (Byte.toUnsignedInt(result[2]) << 8) | Byte.toUnsignedInt(result[3]);
        int right = (Byte.toUnsignedInt(result[4]) << 8) | Byte.toUnsignedInt(result[5]);
        int bottom = (Byte.toUnsignedInt(result[6]) << 8) | Byte.toUnsignedInt(result[7]);
        return new DecodeWindow(left, top, right, bottom);
    }
    // 设置瞄准灯模式及配置
    public boolean setLedAimingMode(LedConf ledConf) {
        // Same id/value pairing as setDecodeRegion: the mode id then the value id, 8 bytes in
        // total; readLedConf reads back with the same id pair.
        packParams(new int[] { 4, ledConf.mode, 5, ledConf.value });
        return scanLib.SetValue(commandBuffer, 4 * 2) == 0;
    }
    // 获取瞄准灯模式及配置
    public LedConf getLedAimingConf() {
        return readLedConf(4, 5);
    }
    // 手动控制激光灯
    public boolean manualControlAiming(boolean on) {
        // Only one byte of the buffer is sent here, so earlier packed contents past index 0 have
        // no effect.
        commandBuffer[0] = (byte) (on ? 1 : 0);
        return scanLib.ManualControlAiming(commandBuffer, 1) == 0;
    }

    // 设置白光灯模式及配置
    public boolean setLedLightingMode(LedConf ledConf) {
        packParams(new int[] { 2, ledConf.mode, 3, ledConf.value });
        return scanLib.SetValue(commandBuffer, 4 * 2) == 0;
    }
    // 获取白光灯模式及配置
    public LedConf getLedLightingConf() {
        return readLedConf(2, 3);
    }
    // 手动控制白光灯
    public boolean manualControlLighting(boolean on) {
        commandBuffer[0] = (byte) (on ? 1 : 0);
        return scanLib.ManualControlLighting(commandBuffer, 1) == 0;
    }

    // 设置快门模式及配置
    public boolean setLedShutterMode(LedConf ledConf) {
        packParams(new int[] { 6, ledConf.mode, 7, ledConf.value });
        return scanLib.SetValue(commandBuffer, 4 * 2) == 0;
    }
    // 获取快门模式及配置
    public LedConf getLedShutterConf() {
        return readLedConf(6, 7);
    }
    // 设置是否解码时激光灯一直亮
    public boolean setAimingSwitchWhenDecoding(boolean on) {
        // Id 1 controls the aiming switch and id 0 the lighting switch below; both are stored as 1
        // or 0.
        return scanLib.writeValue(1, on ? 1 : 0) == 0;
    }
    // 获取是否解码时激光灯一直亮
    public boolean getAimingSwitchWhenDecoding() {
        byte[] result = scanLib.readValue(1);
        return result[1] != 0;
    }
    // 设置是否解码时白光灯一直亮
    public boolean setLightingSwitchWhenDecoding(boolean on) {
        return scanLib.writeValue(0, on ? 1 : 0) == 0;
    }
    // 获取是否解码时白光灯一直亮
    public boolean getLightingSwitchWhenDecoding() {
        byte[] result = scanLib.readValue(0);
        return result[1] != 0;
    }
    // 设置增强设置
    public boolean setEnhancedSetting(int flags) {
        return scanLib.writeValue(25, flags) == 0;
    }
    // 获取增强设置状态
    public int getEnhancedSetting() {
        byte[] result = scanLib.readValue(25);
        // Returned as a signed byte, so flag bit 7 set yields a negative int.
        return result[1];
    }
    // 设置是否连续解码
    public boolean setContinuousMode(boolean on) {
        return scanLib.writeValue(26, on ? 1 : 0) == 0;
    }
    // 获取连续解码状态
    public boolean getContinuousMode() {
        byte[] result = scanLib.readValue(26);
        return result[1] != 0;
    }
    // 设置是否超时解码
    public boolean setTimeoutMode(boolean on) {
        return scanLib.writeValue(27, on ? 1 : 0) == 0;
    }
    // 获取超时解码状态
    public boolean getTimeoutMode() {
        byte[] result = scanLib.readValue(27);
        return result[1] != 0;
    }
    // 设置控制模式
    public boolean setControlMode(ControlMode controlMode) {
        return scanLib.writeValue(28, controlMode.code) == 0;
    }
    // 获取控制模式状态
    public ControlMode getControlMode() {
        byte[] result = scanLib.readValue(28);
        // Same ordinal lookup as getDecodeMode, with the same out-of-range behaviour.
        return ControlMode.values()[result[1]];
    }
    // 设置超时多久后关闭
    public boolean setTimeoutPowerOff(int timeout) {
        return scanLib.writeValue(30, timeout) == 0;
    }
    // 获取超时多久后关闭
    public int getTimeoutPowerOff() {
        byte[] result = scanLib.readValue(30);
        return result[1];
    }
    // 设置曝光策略
    public boolean setExposureStrategy(ExposureStrategy exposureStrategy) {
        return scanLib.writeValue(29, exposureStrategy.code) == 0;
    }
    // 获取曝光策略
    public ExposureStrategy getExposureStrategy() {
        byte[] result = scanLib.readValue(29);
        return ExposureStrategy.values()[result[1]];
    }
    // 设置亮度策略
    public boolean setLuminanceStrategy(LuminanceStrategy luminanceStrategy) {
        return scanLib.writeValue(31, luminanceStrategy.code) == 0;
    }
    // 获取亮度策略
    public LuminanceStrategy getLuminanceStrategy() {
        byte[] result = scanLib.readValue(31);
        return LuminanceStrategy.values()[result[1]];
    }
    // 配置LED照明强度
    public boolean setLedLightingBrightnessCode(int brightness) {
        return scanLib.writeValue(33, brightness) == 0;
    }
    // 获取LED照明强度
    public int getLedLightingBrightnessCode() {
        byte[] result = scanLib.readValue(33);
        return result[1];
    }
    // 配置LED照明最大运行时间
    public boolean setLedLightingMaxTime(int time) {
        return scanLib.writeValue(32, time) == 0;
    }
    // 获取LED照明最大运行时间
    public int getLedLightingMaxTime() {
        byte[] result = scanLib.readValue(32);
        return result[1];
    }
    // 设置曝光区间
    public boolean setExposureRange(RangeType exposureRange) {
        // Min and max are truncated to their low 16 bits by packParams, so values above 65535 lose
        // their high part.
        packParams(new int[] { 34, exposureRange.getMin(), 35, exposureRange.getMax() });
        return scanLib.SetValue(commandBuffer, 4 * 2) == 0;
    }
    // 获取曝光区间
    public RangeType getExposureRange() {
        packParams(new int[] { 34, 35 });
        // Expects a 4-byte reply, min word then max word, in the order of the packed ids 34 and
        // 35.
        byte[] result = scanLib.GetValue(commandBuffer, 4);
        int min = (Byte.toUnsignedInt(result[0]) << 8) | Byte.toUnsignedInt(result[1]);
        int max = (Byte.toUnsignedInt(result[2]) << 8) | Byte.toUnsignedInt(result[3]);
        return new RangeType(min, max);
    }
    // 设置增益区间
    public boolean setGainRange(RangeType gainRange) {
        packParams(new int[] { 36, gainRange.getMin(), 37, gainRange.getMax() });
        return scanLib.SetValue(commandBuffer, 4 * 2) == 0;
    }
    // 获取增益区间
    public RangeType getGainRange() {
        packParams(new int[] { 36, 37 });
        byte[] result = scanLib.GetValue(commandBuffer, 4);
        int min = (Byte.toUnsignedInt(result[0]) << 8) | Byte.toUnsignedInt(result[1]);
        int max = (Byte.toUnsignedInt(result[2]) << 8) | Byte.toUnsignedInt(result[3]);
        return new RangeType(min, max);
    }
    // 设置多重解码模式及配置
    public boolean setDecodeMulti(DecodeMultiConf decodeMultiConf) {
        packParams(new int[] { 15, decodeMultiConf.mode, 16, decodeMultiConf.multi, 17, decodeMultiConf.timeout });
        // Three id/value pairs make six words, so 3 * 2 * 2 = 12 bytes are sent.
        return scanLib.SetValue(commandBuffer, 3 * 2 * 2) == 0;
    }
    // 获取多重解码模式及配置
    public DecodeMultiConf getDecodeMulti() {
        packParams(new int[] { 15, 16, 17 });
        // The getter sends only the three ids, so its length is 3 * 2 = 6 bytes, and the reply is
        // three words.
        byte[] result = scanLib.GetValue(commandBuffer, 3 * 2);
        int mode = (Byte.toUnsignedInt(result[0]) << 8) | Byte.toUnsignedInt(result[1]);
        int multi = (Byte.toUnsignedInt(result[2]) << 8) | Byte.toUnsignedInt(result[3]);
        int timeout = (Byte.toUnsignedInt(result[4]) << 8) | Byte.toUnsignedInt(result[5]);
        // The constructor takes only multi and timeout, so mode is assigned afterwards.
        DecodeMultiConf decodeMultiConf = new DecodeMultiConf(multi, timeout);
        decodeMultiConf.mode = mode;
        return decodeMultiConf;
    }
    // 设置安全等级
    public boolean setSecureLevel(int secureLevel) {
        return scanLib.writeValue(14, secureLevel) == 0;
    }
    // 获取安全等级
    public int getSecureLevel() {
        byte[] result = scanLib.readValue(14);
        return result[1];
    }
    // 设置条码种类
    public boolean setSymbology(short symbology, short value) {
        // Both shorts are widened to int and then packed back into two big-endian words, 4 bytes
        // in total.
        packParams(new int[] { symbology, value });
        return scanLib.SetSymbology(commandBuffer, 2 * 2) == 0;
    }
    // 获取条码种类
    public byte[] getSymbology() {
        return scanLib.GetSymbology();
    }

    // 模块上电
    public boolean powerOn() {
        return scanLib.PowerOn() == 0;
    }

    // 模块断电
    public boolean powerOff() {
        return scanLib.PowerOff() == 0;
    }

    // 检查更新
    public boolean checkUpgrade() {
        byte[] result = scanLib.CheckUpgrade();
        // A null reply or a zero first byte both mean no upgrade is reported.
        return result != null && result[0] != 0;
    }

    // 获取出厂设置的条码种类
    public byte[] getSymbologyDefault() {
        return scanLib.GetSymbologyDefault();
    }
    // 强制升级
    public boolean forceUpgrade() {
        return scanLib.ForceUpgrade() == 0;
    }

    // 解码本地图片
    public boolean decode_file(String path) {
        // LoadImage is treated as successful only when it returns a positive value, unlike the
        // zero-means-success calls elsewhere.
        if (scanLib.LoadImage(path) <= 0) return false;
        return scanLib.DecodeImage() == 0;
    }
    // 解码图像数据
    public boolean decodeImage(byte[] data) {
        // Resets position and limit so data is written from the start; data longer than the
        // buffer's capacity throws BufferOverflowException.
        imageBuffer.clear();
        imageBuffer.put(data);
        return scanLib.DecodeImage() == 0;
    }

    // 将参数按高字节在前的16位整数写入命令缓冲区
    public final void packParams(int[] values) {
        // Word index i fills bytes 2i (high) and 2i+1 (low); e.g. 300 becomes 0x01, 0x2C.
        for (int index = 0; index < values.length; index++) {
            commandBuffer[index * 2] = (byte) (values[index] >> 8);
            commandBuffer[index * 2 + 1] = (byte) values[index];
        }
    }

    /**
     * Shared by the three LED getters: it packs the mode id and the value id, then splits the
     * 4-byte reply into mode and brightness words.
     */
    public final LedConf readLedConf(int param, int value) {
        packParams(new int[] { param, value });
        byte[] result = scanLib.GetValue(commandBuffer, 4);
        int mode = (Byte.toUnsignedInt(result[0]) << 8) | Byte.toUnsignedInt(result[1]);
        int brightness = (Byte.toUnsignedInt(result[2]) << 8) | Byte.toUnsignedInt(result[3]);
        return new LedConf(mode, brightness);
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public void on_connection_lost() {
        Log.d(TAG, "on_connection_lost");
        // Runs on a new thread so the library's callback returns at once while the reconnect loop
        // may block for a long time.
        new Thread(() -> {
            release();
            // Retries init every 500 ms with no limit; an interrupted sleep is only logged and the
            // loop carries on.
            while (true) {
                if (init()) {
                    break;
                }
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    Log.d(TAG, "reconnect failed");
                }
            }
            // The listener hears about the loss only after init has succeeded again, so it sees a
            // connection that has already been re-established.
            if (null != callback) {
                callback.onConnectionLost();
            }
        }).start();
    }

    @Override
    public void on_decode_success(String result) {
        // A null result is reported on the calling thread without touching endTime.
        if (null == result) {
            if (null != callback) callback.onDecodeResult(null);
            return;
        }
        // Stamped before parsing starts, so the time marks when the raw result arrived, not when
        // the listener is told.
        endTime = System.currentTimeMillis();
        // Parsing and delivery run on a fresh thread per result, so the listener is called off the
        // library's thread and in no guaranteed order across results.
        new Thread(() -> {
            List<DecodeResult> codes;
            try {
                codes = DecodeResult.parseDecodeResult(result);
                if (null != callback) callback.onDecodeResult(codes);
            } catch (Exception ignored) {
                if (null != callback) callback.onDecodeResult(null);
            }
        }).start();
    }
}
