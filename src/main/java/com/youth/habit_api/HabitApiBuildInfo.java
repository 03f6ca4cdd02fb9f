/*
 * Compile-time build constants for the habit_api library: a non-debug release build, version name
 * 3.6.0, version code 30600.
 */
package com.youth.habit_api;

public final class HabitApiBuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.youth.habit_api";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.6.0";
  public static final int VERSION_CODE = 30600;
}
