/*
 * Shows the avatar and name passed in the intent, opens a full-size preview of the avatar, and
 * lets the user replace it from the camera or album. A picked image goes from getImage through
 * getPath to uploadImgAndUpdateAvatar, which uploads it as a flow; once a URL arrives,
 * updateAvatar saves it into the cached user info and sends it to the server. uploadPath and
 * newAvatarUrl are set along the way, and onDestroy reads them to post a PathLogo event on the
 * flow bus.
 */
package com.youth.mine.view.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.common.album.AlbumMedia
import com.android.common.album.AlbumSelector
import com.android.common.style.action.ImagePicker
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.dialog.AvatarSelectDialog
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchLifecycleOwnerDefault
import com.android.net.scope.runIo
import com.android.oss.upload.bean.OssUpData
import com.android.oss.upload.task.OssUpload
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.mine.R
import com.youth.mine.data.model.ScanLoginInfo
import com.youth.mine.event.PathLogo
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import com.youth.user.datasource.response.YouthUserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class EditUserDataActivity : BaseToolbarActivity(), ImagePicker {

    /**
     * Loaded in initView and nulled in onDestroy; while it is null, updateAvatar skips the local
     * save but still sends the request.
     */
    var userInfo: YouthUserInfo? = null

    /**
     * Starts as the "userLogo" extra and is replaced by the uploaded URL before the server
     * confirms it; the preview reads it.
     */
    var avatarUrl: String? = null

    override fun setContentLayoutId(): Int {
        return R.layout.mine_activity_edit_user_data
    }

    override fun initView() {
        super.initView()
        setTitle("编辑资料")
        userInfo = UserDataSourceImpl.getUserInfo()
        avatarUrl = intent.getStringExtra("userLogo")
        // The resize parameter is only for this thumbnail; the preview uses the raw avatarUrl.
        val resizeUrl = avatarUrl?.appendResizeParam()
        findViewById<ImageView?>(R.id.ivUserAvatar)?.loadImage(resizeUrl)

        intent.getStringExtra("userName")?.let {
            findViewById<TextView?>(R.id.tvUserName)?.text = it
        }
        findViewById<ImageView?>(R.id.ivUserAvatar)?.setOnClickListener { showAvatarPreview(this@EditUserDataActivity, it) }
        findViewById<ImageView?>(R.id.ivUserAvatarCamera)?.setOnClickListener { onCameraClick(this@EditUserDataActivity, it) }
    }

    override fun onDestroy() {
        // Posts only after an upload attempt: uploadPath is set as soon as the file exists, even
        // if the upload later fails, while newAvatarUrl is set only once a URL is returned.
        if (uploadPath.isNotEmpty() || newAvatarUrl.isNotEmpty()) {
            val event = PathLogo(uploadPath, newAvatarUrl)
            FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(PathLogo::class.java.name, event, 0L)
        }
        userInfo = null
        super.onDestroy()
    }

    fun openPhoto() {
        AvatarSelectDialog().also { dialog ->
            dialog.cameraCallback = { getImage(onlyCamera = true, ::uploadImgAndUpdateAvatar) }
            dialog.photoCallback = { getImage(onlyCamera = false, ::uploadImgAndUpdateAvatar) }
        }.showInActivity(this@EditUserDataActivity)
    }

    /**
     * If the router does not return an AlbumSelector, nothing happens. Only the first picked item
     * is used, and a null or blank path never reaches resultCallback.
     */
    override fun getImage(onlyCamera: Boolean, resultCallback: (String) -> Unit) {
        (Router.router_Service_LAMBDA.invoke("", AlbumSelector::class.java) as? AlbumSelector)?.selector(context, Bundle().apply {
            if (onlyCamera) {
                putBoolean("onlyCamera", true)
            }
            putBoolean("isCircleCut", true)
            putInt("choiceType", 1)
        }) { list ->
            list?.getOrNull(0)?.let(::getPath)?.takeIf { it.isNotBlank() }
                ?.let(resultCallback)
        }
    }

    /**
     * Prefers the compressed file and falls back to realPath when compressPath is null or empty.
     * Sizes are logged in whole KB: 2047 bytes gives 1.
     */
    private fun getPath(info: AlbumMedia): String? {
        val realPath = info.realPath
        val compressPath = info.compressPath
        if (!realPath.isNullOrBlank() && !compressPath.isNullOrBlank()) {
            val realPathSize = java.io.File(realPath).length() / 1024
            val compressPathSize = java.io.File(compressPath).length() / 1024
            Logger.log("getRealPath size=$realPathSize realPath=$realPath")
            Logger.log("getCompressPath size=$compressPathSize compressPath=$compressPath")
        }
        return if (compressPath.isNullOrEmpty()) {
            realPath
        } else {
            compressPath
        }
    }

    /**
     * Cleared at the start of each upload and set to the local file. After the server accepts the
     * new URL, the avatar view is loaded from this file.
     */
    var uploadPath = ""

    var newAvatarUrl: String = ""

    private fun uploadImgAndUpdateAvatar(path: String) {
        // Clearing first means a missing file leaves no stale path for onDestroy.
        uploadPath = ""
        val file = java.io.File(path)
        if (!file.exists()) {
            return
        }
        Logger.log("uploadImgAndUpdateAvatar path $path length ${file.length()}")
        uploadPath = path
        // Written inside onEach and read in onCompletion. If several state-1 items arrive, the
        // last URL wins.
        var imgUrl = ""
        (Router.router_Service_LAMBDA.invoke("", OssUpload::class.java) as? OssUpload)
            ?.uploadImg(OssUpData(path).apply { tag = path })?.also {
                // The dialog is shown only when an uploader was found and returned a flow.
                showDialog("上传中")
            }?.onEach {
                // State 1 carries the final URL and -1 a failure; any other state is logged as
                // progress.
                when (it.state) {
                    1 -> {
                        Logger.logTag("PutObject", "上传成功 state=${it.state} url=${it.url}")
                        imgUrl = it.url
                    }
                    -1 -> {
                        toast("上传失败")
                        Logger.logTag("PutObject", "上传失败 state=${it.state} msg=${it.msg}")
                    }
                    else -> {
                        Logger.logTagDetail(
                            "PutObject",
                            "onEach state=${it.state} currentSize=${it.currentSize}"
                        )
                    }
                }
            }?.onCompletion {
                // Runs when the flow ends, normally or with an exception. Without a URL, the
                // dialog is hidden here; otherwise it stays open until updateAvatar's request
                // returns.
                if (imgUrl.isEmpty()) {
                    toast("上传失败，请重试")
                    hideDialog()
                } else {
                    updateAvatar(imgUrl)
                }
            }?.catch { cause ->
                Logger.logTag("PutObject", "catch=$cause ")
                toast("上传失败，请重试 $cause")
                hideDialog()
            }?.launchIn(lifecycleScope)
    }

    private fun updateAvatar(url: String) {
        this@EditUserDataActivity.avatarUrl = url
        this@EditUserDataActivity.newAvatarUrl = url
        launchLifecycleOwnerDefault {
            runIo {
                // Returning null from runIo skips saving when no user info is cached.
                val info = userInfo ?: return@runIo null
                info.userLogo = url
                UserDataSourceImpl.saveYouthUserInfo(
                    info,
                    true,
                    userInfo?.orgInfoList?.getOrNull(0)?.orgId
                )
            }
            // Posts the new URL as "userLogo", and await suspends until the response arrives.
            val response = with(NetManner) {
                getFromNetBaseWithPost<ScanLoginInfo>(
                    "/user/userModify/editUserLogo",
                    HashMap<String, Any>().apply { put("userLogo", url) }
                )
            }.await()
            hideDialog()
            // On success, the view shows the local uploaded file rather than downloading the
            // remote URL.
            if (response.data?.result == true) {
                findViewById<ImageView?>(R.id.ivUserAvatar)?.loadImage(java.io.File(uploadPath))
            } else {
                toast("上传失败 ${response.message}")
            }
        }
    }

    private fun showAvatarPreview(activity: EditUserDataActivity, v: android.view.View) {
        // The preview receives avatarUrl, which after a successful upload is the new remote URL.
        net.lanrorel.mojito.api.PhotoPreview.preview(activity.context, v, Bundle().apply {
            putString("image", activity.avatarUrl)
        })
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onCameraClick(activity: EditUserDataActivity, v: android.view.View) {
        // The click is recorded for analytics after the picker dialog is opened.
        activity.openPhoto()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
