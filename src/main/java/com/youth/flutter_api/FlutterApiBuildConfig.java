/*
 * Compile-time constants for the flutter_api library build: a release, non-debug build, version
 * 3.6.0 with code 30600.
 */
package com.youth.flutter_api;

public final class FlutterApiBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.youth.flutter_api";
    public static final int VERSION_CODE = 30600;
    public static final String VERSION_NAME = "3.6.0";
}
