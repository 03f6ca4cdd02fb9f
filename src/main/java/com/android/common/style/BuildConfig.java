package com.android.common.style;

/**
 * A class providing build constants.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.android.common.style";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
}
