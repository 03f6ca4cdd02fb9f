/*
 * Holds constant build metadata for the msg package: application id, build type, debug flag and
 * version, plus a host package name and a feature flag that is set to true.
 */
package com.youth.msg;

public final class BuildInfo {
    public static final String applicationId = "com.youth.msg";
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String hostPackage = "cn.garsarix.youth";
    public static final boolean featureEnabled = true;
    public static final int versionCode = 30600;
    public static final String versionName = "3.6.0";
}
