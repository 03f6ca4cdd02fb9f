/*
 * Compile-time constants for the flutter library build: release type, DEBUG false, IS_ENABLED
 * true, version 3.6.0 with code 30600. Java inlines these values into the code that reads them.
 */
package com.youth.flutter;

public final class FlutterBuildConfig {
    public static final String APPLICATION_ID = "cn.garsarix.youth";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean IS_ENABLED = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.youth.flutter";
    public static final int VERSION_CODE = 30600;
    public static final String VERSION_NAME = "3.6.0";
}
