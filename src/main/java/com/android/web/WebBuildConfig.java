/*
 * Build constants for the web module: package id, release build, DEBUG off, version 3.6.0 (code
 * 30600).
 */
package com.android.web;

public final class WebBuildConfig {
    public static final String APPLICATION_ID = "com.android.web";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 30600;
    public static final String VERSION_NAME = "3.6.0";
}
