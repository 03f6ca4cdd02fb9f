/*
 * Lets the user pick one run screenshot, shows it in a rounded image view and uploads it through
 * the routed OssUpload service. The view's tag holds the current AlbumMedia, and it is the shared
 * state: clicks read it to choose between preview and picking, and getUrl reads the uploaded URL
 * from it. Picking goes through previewOrPick, then setMedia, then startUpload. The upload flow
 * writes media.url and updates the tips text. reset clears the tag and cancels the coroutine
 * scope, which also stops any running upload collection.
 */
package com.android.upload.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.common.album.AlbumMedia
import com.android.common.album.AlbumSelector
import com.android.common.style.action.ToastAction
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.utils.BitmapUtils
import com.android.common.utils.log.Logger
import com.android.common.utils.runOnMainThread
import com.android.common.utils.scope.viewScope
import com.android.common.utils.scope.withMain
import com.android.oss.upload.bean.OssUpData
import com.android.oss.upload.task.OssUpload
import com.youth.routercore.Router
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 上传跑步记录
 */
class UploadRunAlbumLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ToastAction {

    /**
     * Scope of the current upload. It is cancelled before each new upload and on reset, so a stale
     * upload cannot overwrite a newer one.
     */
    private var job: CoroutineScope? = null

    /**
     * Called from reset after the image is cleared.
     */
    var deletePicAction: (() -> Unit)? = null
    /**
     * Called only when the upload flow reports state 1, after media.url has been set.
     */
    var uploadSuccessAction: (() -> Unit)? = null
    /**
     * Returns compressPath unless it is null or empty, otherwise realPath. For example, realPath
     * "/a.jpg" with compressPath "" gives "/a.jpg". File sizes are only logged when both paths are
     * non-blank.
     */
    fun pickPath(info: AlbumMedia): String? {
        val realPath = info.realPath
        val compressPath = info.compressPath
        if (!realPath.isNullOrBlank() && !compressPath.isNullOrBlank()) {
            val realSize = File(realPath).length()
            Logger.d("testUpload size=${realSize} realPath=$realPath")
            val compressSize = File(compressPath).length()
            Logger.d("testUpload size=${compressSize} compressPath=$compressPath")
        }

        return if (compressPath.isNullOrEmpty()) realPath else compressPath

    }

    /**
     * Inflates the layout into this view and wires the three click targets.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_upload_run, this, true)
        setDebouncedClickListener {
            com.quarevo.easytrack.core.EasyTrack.trackEvent(
                "Sensors",
                "P00010",
                "上传跑步记录-上传跑步截图",
                "上进跑"
            )
            previewOrPick()
        }
        // The tips text shows the failure message after a failed upload, so tapping it retries the
        // upload with the media stored in the tag.
        findViewById<TextView>(R.id.tv_upload_tips).setDebouncedClickListener {
            (tag as? AlbumMedia)?.let {
                startUpload(pickPath(it), it)
            }
        }
        findViewById<ImageView>(R.id.ivRunDelete).setOnClickListener {
            reset()
        }
    }

    fun setTips(tips: String) {
        findViewById<TextView>(R.id.tv_tips)?.text = tips
    }

    /**
     * Never reassigned here. With "1", the square-decode flag passed below evaluates to true.
     */
    private var type = "1"

    fun startUpload(path: String?, media: AlbumMedia) {
        // A null or blank path means there is nothing to upload.
        if (path.isNullOrBlank() || context == null) return
        // Media whose url already starts with "http" counts as uploaded, so nothing is sent again.
        if (media.url?.startsWith("http") == true) return
        Log.d("upload ", "path=$path")
        this.job?.cancel()
        job = viewScope {
            // Decodes a square bitmap. If the result is null, the image is loaded from the raw
            // path instead.
            val centerSquareScaleBitmap = withMain {
                BitmapUtils.decodeSquareBitmap(
                    path, type == "1" || type != "2"
                )
            }
            // 显示图片，为了图片快速展示还原照片
            findViewById<ImageView>(R.id.iv_run_image)?.visibility = VISIBLE
            findViewById<ImageView>(R.id.ivRunDelete)?.setVisibilityIfChanged(VISIBLE)
            Logger.d("upload runImg type=$type centerSquareScaleBitmap!=null-${centerSquareScaleBitmap != null}")
            if (centerSquareScaleBitmap != null) {
                findViewById<ImageView>(R.id.iv_run_image)?.loadRoundedSimple(
                    centerSquareScaleBitmap
                )

            } else
                findViewById<ImageView>(R.id.iv_run_image)?.loadRoundedSimple(path)

            (Router.router_Service_LAMBDA("", OssUpload::class.java) as? OssUpload)?.uploadImg(
                OssUpData(path).apply {
                    // The request is tagged with the same local path it uploads.
                    tag = path
                })?.apply {
                // Shown before collecting, so the user sees progress until a terminal state
                // replaces or hides the text.
                setTextTips("上传中,请稍后")
                onEach {
                    // State -1 is a failure, 1 is success, and any other state is only logged with
                    // currentSize.
                    when (it.state) {
                        -1 -> {
                            // Clearing url lets a retry through the http check in startUpload and
                            // makes getUrl return null.
                            media.url = null
                            setTextTips("上传失败,请重新上传")
                            Logger.log("PutObject", "上传失败 state=${it.state} msg=${it.msg}")

                        }

                        // Storing the remote url here is what getUrl later returns to callers.
                        1 -> {
                            media.url = it.url
                            uploadSuccessAction?.invoke()
                            setTextTips(null)
                            toast("图片上传成功")

                            Logger.log("PutObject", "上传成功 state=${it.state} url=${it.url}")
                        }

                        else -> {
                            // Intermediate states do not change the tips text or the media.
                            Logger.e(
                                "PutObject",
                                "onEach state=${it.state} currentSize=${it.currentSize}"
                            )
                        }
                    }
                }.catch {
                    // Errors from the flow are logged and swallowed, so the tips keep their last
                    // text.
                    Logger.log("PutObject", "catch=$it ")
                }.launchIn(this@viewScope)
            }
        }

    }


    /**
     * Posts to the main thread. Null or blank text hides the tips view, and any other text shows
     * it.
     */
    private fun setTextTips(tips: String?) {
        runOnMainThread {
            findViewById<TextView>(R.id.tv_upload_tips)?.text = tips
            if (!tips.isNullOrBlank()) {
                findViewById<TextView>(R.id.tv_upload_tips)?.setVisibilityIfChanged(VISIBLE)
            } else {
                findViewById<TextView>(R.id.tv_upload_tips)?.setVisibilityIfChanged(GONE)
            }
        }
    }

    fun reset() {
        // With the tag cleared, getUrl returns null and the next click opens the picker instead of
        // the preview.
        tag = null
        job?.cancel()
        findViewById<ImageView>(R.id.iv_run_image)?.visibility = GONE
        findViewById<ImageView>(R.id.ivRunDelete)?.setVisibilityIfChanged(GONE)
        deletePicAction?.invoke()
        setTextTips(null)
    }

    /**
     * 设置预览或者选择
     */
    fun previewOrPick() {
        // The context is needed to launch either the preview or the selector.
        val run = context ?: return
        (tag as? AlbumMedia)?.let {
            // Preview only works for media with a local path. Media built from an http URL has
            // none, so it falls through to picking.
            if (!pickPath(it).isNullOrBlank()) {
                (Router.router_Service_LAMBDA("", AlbumSelector::class.java) as? AlbumSelector)
                    ?.previewLocalMedia(
                        run, Bundle().apply {
                            putInt("position", 0)
                            putParcelableArrayList("selectedData", arrayListOf(it))
                        })
                return
            }
        }

        (Router.router_Service_LAMBDA("", AlbumSelector::class.java) as? AlbumSelector)
            ?.selector(run, Bundle().apply {
                // The selector is opened with choiceType 1, and only the first returned item is
                // used.
                putInt("choiceType", 1)
            }) {
                if (!it.isNullOrEmpty()) {
                    setMedia(it.firstOrNull())
                }
            }
    }

    /**
     * Accepts an AlbumMedia or a String. Other types and blank input are ignored.
     */
    fun setMedia(media: Any?) {
        when (media) {
            is AlbumMedia -> {
                val path = pickPath(media)
                if (path.isNullOrBlank()) {
                    return
                }
                tag = media
                startUpload(path, media)
            }

            is String -> {
                if (media.isBlank()) {
                    return
                }
                // An http string is stored as an already-uploaded url. It is neither uploaded nor
                // displayed here; showImage displays it.
                if (media.startsWith("http")) {
                    tag = AlbumMedia().apply {
                        url = media
                    }
                } else {
                    // A local path string is wrapped so that the upload can write its url back
                    // into the tag.
                    val info = AlbumMedia().apply {
                        realPath = media
                    }
                    tag = info
                    startUpload(media, info)
                }
            }

            else -> {}
        }
    }


    /**
     * Non-null only after a successful upload, or after setMedia was given an http string.
     */
    fun getUrl(): String? {
        return (tag as? AlbumMedia)?.url
    }

    fun getDrawable(): Drawable? {
        return findViewById<ImageView>(R.id.iv_run_image)?.drawable
    }

    /**
     * Loads a URL, path or bitmap with corner radius 8. A null value, a recycled bitmap or a
     * missing image view leaves the view unchanged.
     */
    fun showImage(picUrl: Any?) {
        if (findViewById<ImageView>(R.id.iv_run_image) == null) return
        if (picUrl == null) return
        if (picUrl is Bitmap && picUrl.isRecycled) return

        // 显示图片，为了图片快速展示还原照片
        if (findViewById<ImageView>(R.id.iv_run_image)?.visibility == GONE) {
            // The image view and the delete button become visible together, matching startUpload.
            findViewById<ImageView>(R.id.iv_run_image)?.visibility = VISIBLE
            findViewById<ImageView>(R.id.ivRunDelete)?.visibility = VISIBLE
        }
        findViewById<ImageView>(R.id.iv_run_image)?.loadRoundedSimple(
            picUrl,
            8f
        )
    }


}
