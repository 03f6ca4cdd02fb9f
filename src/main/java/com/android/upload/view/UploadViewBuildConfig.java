/*
 * Compile-time build constants for the upload-view module: debug flag, package id, build type and
 * version.
 */
package com.android.upload.view;

public final class UploadViewBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.android.upload.view";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 30600;

  public static final String VERSION_NAME = "3.6.0";
}
