/*
 * Shows one picked album item and uploads it through an OssUpload flow. showMedia picks a path,
 * fills the image and delete icon, stores the item in tag and calls uploadImage. The tips text
 * shows progress and failure, and tapping it retries the upload for the item held in tag.
 * uploadJob holds the running upload; it is replaced on each new upload and cancelled, together
 * with tag, on cancelUpload or detachment.
 */
package com.android.upload.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.common.album.AlbumMedia
import com.android.common.style.ext.getLifecycleScope
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.ui.image.loadImage
import com.android.common.utils.log.Logger
import com.android.common.utils.runOnMainThread
import com.android.oss.upload.bean.OssUpData
import com.android.oss.upload.task.OssUpload
import com.youth.routercore.Router
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UploadAlbumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * At most one upload runs per view; each new upload cancels the previous job before storing
     * its own.
     */
    private var uploadJob: Job? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_layout_album, this, true)
        initViews()
    }

    private val defaultLayout: View?
        get() = null



    /**
     * Clearing tag also makes a later tap on the tips text do nothing, since the retry handler
     * needs an AlbumMedia in tag.
     */
    fun cancelUpload() {
        tag = null
        uploadJob?.cancel()
    }

    /**
     * 选择要上传的本地图片路径
     * @param info 本地图像信息
     * @return 真正上传的路径：优先使用本地压缩路径，如果没有压缩，再使用原路径
     */
    fun pickUploadPath(info: AlbumMedia): String? {
        val realPath = info.realPath
        val compressPath = info.compressPath
        // Sizes are logged only when both paths exist, so the original and compressed file lengths
        // can be compared.
        if(!realPath.isNullOrBlank() && !compressPath.isNullOrBlank()){
            Logger.debug("testUpload size=${File(realPath).length()} realPath=$realPath")
            Logger.debug("testUpload size=${File(compressPath).length()} compressPath=$compressPath")
        }
        // Example: with compressPath null and realPath "/a.jpg" this returns "/a.jpg"; when both
        // are set it returns the compressed path.
        return if (compressPath.isNullOrEmpty()) realPath else compressPath
    }


    fun showMedia(info: AlbumMedia) {
        val realPath = pickUploadPath(info)
        tag = info
        val ivImage = findViewById<ImageView>(R.id.iv_image)
        val ivImageDelete = findViewById<ImageView>(R.id.iv_image_delete)
        when {
            // With no usable path the image, tips and delete icon are hidden, and uploadImage then
            // returns at once on the same blank path.
            realPath.isNullOrBlank() -> {
                ivImage?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_upload_tips)?.setVisibilityIfChanged(View.GONE)
                ivImageDelete.setVisibilityIfChanged(View.GONE)
            }

            else -> {
                ivImage?.loadImage(realPath)
                ivImage?.visibility = View.VISIBLE
                ivImageDelete.setVisibilityIfChanged(View.VISIBLE)
            }
        }

        uploadImage(realPath, info)
    }

    fun initViews() {
        defaultLayout?.also {
            findViewById<FrameLayout>(R.id.rl_add_empty)?.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        //上传按钮
        findViewById<TextView>(R.id.tv_upload_tips)?.setDebouncedClickListener {
            val info = tag as? AlbumMedia ?: return@setDebouncedClickListener
            uploadImage(pickUploadPath(info), info)
        }
    }

    fun uploadImage(realPath: String?, info: AlbumMedia) {
        if (realPath.isNullOrBlank()) {
            return
        }
        val context = context ?: return
        // A url starting with http means this item already finished uploading, so any running job
        // is dropped and no new upload starts.
        if (info.url != null && info.url?.startsWith("http") == true) {
            //没有修改过
            uploadJob?.cancel()
            return
        }
        val scope = context.getLifecycleScope() ?: return
        // If the service lookup or uploadImg yields nothing, the method returns before the tips
        // text changes.
        val flow = (Router.router_Service_LAMBDA.invoke("", OssUpload::class.java) as? OssUpload)?.uploadImg(
            OssUpData(realPath).apply { tag = realPath }
        ) ?: return
        setTextTips("上传中")
        uploadJob?.cancel()
        uploadJob = flow.onEach {
            // State 1 is success and stores the remote url. State -1 is failure: it clears the url
            // and leaves the tips text visible as a retry button. Other states are only logged
            // with currentSize.
            when (it.state) {
                1 -> {
                    info.url = it.url
                    setTextTips(null)
                    Logger.info(
                        "PutObject", "上传成功 state=${it.state} url=${it.url}"
                    )
                }

                -1 -> {
                    info.url = null
                    setTextTips("上传失败")
                    Logger.info("PutObject", "上传失败 state=${it.state} msg=${it.msg}")
                }

                else -> Logger.error(
                    "PutObject", "onEach state=${it.state} currentSize=${it.currentSize}"
                )
            }
        }.catch {
            // Errors thrown by the flow are only logged, so the tips text keeps showing the
            // in-progress message.
            Logger.info("PutObject", "catch=$it ")
        }.launchIn(scope)
        uploadJob?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelUpload()
    }

    /**
     * A null or blank msg hides the tips text, and any other msg sets and shows it;
     * runOnMainThread lets the flow collector call this.
     */
    private fun setTextTips(msg: String?) {
        runOnMainThread {
            findViewById<TextView>(R.id.tv_upload_tips)?.text = msg
            if (msg.isNullOrBlank()) {
                findViewById<TextView>(R.id.tv_upload_tips)?.setVisibilityIfChanged(View.GONE)
            } else {
                findViewById<TextView>(R.id.tv_upload_tips)?.setVisibilityIfChanged(View.VISIBLE)
            }
        }
    }
}
