/*
 * Serializable holder for a share screenshot bitmap and a custom share-card image path.
 */
package cn.syrora.running.model.response

import android.graphics.Bitmap

import java.io.Serializable

@Deprecated("已过时")
class YzRunData:Serializable {
    /**
     * 分享截图
     */
    var shareBitmap: Bitmap? = null

    /**
     * 分享卡片的自定义图片
     */
    var cardBgPath: String? = null

}
