/*
 * Constant description of this library's release build: package name, debug flag and version.
 */
package com.android.oss.upload;

/**
 * 自动生成类，用于表示库的构建配置。
 */
public final class OssUploadBuildConfig {
  /**
   * Always false in this release build.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.android.oss.upload";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
}
