/*
 * Implements the routed native-power service. Sharing is forwarded to ShareUtil. Both
 * saveImageToLocal overloads wait for a storage-permission check and then meet in
 * saveBitmapToLocal, which writes a PNG to the gallery. Image and video picking and cropping go to
 * an AlbumSelector that is looked up through Router on every call. Picked AlbumMedia items are
 * turned into path strings by getPath, and welfareSignUp posts a refresh event on the shared event
 * bus.
 */
package cn.garsarix.power

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import cn.garsarix.power.action.INativePower
import cn.garsarix.power.util.CheckPermissionUtil
import cn.garsarix.power.util.ShareUtil
import com.android.common.album.AlbumMedia
import com.android.common.album.AlbumSelector
import com.android.common.style.toast.ToastHelper
import com.android.common.utils.BitmapUtils
import com.android.common.utils.decodeBase64Png
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventNativeRefresh
import com.android.common.utils.flowbus.EventBusCore
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.Router

@RouterServiceImpl
class INativePowerImpl : INativePower {

    override fun shareImage(
        context: Context?,
        channel: Int?,
        base64: String,
        successAction: (() -> Unit)?,
        failAction: ((msg: String) -> Unit)?
    ) {
        ShareUtil.shareImage(context, channel, base64, successAction, failAction)
    }

    override fun shareWebPage(
        context: Context?,
        channel: Int?,
        title: String?,
        url: String?,
        imageUrl: String?,
        content: String?,
        successAction: (() -> Unit)?,
        failAction: ((msg: String) -> Unit)?
    ) {
        // The callbacks are wrapped in non-null lambdas, so a null successAction or failAction
        // becomes a no-op instead of being passed on as null.
        ShareUtil.shareLink(
            context,
            channel,
            title,
            content,
            url,
            imageUrl,
            { successAction?.invoke() },
            { failAction?.invoke(it) }
        )
    }

    override fun saveImageToLocal(context: Context?, bitmap: Bitmap) {
        realSaveImageToLocal(context, bitmap)
    }

    override fun saveImageToLocal(context: Context?, base64: String) {
        realSaveImageToLocal(context, base64)
    }

    /**
     * Decoding happens inside the lambda given to the permission check, so it runs only if and
     * when that check invokes it.
     */
    private fun realSaveImageToLocal(context: Context?, base64: String) {
        if (context == null) {
            return
        }
        CheckPermissionUtil.checkStoragePermission(context) {
            val bitmap = decodeBase64Png(base64)
            saveBitmapToLocal(context, bitmap)
        }
    }

    private fun realSaveImageToLocal(context: Context?, bitmap: Bitmap) {
        if (context == null) {
            return
        }
        CheckPermissionUtil.checkStoragePermission(context) {
            saveBitmapToLocal(context, bitmap)
        }
    }

    /**
     * The bitmap is nullable so the decoded base64 result can be passed straight in, and a null
     * bitmap is skipped without saving or showing a toast.
     */
    private fun saveBitmapToLocal(context: Context, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        // PNG is lossless, so Android ignores the quality value of 100 for this format.
        val file = BitmapUtils.saveBitmapToGallery(context, bitmap, Bitmap.CompressFormat.PNG, 100, false)
        // Success is judged only by the returned file being non-null and present on disk.
        if (file != null && file.exists()) {
            ToastHelper.showToast("")
        } else {
            ToastHelper.showToast("")
        }
    }

    override fun getImage(
        context: Context?,
        onlyCamera: Boolean,
        choiceType: Int,
        flag: Boolean,
        ratioX: Float,
        ratioY: Float,
        resultCallback: ((List<String>) -> Unit)?
    ) {
        if (context == null) return
        // The selector is looked up again on every call, and a null lookup ends the call silently
        // without invoking resultCallback.
        val anyImplByName =
            Router.Router_Service_LAMBDA("", AlbumSelector::class.java) ?: return
        if (anyImplByName is AlbumSelector) {
            val bundle = Bundle()
            // The onlyCamera key is written only when true, so for false it is absent from the
            // bundle rather than stored as false.
            if (onlyCamera) {
                bundle.putBoolean("onlyCamera", true)
            }
            // flag is sent as the crop switch, and the ratios are always sent, including the
            // interface default of -1f.
            bundle.putBoolean("isCrop", flag)
            bundle.putInt("choiceType", choiceType)
            bundle.putFloat("param_photo_ratioX", ratioX)
            bundle.putFloat("param_photo_ratioY", ratioY)
            anyImplByName.selector(context, bundle) { data ->
                val medias = data?.map {
                    getPath(it)
                }

                // A null or empty selection never reaches resultCallback, so the caller gets no
                // call on cancel.
                if (!medias.isNullOrEmpty()) {
                    resultCallback?.invoke(medias)
                }
            }
        }
    }

    /**
     * Prefers compressPath when it is non-null and non-empty. For example, a compressPath of ""
     * falls back to realPath.
     */
    internal fun getPath(info: AlbumMedia): String {
        var path = info.realPath
        info.compressPath?.let {
            if (it.isNotEmpty()) {
                path = it
            }
        }
        return path
    }

    override fun getVideo(context: Context?, resultCallback: ((path: String) -> Unit)?) {
        if (context == null) return
        val anyImplByName =
            Router.Router_Service_LAMBDA("", AlbumSelector::class.java) ?: return
        if (anyImplByName is AlbumSelector) {
            val bundle = Bundle()
            bundle.putString("albumType", "video")
            anyImplByName.selector(context, bundle) {
                // Only the first item's raw path is reported, without getPath's preference for
                // compressPath, and nothing is reported for an empty or null result.
                it?.getOrNull(0)?.path?.let { path -> resultCallback?.invoke(path) }
            }
        }
    }

    /**
     * The caller's bundle is handed to the selector unchanged, and no context check is needed
     * because the parameter is non-null.
     */
    override fun photoCrop(context: Context, path: String, bundle: Bundle) {
        val anyImplByName =
            Router.Router_Service_LAMBDA("", AlbumSelector::class.java) ?: return
        if (anyImplByName is AlbumSelector) {
            anyImplByName.photoCrop(context, path, bundle)
        }
    }

    override fun welfareSignUp() {
        // If the event bus view model cannot be found, the safe call skips posting. Otherwise
        // EventNativeRefresh(0) is posted under its class name.
        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(EventNativeRefresh::class.java.name, EventNativeRefresh(0), 0L)
    }
}
