/*
 * Reads and writes the persist.sys.hc.camera and persist.sys.hc.scan system properties through
 * reflection on android.os.SystemProperties, which the public SDK hides. Each reader treats only
 * the value "1" as on. Any other value, or any reflection failure, returns false after the failure
 * is logged.
 */
package com.hc.hckeyboardhelper.util;

import java.lang.reflect.Method;

public class SystemPropertiesUtils {
	private static String TAG="SystemPropertiesUtils";
	
	public static boolean isCameraOpen() {
		try {
			@SuppressWarnings("rawtypes")
			Class cls = Class.forName("android.os.SystemProperties");
			Method method = cls.getDeclaredMethod("get", String.class);

			String value = (String) method.invoke(null, "persist.sys.hc.camera");
			if("1".equals(value)){
				return true;
			}
		} catch (Exception e) {
			Logger.e(TAG, "isCameraOpen e="+e.toString());
		}
		return false;
	}

	
	public static boolean isScanOpen() {
		try {
			@SuppressWarnings("rawtypes")
			Class cls = Class.forName("android.os.SystemProperties");
			Method method = cls.getDeclaredMethod("get", String.class);

			String value = (String) method.invoke(null, "persist.sys.hc.scan");
			if("1".equals(value)){
				return true;
			}
		} catch (Exception e) {
			Logger.e(TAG, "isScanOpen e="+e.toString());
		}
		return false;
	}

	/**
	 * Logs the scan state before and after the write, so the log shows whether the property
	 * actually changed.
	 */
	public static void writeScanState(boolean isOpen) {
		try {
			LogUtil.print("写入前读取 ScanState isScanOpen="+isScanOpen());
			LogUtil.print("写入 "+isOpen);
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method set = c.getMethod("set", new Class[]{String.class,String.class});
			// Method.invoke ignores the target for a static method such as set; this writes "1"
			// for open and "0" for closed.
			set.invoke(c, new Object[] { "persist.sys.hc.scan", isOpen?"1":"0" });
			LogUtil.print("写入后读取 writeScanState isOpen="+isScanOpen());
		} catch (Exception ex) {
			Logger.e(TAG, "writeScanState ex="+ex);
		}
	}
	
}
