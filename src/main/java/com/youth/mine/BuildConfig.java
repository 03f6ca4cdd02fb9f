package com.youth.mine;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.youth.mine";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String APP_BUNDLE_ID = "cn.garsarix.youth";
    public static final int VERSION_CODE = 30600;
    public static final String VERSION_NAME = "3.6.0";
    public static final boolean IS_ENABLED=true;

}
