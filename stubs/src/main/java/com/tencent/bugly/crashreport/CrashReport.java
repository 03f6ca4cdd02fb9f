// Stand-in for Bugly's crash report (com.tencent.bugly:crashreport). The served AAR runs under
// Robolectric, but it uploads to its own server and its crash handler ends the whole JVM on any
// uncaught exception; this plain stand-in keeps what the app sets (app id, debug flag, device,
// user) and reports nowhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CrashReport {
    private static String appId;
    private static boolean debug;
    private static boolean developmentDevice;
    private static String deviceId;
    private static String deviceModel;
    private static String userId;
    private static final Map<String, String> userData = new HashMap<>();

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }

    public static void setDeviceId(Context context, String deviceId) {
        CrashReport.deviceId = deviceId;
    }

    public static void setDeviceModel(Context context, String deviceModel) {
        CrashReport.deviceModel = deviceModel;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        CrashReport.developmentDevice = isDevelopmentDevice;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }
}
