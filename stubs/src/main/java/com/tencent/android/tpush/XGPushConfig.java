// Stand-in for Tencent TPNS push (com.tencent.android.tpush), a push service that can't be had
// here: vendor channel settings are kept, the launcher badge is a number held here.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class XGPushConfig {
    private static final Map<String, String> settings = new HashMap<>();
    /**
     * One count serves both vendor badge setters and the reset, and no launcher badge changes,
     * unlike TPNS, which sets the badge on the device.
     */
    private static int badgeNum;

    private XGPushConfig() {
    }

    public static int getBadgeNum() {
        return badgeNum;
    }

    public static void resetBadgeNum(Context context) {
        badgeNum = 0;
    }

    public static void setVivoBadgeNum(Context context, int num) {
        badgeNum = num;
    }

    public static void setOPPOBadgeNum(Context context, int num) {
        badgeNum = num;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        settings.put("otherPush", String.valueOf(enable));
    }

    public static void setMiPushAppId(Context context, String id) {
        settings.put("miAppId", id);
    }

    public static void setMiPushAppKey(Context context, String key) {
        settings.put("miAppKey", key);
    }

    public static void setOppoPushAppId(Context context, String id) {
        settings.put("oppoAppId", id);
    }

    public static void setOppoPushAppKey(Context context, String key) {
        settings.put("oppoAppKey", key);
    }

    public static void setMzPushAppId(Context context, String id) {
        settings.put("mzAppId", id);
    }

    public static void setMzPushAppKey(Context context, String key) {
        settings.put("mzAppKey", key);
    }
}
