/*
 * Release build constants for this library, with debugging off.
 */
package com.android.net;

/**
 * 自动生成类，用于表示库的构建配置。
 */
public final class NetBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.android.net";
  public static final String BUILD_TYPE = "release";
  /**
   * Integer form of the version name 3.6.0.
   */
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
}
