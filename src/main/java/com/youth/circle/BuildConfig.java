package com.youth.circle;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.youth.circle";
  public static final String APPLICATION_ID = "cn.garsarix.youth";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
  public static final boolean IS_PUBLISHED = true;
}
