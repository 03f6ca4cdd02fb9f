/*
 * Builds the entries of a share menu and the payload to share, using the UMeng social library
 * types. createShareItem reads loose key/value pairs and returns either a custom item or one of a
 * fixed set of preset items keyed by type. isSocialPlatform splits those presets' platforms into
 * social targets and everything else. createShareMedia reads a parameter map and returns the first
 * usable payload, using createImage to wrap image sources. The currentName field is state shared
 * across calls to createShareItem.
 */
package com.android.api

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.android.umeng.Platform
import com.android.umeng.R
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File
import java.util.HashMap
import java.util.Locale

object ShareUtils {
    /**
     * This is only overwritten when a "name" pair is passed, so a call without one reuses the name
     * from an earlier call when deciding whether a custom item can be built.
     */
    var currentName = ""
    /**
     * Pairs are matched by key, and any other key is ignored. A value of the wrong type falls back
     * to 0 or an empty string. If the same key appears twice, the later pair wins.
     */
    fun createShareItem(context: Context, vararg pairs: Pair<String, Any?>): ShareItem? {
        var type = ""
        var res = 0
        for (pair in pairs) {
            when (pair.first) {
                "res" -> res = pair.second as? Int ?: 0
                "type" -> type = pair.second as? String ?: ""
                "name" -> currentName = pair.second as? String ?: ""
            }
        }
        val isTypeExist = type.isNotBlank()
        val isNameExist = currentName.isNotBlank()
        // A custom item needs a nonzero res, a non-blank name and a non-blank type. It keeps the
        // type exactly as given and has no platform. For example, res=R.drawable.x, type "Foo" and
        // name "Bar" give an item with that icon, label "Bar" and type "Foo".
        if ((res != 0) && isNameExist && isTypeExist) {
            return ShareItem(shareIcon = ContextCompat.getDrawable(context, res), shareName = currentName, sharePlatform = null, type = type)
        }
        // A blank type, or a type that matches no preset, returns null.
        return when {
            isTypeExist -> {
                // Lowercasing with Locale.ROOT makes the match independent of the device locale,
                // so "WeChat" matches "wechat". The stored type is the lowercased form.
                when (val lowerType = type.toLowerCase(Locale.ROOT)) {
                    "wechat" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_wechat), shareName = "微信",
                                sharePlatform = Platform.WECHAT, type = lowerType)
                    }
                    "qq" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_qq), shareName = "QQ",
                                sharePlatform = Platform.QQ, type = lowerType)
                    }
                    "tou" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_ju), shareName = "投诉",
                                sharePlatform = Platform.TOU, type = lowerType)
                    }
                    "poster" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_poster), shareName = "海报",
                                sharePlatform = Platform.POSTER, type = lowerType)
                    }
                    "moment" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_moment), shareName = "朋友圈",
                                sharePlatform = Platform.CIRCLE, type = lowerType)
                    }
                    "work" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_work), shareName = "企业微信",
                                sharePlatform = Platform.WXWORK, type = lowerType)
                    }
                    "ding" -> {
                        // This preset uses the same icon_work drawable as "work". Likewise,
                        // "cancelrecommend" uses the same icon_recommend drawable as "recommend".
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_work), shareName = "钉钉",
                                sharePlatform = Platform.DING, type = lowerType)
                    }
                    "locus" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_locus), shareName = "轨迹图",
                                sharePlatform = Platform.LOCUS, type = lowerType)
                    }
                    "ping" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_hide), shareName = "隐藏",
                                sharePlatform = Platform.PING, type = lowerType)
                    }
                    "delete" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_delete), shareName = "删除",
                                sharePlatform = Platform.DELETE, type = lowerType)
                    }
                    "link" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_copy_bg), shareName = "复制链接",
                                sharePlatform = Platform.Link, type = lowerType)
                    }
                    "collect" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_collect), shareName = "收藏",
                                sharePlatform = Platform.COLLECT, type = lowerType)
                    }
                    "cancelcollect" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_cancelcollect), shareName = "取消收藏",
                                sharePlatform = Platform.CANCELCOLLECT, type = lowerType)
                    }
                    "recommend" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_recommend), shareName = "推荐动态",
                                sharePlatform = Platform.RECOMMEND, type = lowerType)
                    }
                    "cancelrecommend" -> {
                        ShareItem(shareIcon = ContextCompat.getDrawable(context, R.drawable.icon_recommend), shareName = "取消推荐",
                                sharePlatform = Platform.CancelRECOMMEND, type = lowerType)
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    fun isSocialPlatform(platform: Platform): Boolean {
        // Returns true for exactly these six platforms. Every other value, such as POSTER, LOCUS
        // or DELETE, returns false.
        return platform == Platform.WECHAT || platform == Platform.CIRCLE || platform == Platform.QQ ||
                platform == Platform.QZONE || platform == Platform.WXWORK || platform == Platform.DING
    }

    /**
     *  获取图片 明确类型
     * */
    fun createImage(context: Context?, thumb: Any?): UMImage? {
        // A null context yields no image, whatever thumb holds.
        if (context == null) {
            return null
        }
        // File, Bitmap, String and Int each call their own UMImage constructor. An Int of 0, null,
        // or any other type leaves this null.
        var image: UMImage? = null
        if (thumb is File) {
            image = UMImage(context, thumb)
        } else if (thumb is Bitmap) {
            image = UMImage(context, thumb)
        } else if (thumb is String) {
            image = UMImage(context, thumb)
        } else if (thumb is Int) {
            if (thumb != 0) image = UMImage(context, thumb)
        }
        return image
    }

    /**
     * The return type is Any?, so callers must check the concrete type. The priority is a UMWeb
     * when url is non-blank, then a UMImage from "img", then the description as a plain String,
     * then a File from filePath. Otherwise it returns null.
     */
    fun createShareMedia(context: Context?, hashMap: HashMap<String, Any?>): Any? {
        val url = hashMap["url"] as? String
        val title = hashMap["title"] as? String
        val imageSign = hashMap["thumb"]
        val shareSign = hashMap["img"]
        val videoPthSign = hashMap["filePath"] as? String
        val description = hashMap["description"] as? String
        // Both images are built before any branch is chosen, so a bad "img" value is simply
        // ignored when a url is present.
        val thumbImage = createImage(context, imageSign)
        val shareImage = createImage(context, shareSign)
        // Title and description may be null here, because the casts above yield null for missing
        // or non-String values.
        if (!url.isNullOrBlank()) {
            val web = UMWeb(url)
            web.title = title
            web.description = description
            if (thumbImage != null) {
                web.setThumb(thumbImage)
            }
            return web
        } else if (shareImage != null) {
            if (thumbImage != null) {
                shareImage.setThumb(thumbImage)
            } else {
                // With no separate thumb, the shared image serves as its own thumbnail.
                shareImage.setThumb(shareImage)
            }
            return shareImage
        } else if (!description.isNullOrBlank()) {
            return description
        } else if (!videoPthSign.isNullOrBlank()) {
            val videoFile = File(videoPthSign)
            // isFile is false for a missing path or a directory, and either case falls through to
            // null.
            if (videoFile.isFile) {
                return videoFile
            }
        }
        return null
    }
}
