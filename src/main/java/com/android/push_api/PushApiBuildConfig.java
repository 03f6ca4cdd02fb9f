/*
 * Compile-time constants describing this library's build: release type, debugging off, and its
 * package name and version.
 */
package com.android.push_api;

public final class PushApiBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.android.push_api";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
}
