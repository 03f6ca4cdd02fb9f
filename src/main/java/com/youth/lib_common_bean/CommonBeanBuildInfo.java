/*
 * Compile-time build constants for the lib_common_bean library: a non-debug release build, version
 * name 3.6.0, version code 30600.
 */
package com.youth.lib_common_bean;

public final class CommonBeanBuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.youth.lib_common_bean";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.6.0";
  public static final int VERSION_CODE = 30600;
}
