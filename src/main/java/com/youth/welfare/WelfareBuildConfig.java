package com.youth.welfare;

/**
 * Holds fixed build settings for the welfare module as constant static fields. The Java compiler
 * copies their values into callers, so changing one means recompiling them.
 */
public final class WelfareBuildConfig {
    public static final String APPLICATION_ID = "cn.garsarix.youth";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean ENABLED = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.youth.welfare";
    public static final int VERSION_CODE = 30600;
    public static final String VERSION_NAME = "3.6.0";
}
