package com.hc.hckeyboardhelper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.hc.hckeyboardhelper";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 69;
  public static final String VERSION_NAME = "2.3.39";
}
