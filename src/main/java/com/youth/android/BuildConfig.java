package com.youth.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.garsarix.youth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "youth";
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
}
