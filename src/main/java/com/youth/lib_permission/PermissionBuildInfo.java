/*
 * Compile-time build constants for the lib_permission library: a non-debug release build, version
 * name 3.6.0, version code 30600.
 */
package com.youth.lib_permission;

public final class PermissionBuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.youth.lib_permission";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.6.0";
  public static final int VERSION_CODE = 30600;
}
