/*
 * A base share screen that puts a subclass layout into the container of a fixed layout and wires
 * the bottom icons to save or share a bitmap the subclass builds on demand. Each click calls
 * setShareBitmap again inside a lifecycle-bound coroutine. Sharing hands the bitmap and a platform
 * key to the routed IShareAction. Saving first requests permissions, then writes a PNG to the
 * gallery. Activity results are forwarded to the same routed service, and shareBitmap is recycled
 * on destroy.
 */
package com.android.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.CallSuper
import com.android.api.IShareAction
import com.android.common.style.action.EventTypeProvider
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.utils.BitmapUtils
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.lifecycleScope
import com.android.common.utils.scope.withMain
import com.youth.lib_permission.permission.requestAllPermissions
import com.youth.routercore.Router

/**
 *    Des     :  底部布局固定,中间布局可定制，底部有分享动作
 */
abstract class BaseShareActivity : BaseToolbarActivity(), EventTypeProvider {

    override fun setContentLayoutId() = R.layout.base_activity_share

    /**
     * Nothing in this class assigns it; it is only recycled and cleared in onDestroy, so a
     * subclass stores its bitmap here if it should be released then.
     */
    var shareBitmap: Bitmap? = null

    abstract fun setContentLayout(): Int

    /**
     * Called on every save or share click, with no caching. A null result shows a toast when
     * sharing and silently ends a save.
     */
    abstract suspend fun setShareBitmap(): Bitmap?

    @CallSuper
    override fun initView() {
        super.initView()
        // Passing the container as root attaches the subclass layout to it right away.
        LayoutInflater.from(this).inflate(
            setContentLayout(), findViewById<FrameLayout>(R.id.container)
        )
        title = "分享海报"
        // Each lookup uses ?. so a missing icon simply gets no listener.
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_share_save)?.setOnClickListener {
            statisticsAction("save")
            saveImageToLocal()
        }
        findViewById<ImageView>(R.id.iv_share_wechat)?.setOnClickListener {
            statisticsAction("ACTION_SHARE_WeiXin")
            shareImg("ACTION_SHARE_WeiXin")
        }
        findViewById<ImageView>(R.id.iv_share_wechat_friend)?.setOnClickListener {
            statisticsAction("ACTION_SHARE_WEI_XIN_CIRCLE")
            shareImg("ACTION_SHARE_WEI_XIN_CIRCLE")
        }
        findViewById<ImageView>(R.id.iv_share_wechat_bus)?.setOnClickListener {
            statisticsAction("ACTION_SHARE_WX_WORK")
            shareImg("ACTION_SHARE_WX_WORK")
        }
    }

    private fun shareImg(action: String?) {
        if (action.isNullOrEmpty()) return
        // Maps the action key to a platform pair. Any other key yields null and nothing is shared;
        // "ACTION_SHARE_DINGTALK" is mapped, but no icon here sends it.
        val type = when (action) {
            "ACTION_SHARE_WX_WORK" -> "type" to "work"
            "ACTION_SHARE_WeiXin" -> "type" to "wechat"
            "ACTION_SHARE_WEI_XIN_CIRCLE" -> "type" to "moment"
            "ACTION_SHARE_DINGTALK" -> "type" to "ding"
            else -> null
        }
        type?.let { platFrom ->
            lifecycleScope {
                val bitmap = withMain { setShareBitmap() }
                // A recycled bitmap can't be drawn, so it is treated like an empty result.
                if (bitmap != null && !bitmap.isRecycled) {
                    Router.create<IShareAction>()?.addPlatform(this@BaseShareActivity) {
                        setShowDialog(false)
                        setPlatforms(platFrom)
                        setExtraParams(hashMapOf<String, Any?>().apply {
                            put("img", bitmap)
                        })
                        setListener({ e, s, result ->
                            Logger.i("shareAction:e=$e s=$s result=${result}")
                            // Only a result of -1 shows the message s; other results are just
                            // logged.
                            if (result == -1) {
                                toast(s)
                            }
                        }, {}, { toast(it) }, {})
                    }?.share()
                } else {
                    toast("分享内容为空")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also handed to the routed share service after the base class
        // sees it.
        Router.create<IShareAction>()?.onActivityResult(this, requestCode, resultCode, data)
    }


    override fun onDestroy() {
        // Recycled before super.onDestroy so the pixel memory is released with the screen.
        shareBitmap?.recycle()
        shareBitmap = null;
        super.onDestroy()
    }

    /**
     * 保存图片到本地
     * 申请权限----》保存
     */
    private fun saveImageToLocal() {
        val rxPermission = Context::requestAllPermissions
        rxPermission.invoke(this) { _, granted ->
            if (granted) {
                lifecycleScope {
                    // A null bitmap ends the save with no toast.
                    val bm = setShareBitmap() ?: return@lifecycleScope
                    // Saved as PNG at quality 100; a null or missing file counts as a failure.
                    val file = BitmapUtils.saveBitmapToGallery(this@BaseShareActivity, bm, Bitmap.CompressFormat.PNG, 100, false)
                    if (file?.exists() == true) {
                        toast("保存成功")
                    } else {
                        toast("保存失败，请重试")
                    }
                }
            } else {
                toast("保存失败,读写权限缺少")
            }
        }
    }

    //统计点击分享的方式
    private fun statisticsAction(action: String) {
    }

}
