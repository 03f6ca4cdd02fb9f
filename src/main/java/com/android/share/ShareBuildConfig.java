/*
 * Fixed build constants for this library: its package name, release build type, debugging switched
 * off, and version.
 */
package com.android.share;

public final class ShareBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.android.share";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
}
