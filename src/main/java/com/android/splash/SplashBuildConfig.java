/*
 * Build-time constants for this library, giving its package name, release build type, disabled
 * debugging and version.
 */
package com.android.splash;

public final class SplashBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.android.splash";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
}
