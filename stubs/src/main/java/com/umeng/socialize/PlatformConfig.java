// Stand-in for Umeng share (com.umeng.socialize, not served): keeps the app id each platform is set
// up with and the file provider authority it shares files through; a share to a platform that was
// never set up fails.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public final class PlatformConfig {
    private static final Map<SHARE_MEDIA, String> APP_IDS = new EnumMap<>(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, String> FILE_PROVIDERS = new EnumMap<>(SHARE_MEDIA.class);

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        APP_IDS.put(SHARE_MEDIA.WEIXIN, appId);
        APP_IDS.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static void setQQZone(String appId, String appKey) {
        APP_IDS.put(SHARE_MEDIA.QQ, appId);
        APP_IDS.put(SHARE_MEDIA.QZONE, appId);
    }

    public static void setDing(String appId) {
        APP_IDS.put(SHARE_MEDIA.DINGTALK, appId);
    }

    public static void setWXWork(String corpId, String secret, String agentId, String schema) {
        APP_IDS.put(SHARE_MEDIA.WXWORK, corpId);
    }

    public static void setWXFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.WEIXIN, authority);
        FILE_PROVIDERS.put(SHARE_MEDIA.WEIXIN_CIRCLE, authority);
    }

    public static void setQQFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.QQ, authority);
        FILE_PROVIDERS.put(SHARE_MEDIA.QZONE, authority);
    }

    public static void setWXWorkFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.WXWORK, authority);
    }

    public static void setDingFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.DINGTALK, authority);
    }

    static String appId(SHARE_MEDIA media) {
        return APP_IDS.get(media);
    }

    static String fileProvider(SHARE_MEDIA media) {
        return FILE_PROVIDERS.get(media);
    }
}
