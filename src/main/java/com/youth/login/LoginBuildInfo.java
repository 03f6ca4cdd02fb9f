/*
 * Compile-time build constants for the login module: a non-debug release build, version 3.6.0
 * (code 30600), application ID and an enabled flag.
 */
package com.youth.login;

public final class LoginBuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.youth.login";
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "cn.garsarix.youth";
  public static final int VERSION_CODE = 30600;
  public static final String VERSION_NAME = "3.6.0";
  public static final boolean FLAG_ENABLED = true;
}
