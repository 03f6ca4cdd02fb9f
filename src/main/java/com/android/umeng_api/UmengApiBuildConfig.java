/*
 * Compile-time build constants for the API module: debug flag, package id, build type and version.
 */
package com.android.umeng_api;

public final class UmengApiBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.android.umeng_api";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 30600;

  public static final String VERSION_NAME = "3.6.0";
}
