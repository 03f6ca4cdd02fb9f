package com.android.common.ui;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.android.common.ui";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
}
