/*
 * Declares the contract that callers reach through the router for native sharing, saving images to
 * the gallery, picking images or video, cropping, and signalling a welfare sign-up.
 */
package cn.garsarix.power.action

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.youth.router.annotation.RouterService

/**
 * The callbacks default to null, and getImage defaults to choiceType 1, cropping on and both
 * ratios at -1f. Implementations inherit these defaults and cannot declare their own.
 */
@RouterService
interface INativePower {

    /**
     * 分享 原生依赖
     */
    fun shareImage(
        context: Context?,
        channel: Int?,
        base64: String,
        successAction: (() -> Unit)? = null,
        failAction: ((msg: String) -> Unit)? = null
    )

    /**
     * 分享 原生依赖
     */
    fun shareWebPage(
        context: Context?,
        channel: Int?,
        title: String?,
        url: String?,
        imageUrl: String?,
        content: String?,
        successAction: (() -> Unit)? = null,
        failAction: ((msg: String) -> Unit)? = null
    )

    /**
     * 保存图片到相册 原生依赖
     */
    fun saveImageToLocal(context: Context?, base64: String)

    /**
     * 保存图片到相册 原生依赖
     */
    fun saveImageToLocal(context: Context?, bitmap: Bitmap)

    /**
     * 获取图片/拍照 原生依赖
     */
    fun getImage(
        context: Context?,
        onlyCamera: Boolean,
        choiceType: Int = 1,
        flag: Boolean = true,
        ratioX: Float = -1f,
        ratioY: Float = -1f,
        resultCallback: ((List<String>) -> Unit)?
    )

    /**
     * 获取视频 原生依赖
     */
    fun getVideo(context: Context?, resultCallback: ((path: String) -> Unit)?)

    /**
     * 裁剪图片 原生依赖
     */
    fun photoCrop(context: Context, path: String, bundle: Bundle)

    /**
     * 福利领取成功
     */
    fun welfareSignUp()

}
