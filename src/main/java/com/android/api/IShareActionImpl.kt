/*
 * Implements IShareAction on the Umeng social ShareAction. Direct image shares need an Activity
 * context. checkImageType turns the argument into a UMImage and sends it to one platform;
 * unsupported input is dropped without error. The builder path keeps state: addPlatform lazily
 * creates one ShareBuilder per instance, and share() does nothing until addPlatform has run. The
 * annotation registers it with singleton = false.
 */
package com.android.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.android.umeng.UmengManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.youth.router.annotation.RouterServiceImpl
import java.io.File
import java.lang.ref.SoftReference

@RouterServiceImpl(singleton = false)
class IShareActionImpl : IShareAction {

    /**
     * Created on the first addPlatform and reused afterwards, so later contexts are not used. The
     * context is held through a SoftReference and may be cleared by the garbage collector.
     */
    private var shareBuilder: ShareBuilder? = null

    override fun addPlatform(context: Context, builder: ShareConfig.() -> Unit): IShareAction {
        builderShare(context)?.apply {
            builder()
        }
        return this
    }

    private fun builderShare(context: Context): ShareBuilder? {
        if (shareBuilder == null) {
            shareBuilder = ShareBuilder(SoftReference(context))
        }
        return shareBuilder
    }


    override fun share() {
        shareBuilder?.share()
    }

    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        UmengManager.handleActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * activity must be a non-null ComponentActivity, otherwise the cast throws. The listener never
     * gets null: a result other than RESULT_OK, or one with no data, becomes an empty Intent.
     */
    override fun registerActivityForResult(
        activity: Activity?,
        listener: ((intent: Intent) -> Unit)?,
    ): ActivityResultLauncher<Intent> {
        return (activity as ComponentActivity)
            .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                val intent: Intent = if (result.resultCode === Activity.RESULT_OK) {
                    result.data ?: Intent()
                } else {
                    Intent()
                }

                listener?.invoke(intent)
            }
    }

    override fun shareImageToWeiXin(context: Context, any: Any) {
        // ShareAction is built from an Activity, so any other context returns without sharing.
        if (context !is Activity) {
            return
        }
        checkImageType(context, any)?.let {
            shareImageToPlatform(context, it, SHARE_MEDIA.WEIXIN)
        }
    }

    override fun shareImageToWeiXinCircle(context: Context, any: Any) {
        if (context !is Activity) {
            return
        }
        checkImageType(context, any)?.let {
            shareImageToPlatform(context, it, SHARE_MEDIA.WEIXIN_CIRCLE)
        }
    }

    override fun shareImageToWxWork(context: Context, any: Any) {
        if (context !is Activity) {
            return
        }
        checkImageType(context, any)?.let {
            shareImageToPlatform(context, it, SHARE_MEDIA.WXWORK)
        }
    }

    private fun checkImageType(context: Context, any: Any): UMImage? {
        var image: UMImage? = null
        if (any is File) {
            image = UMImage(context, any)
        } else if (any is Bitmap) {
            image = UMImage(context, any)
        } else if (any is String) {
            if (isUrl(any)) {
                image = UMImage(context, any)
            }
        } else if (any is ByteArray) {
            image = UMImage(context, any)
        } else if (any is Int) {
            if (isDrawableResources(context, any)) {
                image = UMImage(context, any)
            }
        }
        return image
    }

    private fun shareImageToPlatform(
        activity: Activity,
        umImage: UMImage,
        shareMedia: SHARE_MEDIA,
    ) {
        ShareAction(activity)
            .withMedia(umImage)
            .setPlatform(shareMedia)
            .share()
    }

    /**
     * A plain substring test: any string containing "http" anywhere passes.
     */
    private fun isUrl(string: String): Boolean {
        return string.contains("http") || string.contains("https")
    }

    /**
     * Checks that the id resolves to a drawable before it is wrapped as an image.
     */
    private fun isDrawableResources(context: Context, resourcesId: Int): Boolean {
        return ContextCompat.getDrawable(context, resourcesId) != null
    }
}
