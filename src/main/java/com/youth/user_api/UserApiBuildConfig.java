/*
 * Holds fixed build settings for this API library as compile-time constants, which the Java
 * compiler inlines into any code that reads them.
 */
package com.youth.user_api;

public final class UserApiBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.youth.user_api";
    /**
     * Integer version number, kept alongside the display string VERSION_NAME.
     */
    public static final int VERSION_CODE = 30600;
    public static final String VERSION_NAME = "3.6.0";
}
