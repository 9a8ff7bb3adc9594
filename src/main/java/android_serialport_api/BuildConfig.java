package android_serialport_api;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "android_serialport_api";
  public static final String BUILD_TYPE = "debug";
}
