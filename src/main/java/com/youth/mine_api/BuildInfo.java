/*
 * Holds constant build metadata for the mine_api package: application id, release build type,
 * debug flag and version values.
 */
package com.youth.mine_api;

public final class BuildInfo {
    public static final String applicationId = "com.youth.mine_api";
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final int versionCode = 30600;
    public static final String versionName = "3.6.0";
}
