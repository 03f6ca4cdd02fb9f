// Stand-in for Umeng share (com.umeng.socialize, not served). The share service itself can't be had
// here: share() hands the content to the platform's app as an ACTION_SEND intent aimed at its
// package, and reports start, then result, or an error when the platform was never set up
// (PlatformConfig) or no app takes the intent.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMImage image;
    private UMWeb web;
    private String text;
    private File file;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withFile(File file) {
        this.file = file;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        String appId = platform == null ? null : PlatformConfig.appId(platform);
        if (appId == null || appId.isEmpty()) {
            if (listener != null) listener.onError(platform, new IllegalStateException(platform + " is not set up"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(packageOf(platform));
        if (web != null) {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, web.toUrl());
        } else if (image != null) {
            intent.setType("image/*");
            Object source = image.getSource();
            if (source instanceof File) intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile((File) source));
            if (source instanceof String) intent.putExtra(Intent.EXTRA_STREAM, Uri.parse((String) source));
        } else if (file != null) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(platform, e);
            return;
        }
        if (listener != null) listener.onResult(platform);
    }

    static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case WXWORK:
                return "com.tencent.wework";
            default:
                return "com.alibaba.android.rimet";
        }
    }
}
