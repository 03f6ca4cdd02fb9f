/*
 * Shows a shareable image inside a scrollable card, then lets the user save that card to the
 * gallery or hand it to a share service for a chosen platform. A caller first invokes show with a
 * type, which resets the view, sets the title and attaches the click listeners. It then calls
 * setShareBitmap, which places the content, scales the card, loads the QR code and, 100 ms later,
 * decides whether the scroll tip appears. Saving and sharing both capture the card container
 * through getShareImage, which caches the result in shareImage. New content clears that cache, and
 * detaching from the window recycles it. Share requests run in a view coroutine scope and close
 * the waiting dialog from the share listener's result.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import com.android.api.IShareAction
import com.android.common.qrcode.QrCodeGenerator
import com.android.common.style.action.DialogAction
import com.android.common.style.action.ToastAction
import com.android.common.style.ext.hideView
import com.android.common.style.ext.resetView
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.utils.BitmapUtils
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.viewScope
import com.android.common.utils.scope.withMain
import com.youth.circle.R
import com.youth.lib_permission.permission.requestAllPermissions
import com.youth.routercore.Router
import kotlinx.android.synthetic.main.layout_share_circle.view.*

class ShareCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ToastAction, DialogAction {

    // Picks the title: "1", "2" and "3" map to card, short image and long image, and any other
    // value gives an empty title.
    var shareType: String? = null
    // Cached capture of clContainer, reused by save and share until setShareBitmap clears it or
    // the view detaches.
    private var shareImage: Bitmap? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_share_circle, this, true)
        isVisible = false
    }

    // Returns the cached capture unless it has been recycled; otherwise it renders clContainer
    // again on a white background, and the result can still be null.
    private fun getShareImage(): Bitmap? {
        shareImage?.let {
            if (!it.isRecycled) return it
        }
        shareImage = null
        shareImage =
            BitmapUtils.viewToBitmap(clContainer, Color.WHITE)
        return shareImage
    }

    // Runs on every show, so each button's listener is replaced rather than added again; every
    // button records its click through trackClick before acting.
    fun initListeners() {
        toolbar?.setOnTitleBarListener(ShareCircleTitleBarListener(this))

        //保存
        iv_save?.setOnClickListener { trackClick("save"); saveImageToLocal() }

        //微信
        iv_wechat?.setOnClickListener { trackClick("ACTION_SHARE_WeiXin");shareByPlatform("ACTION_SHARE_WeiXin") }

        //微信朋友圈
        iv_wechat_friend?.setOnClickListener { trackClick("ACTION_SHARE_WEI_XIN_CIRCLE");shareByPlatform("ACTION_SHARE_WEI_XIN_CIRCLE") }

        //微信客户朋友圈
        iv_wechat_bus?.setOnClickListener { trackClick("ACTION_SHARE_WX_WORK");shareByPlatform("ACTION_SHARE_WX_WORK") }
    }

    fun updateTitle() {
        toolbar?.setTitle(
            when (shareType) {
                "1" -> "分享卡片"
                "2" -> "分享短图"
                "3" -> "分享长图"
                else -> ""
            }
        )
    }

    /**
     * 显示
     */
    fun show(shareType: String) {
        resetView()
        this.shareType = shareType
        updateTitle()
        initListeners()
        // Scrolls back to the top so a reused view does not open partway down an image from an
        // earlier showing.
        scrollviewImage?.scrollTo(0, 0)
    }

    /**
     * 保存至相册
     */
    fun saveImageToLocal() {
        val activity = context
        // Nothing is saved until setShareBitmap has made the card visible, and isShown also
        // requires every ancestor to be visible.
        if (!share_image_main.isShown) {
            return
        }
        // If permission is refused, only a toast is shown; if it is granted, the capture is
        // written as a PNG at quality 100, and success is judged by whether the returned file
        // exists.
        activity?.requestAllPermissions { _: List<String>?, allGranted: Boolean ->
            if (allGranted.not()) {
                toast("保存失败,读写权限缺少")
                return@requestAllPermissions
            }
            val shareImage = getShareImage() ?: return@requestAllPermissions
            val file = BitmapUtils.saveBitmapToGallery(activity, shareImage, Bitmap.CompressFormat.PNG, 100, false)
            if (file?.exists() == true) {
                toast("保存成功")
            } else {
                toast("保存失败，请重试")
            }
        }
    }

    /**
     * 分享渠道
     */
    fun shareByPlatform(shareId: String?) {
        val activity = context
        if (activity == null || !share_image_main.isShown) {
            return
        }
        if (shareId.isNullOrEmpty()) {
            return
        }
        // Maps each share action id to the ("type", value) pair the share service takes, so
        // "ACTION_SHARE_WX_WORK" becomes ("type", "work"); an unknown id gives null and returns
        // before any dialog opens.
        val palette = when (shareId) {
            "ACTION_SHARE_WeiXin" -> {
                Pair("type", "wechat")
            }
            "ACTION_SHARE_WEI_XIN_CIRCLE" -> {
                Pair("type", "moment")
            }
            "ACTION_SHARE_WX_WORK" -> {
                Pair("type", "work")
            }
            else -> null
        }
        if (palette == null) return
        // The dialog opens before the coroutine starts, so the exit paths inside it call
        // hideDialog.
        activity.showDialog("请稍后")
        viewScope {
            // The capture is taken on the main thread because it draws the view hierarchy.
            val shareImage = withMain {
                getShareImage()
            }
            if (null == shareImage || shareImage.isRecycled) {
                toast("分享内容为空")
                hideDialog(activity)
                return@viewScope
            }
            // The service is looked up through the router with an empty path and cast to
            // IShareAction; if the cast fails, shareAction is null and share is skipped.
            val shareService = Router.router_Service_LAMBDA.invoke("", IShareAction::class.java) as? IShareAction
            val shareAction = shareService?.addPlatform(activity) {
                // The service's own dialog is turned off because this view already shows one.
                setShowDialog(false)
                setPlatforms(palette)
                setExtraParams(hashMapOf<String, Any?>("img" to shareImage))
                // The waiting dialog is closed when the result is 1 or -1; a result of -1 also
                // shows the message.
                setListener({ error, message, result ->
                    Logger.log("shareAction:e=$error s=$message result=$result")
                    when (result) {
                        -1 -> {
                            toast(message)
                            hideDialog(activity)
                        }
                        1 -> {
                            hideDialog(activity)
                        }
                    }
                }, null, {
                    // Messages passed to this callback are only shown as a toast.
                    toast(it)
                }, {
                })
            }
            shareAction?.share()

        }
    }

    fun trackClick(value: String) {
    }

    /**
     * 内容
     */
    fun setShareBitmap(shareBitmap: Bitmap?) {
        // The loading label is hidden even when the bitmap is null, and a null bitmap leaves the
        // card hidden.
        tv_loading?.setVisibilityIfChanged(View.GONE)
        if (null != shareBitmap) {
            share_image_main.visibility = View.VISIBLE
            ivRunInfoImg.setImageBitmap(shareBitmap)
            // Drops the cached capture without recycling it, so the next save or share renders the
            // new content.
            shareImage = null
            share_image_main.scaleX = 0.9f
            share_image_main.scaleY = 0.9f
            loadQrCode()

            // The delay lets layout measure the new image before checkScrollable compares heights.
            postDelayed({
                checkScrollable()
            }, 100)
        }
    }

    // Recycles the cached capture; a later getShareImage call renders a fresh one.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shareImage?.recycle()
        shareImage = null
    }

    fun checkScrollable() {
        // When the image is taller than the scroll view, the tip stays visible until the user
        // scrolls away from the top. Scroll change listeners need API 23, so on older versions the
        // tip is left as it is.
        if (ivRunInfoImg.height > scrollviewImage.height) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollviewImage.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    setScrollTipHidden(scrollY != 0)
                }
                setScrollTipHidden(false)
            }
        } else {
            setScrollTipHidden(true)
        }
    }

    /**
     * 关闭显示
     */
    fun dismiss() {
        hideView()
        // Also closes any waiting dialog left open by a share.
        hideDialog(context)
    }

    /**
     * 二维码
     */
    fun loadQrCode() {
        val ctx = context ?: return
        val logo =
            ContextCompat.getDrawable(ctx, com.android.base.R.mipmap.ic_splash_icon)?.toBitmap()
        // Builds a 500 by 500 pixel QR code with the splash icon as its logo; a missing icon
        // passes a null logo.
        val qrCodeBitmap =
            QrCodeGenerator.createQrBitmapWithLogo("http://share.example", 500, 500, logo)
        run_logo_qrcode.setImageBitmap(qrCodeBitmap)
    }

    companion object {
        /** The back arrow of the title bar ([ShareCircleTitleBarListener]) closes the view. */
        @JvmStatic
        fun onTitleBarLeftClick(shareCircleView: ShareCircleView, view: View) = shareCircleView.dismiss()
    }

    /**
     * 上下滑动提示是否隐藏
     */
    fun setScrollTipHidden(hidden: Boolean) {
        // A tip that is already not shown is left alone. Otherwise INVISIBLE hides it while
        // keeping its layout space.
        if (hidden && tv_scroll_tip.isShown.not()) {
            return
        }
        tv_scroll_tip.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }
}
