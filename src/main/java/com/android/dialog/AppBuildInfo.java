/*
 * Fixed build settings for this module: a release build with DEBUG off, version code 30600, named
 * 3.6.0.
 */
package com.android.dialog;

/**
 * <p>Build configuration values.
 */
public final class AppBuildInfo {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.android.dialog";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 30600;

  public static final String VERSION_NAME = "3.6.0";
}
