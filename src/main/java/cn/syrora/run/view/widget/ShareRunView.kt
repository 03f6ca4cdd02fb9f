/*
 * Shows a hidden overlay with a generated run image and lets the user save it or send it to
 * WeChat, Moments or WeChat Work. showShare makes the overlay visible, records the type and key,
 * sets the title and binds the buttons. showShareImage later places the bitmap, scales it and
 * decides whether the scroll hint shows. Saving and sharing both capture clContainer through
 * getShareImage, whose cache is keyed by shareKey stored in the container's tag. Both actions
 * return early unless share_image_main is shown, so showShareImage must first receive a non-null
 * bitmap.
 */
package cn.syrora.run.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.syrora.run.R
import com.android.api.IShareAction
import com.android.common.style.action.DialogAction
import com.android.common.style.action.ToastAction
import com.android.common.style.ext.hide
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.ext.show
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.utils.BitmapUtils
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.viewScope
import com.android.common.utils.scope.withMain
import com.hjq.shape.layout.ShapeLinearLayout
import com.youth.lib_permission.permission.requestAllPermissions
import com.youth.routercore.Router

class ShareRunView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ToastAction,
    DialogAction {

    /**
     * Only "1", "2" and "3" produce a toolbar title; any other value, including null, gives an
     * empty title.
     */
    private var shareType: String? = null // 1:卡片 2:短图 3:长图
    /**
     * Compared with clContainer's tag to decide whether the cached bitmap still matches the
     * content.
     */
    private var shareKey: String? = null
    private var cachedShareBitmap: Bitmap? = null // 缓存的分享图片

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_share_run, this, true)
        // Stays hidden until showShare is called.
        visibility= View.GONE
    }



    fun updateToolbarTitle() {
        findViewById<TitleBar>(R.id.toolbar)?.apply {
            setTitle(
                when (shareType) {
                    "1" -> "分享卡片"
                    "2" -> "分享短图"
                    "3" -> "分享长图"
                    else -> ""
                }
            )
        }
    }

    /**
     * Can be called again for new content; the listeners are rebound each time, and
     * setOnClickListener replaces the old ones rather than adding more.
     */
    fun showShare(shareType: String, shareKey: String?) {
        this.show()
        this.shareType = shareType
        this.shareKey = shareKey
        updateToolbarTitle()
        bindClickListeners()
        // Resets the scroll position so a new image starts at its top.
        findViewById<android.widget.ScrollView>(R.id.scrollviewImage)?.scrollTo(0, 0)

    }

    /** 获取分享图片（带缓存，shareKey变化时重新生成） */
    private fun getShareImage(): Bitmap? {
        val view = findViewById<ConstraintLayout>(R.id.clContainer)
        var bitmap = cachedShareBitmap
        // Captures again when the key changed or the bitmap is missing or recycled. For example,
        // the first call with key "a" sees a null tag and captures; a second call with "a" reuses
        // the bitmap. A null key with a null tag also counts as a match.
        if (shareKey != (view.tag) || bitmap == null || bitmap.isRecycled) {
            // Cleared before capturing, so a capture that throws leaves no stale bitmap in the
            // cache.
            cachedShareBitmap = null
            bitmap = BitmapUtils.captureViewBitmap(view)
            cachedShareBitmap = bitmap
        }
        // Written after the check so the next call compares against the key this bitmap was made
        // for.
        view.tag = shareKey
        return bitmap
    }

    /** 保存图片到本地 */
    fun saveImageToLocal() {
        val ctx = context
        if (findViewById<View>(R.id.share_image_main).isShown.not() || ctx == null) return
        // Saving runs only after permission is granted; a refusal shows a toast and stops.
        ctx.requestAllPermissions { _, granted ->
            if (!granted) {
                toast("保存失败,读写权限缺少")
                return@requestAllPermissions
            }
            // A null capture ends silently, with no toast.
            getShareImage()?.let {
                val file = BitmapUtils.saveBitmapAsJpeg(ctx, it)
                if (file?.exists() == true) {
                    toast("保存成功")
                } else {
                    toast("保存失败，请重试")
                }
            }
        }
    }

    /** 分享到微信/朋友圈/企业微信 */
    fun shareImg(share: String?) {
        val ctx = context
        if (findViewById<View>(R.id.share_image_main).isShown.not() || ctx == null) return
        if (share.isNullOrEmpty()) return
        // Unknown action strings map to null, so nothing happens and no dialog opens.
        val platFrom = when (share) {
            "ACTION_SHARE_WeiXin" -> "type" to "wechat"
            "ACTION_SHARE_WEI_XIN_CIRCLE" -> "type" to "moment"
            "ACTION_SHARE_WX_WORK" -> "type" to "work"
            else -> null // 不支持的分享类型
        }
        platFrom?.let {
            ctx.showDialog("请稍后")
            viewScope {
                // The capture runs on the main thread because drawing a View must happen on the UI
                // thread.
                val combineBitmap = withMain { getShareImage() }
                if (combineBitmap != null && !combineBitmap.isRecycled) {
                    (Router.router_Service_LAMBDA
                        .invoke("", IShareAction::class.java) as? IShareAction)?.apply {
                        addPlatform(ctx) {
                            setShowDialog(false)
                            setPlatforms(platFrom)
                            setExtraParams(hashMapOf<String, Any?>("img" to combineBitmap))
                            setListener(
                                { error, msg, result ->
                                    Logger.log("shareAction:e=$error s=$msg result=$result")
                                    // Only a result of -1 shows the message; other results are
                                    // only logged.
                                    if (result == -1) {
                                        toast(msg)
                                    }
                                },
                                messageListener = { toast(it) },
                                completeListener = {})
                        }?.share()
                    }
                    // Hides the dialog as soon as share() is called, without waiting for the
                    // listener.
                    hideDialog(ctx)
                } else {
                    toast("分享内容为空")
                    hideDialog(ctx)
                }
            }
        }
    }

    /** 展示分享图片 */
    fun showShareImage(bitmap: Bitmap?) {
        findViewById<TextView>(R.id.tv_loading)?.setVisibilityIfChanged(View.GONE)
        if (bitmap != null) {
            findViewById<ConstraintLayout>(R.id.share_image_main).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivRunInfoImg).setImageBitmap(bitmap)
            // Scales the preview to 80% in both directions around its pivot.
            findViewById<ConstraintLayout>(R.id.share_image_main).scaleX = 0.8f
            findViewById<ConstraintLayout>(R.id.share_image_main).scaleY = 0.8f
            // The delay gives layout a chance to run first, so the heights compared in
            // setupScrollListener are measured.
            postDelayed({ setupScrollListener() }, 100)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Recycling also invalidates the cache, and the isRecycled check in getShareImage forces a
        // new capture on the next use.
        cachedShareBitmap?.recycle()
        cachedShareBitmap = null
    }

    private fun setupScrollListener() {
        // A taller image needs scrolling, so the hint shows at the top and hides once scrollY
        // leaves 0. For example, an image 2000 high in a scroll view 1200 high shows the hint.
        if (findViewById<ImageView>(R.id.ivRunInfoImg).height > findViewById<ScrollView>(R.id.scrollviewImage).height) {
            // The scroll-change listener needs API 23; on older versions the hint's visibility is
            // left unchanged here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 图片滚动后隐藏滑动提示
                findViewById<ScrollView>(R.id.scrollviewImage)
                    .setOnScrollChangeListener { _, _, newScrollY, _, _ ->
                        setScrollTipHidden(newScrollY != 0)
                    }
                setScrollTipHidden(false)
            }
        } else {
            setScrollTipHidden(true)
        }
    }

    fun closeShareView() {
        this.hide()
        // Also dismisses a "请稍后" dialog that may still be open from shareImg.
        hideDialog(context)
    }

    fun setScrollTipHidden(hidden: Boolean) {
        // Hiding is skipped when the hint is not shown, which also covers the case where an
        // ancestor is hidden. INVISIBLE keeps the hint's space in the layout.
        if (hidden && findViewById<ShapeLinearLayout>(R.id.tv_scroll_tip).isShown.not()) return
        findViewById<ShapeLinearLayout>(R.id.tv_scroll_tip).visibility =
            if (hidden) View.INVISIBLE else View.VISIBLE
    }

    private fun trackShareEvent(action: String) {
        // 埋点
    }

     fun bindClickListeners() {
        // ToolBar
        findViewById<TitleBar>(R.id.toolbar)?.setOnTitleBarListener(ShareRunTitleBarListener(this))
        // 保存
         findViewById<ImageView>(R.id.iv_save)?.setOnClickListener {
             trackShareEvent("save")
             saveImageToLocal()
         }
        // 微信
         findViewById<ImageView>(R.id.iv_wechat)?.setOnClickListener {
             trackShareEvent("ACTION_SHARE_WeiXin")
             shareImg("ACTION_SHARE_WeiXin")
         }
        // 微信朋友圈
        findViewById<ImageView>(R.id.iv_wechat_friend)?.setOnClickListener {
            trackShareEvent("ACTION_SHARE_WEI_XIN_CIRCLE")
            shareImg("ACTION_SHARE_WEI_XIN_CIRCLE")
        }
        // 企业微信
         findViewById<ImageView>(R.id.iv_wechat_bus)?.setOnClickListener {
             trackShareEvent("ACTION_SHARE_WX_WORK")
             shareImg("ACTION_SHARE_WX_WORK")
         }
    }


    companion object {
        /** The title bar's back: closes the share view. */
        @JvmStatic
        fun onCloseButtonClick(shareRunView: ShareRunView, view: View) = shareRunView.closeShareView()
    }
}
