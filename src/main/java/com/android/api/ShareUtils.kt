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
     * Kept on the object between calls, so a call that passes no "name" still sees the name from
     * an earlier call.
     */
    var currentName = ""
    fun createShareItem(context: Context, vararg pairs: Pair<String, Any>): ShareItem? {
        var type = ""
        var res = 0
        for (pair in pairs) {
            // Unknown keys are ignored, a repeated key keeps its last value, and a value of the
            // wrong type falls back to 0 or "".
            when (pair.first) {
                "res" -> res = pair.second as? Int ?: 0
                "type" -> type = pair.second as? String ?: ""
                "name" -> currentName = pair.second as? String ?: ""
            }
        }
        val isTypeExist = type.isNotBlank()
        val isNameExist = currentName.isNotBlank()
        // A caller-supplied icon wins only when "res", "name" and "type" are all set; such an item
        // has no platform id and keeps "type" as given, not lowercased.
        if ((res != 0) && isNameExist && isTypeExist) {
            return ShareItem(res = ContextCompat.getDrawable(context, res), name = currentName, id = null, assortment = type)
        }
        return when {
            isTypeExist -> {
                // Locale.ROOT keeps matching independent of the device locale, so "QQ", "Qq" and
                // "qq" all match on every device.
                when (val lowerType = type.toLowerCase(Locale.ROOT)) {
                    "wechat" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_wechat), name = "微信",
                                id = Platform.WECHAT, assortment = lowerType)
                    }
                    "qq" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_qq), name = "QQ",
                                id = Platform.QQ, assortment = lowerType)
                    }
                    "tou" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_ju), name = "投诉",
                                id = Platform.TOU, assortment = lowerType)
                    }
                    "poster" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_poster), name = "海报",
                                id = Platform.POSTER, assortment = lowerType)
                    }
                    "moment" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_moment), name = "朋友圈",
                                id = Platform.CIRCLE, assortment = lowerType)
                    }
                    "work" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_work), name = "企业微信",
                                id = Platform.WXWORK, assortment = lowerType)
                    }
                    "ding" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_work), name = "钉钉",
                                id = Platform.DING, assortment = lowerType)
                    }
                    "locus" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_locus), name = "轨迹图",
                                id = Platform.LOCUS, assortment = lowerType)
                    }
                    "ping" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_hide), name = "隐藏",
                                id = Platform.PING, assortment = lowerType)
                    }
                    "delete" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_delete), name = "删除",
                                id = Platform.DELETE, assortment = lowerType)
                    }
                    "link" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_copy_bg), name = "复制链接",
                                id = Platform.Link, assortment = lowerType)
                    }
                    "collect" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_collect), name = "收藏",
                                id = Platform.COLLECT, assortment = lowerType)
                    }
                    "cancelcollect" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_cancelcollect), name = "取消收藏",
                                id = Platform.CANCELCOLLECT, assortment = lowerType)
                    }
                    "recommend" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_recommend), name = "推荐动态",
                                id = Platform.RECOMMEND, assortment = lowerType)
                    }
                    "cancelrecommend" -> {
                        ShareItem(res = ContextCompat.getDrawable(context, R.drawable.icon_recommend), name = "取消推荐",
                                id = Platform.CancelRECOMMEND, assortment = lowerType)
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    fun isSocialPlatform(platform: Platform): Boolean {
        // QZONE counts here even though createShareItem never yields it.
        return platform == Platform.WECHAT || platform == Platform.CIRCLE || platform == Platform.QQ ||
                platform == Platform.QZONE || platform == Platform.WXWORK || platform == Platform.DING
    }

    /**
     *  获取图片 明确类型
     * */
    fun createImage(context: Context?, thumb: Any?): UMImage? {
        if (context == null) {
            return null
        }
        var image: UMImage? = null
        // File, Bitmap, String and non-zero Int are accepted; 0, null or any other type gives
        // null.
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
     * Returns one of UMWeb, UMImage, String or File, checked in that order, so callers must test
     * the result's type.
     */
    fun createShareMedia(context: Context?, hashMap: HashMap<String, Any>): Any? {
        val url = hashMap["url"] as? String
        val title = hashMap["title"] as? String
        val imageSign = hashMap["thumb"]
        val shareSign = hashMap["img"]
        val videoPthSign = hashMap["filePath"] as? String
        val description = hashMap["description"] as? String
        val thumbImage = createImage(context, imageSign)
        val shareImage = createImage(context, shareSign)
        // A non-blank url always wins; any "img" or "description" is then used only as web fields
        // or ignored.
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
                // With no "thumb", the shared image serves as its own thumbnail.
                shareImage.setThumb(shareImage)
            }
            return shareImage
        } else if (!description.isNullOrBlank()) {
            return description
        } else if (!videoPthSign.isNullOrBlank()) {
            val activity = File(videoPthSign)
            // The path must name an existing regular file; a directory or a missing path falls
            // through to null.
            if (activity.isFile) {
                val file = File(videoPthSign)
                return file
            }
        }
        return null
    }
}
