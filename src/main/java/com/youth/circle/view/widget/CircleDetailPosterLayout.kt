/*
 * Builds a share poster for a circle post. bindPoster sets the snapshot bitmap, fills the user
 * header and the stats, and attaches a QR code. After 100 ms it runs checkScrollable to show or
 * hide the scroll hint. The QR bitmap is kept in qrCodeBitmap and reused across binds until
 * detaching recycles it. Child views are reached through findCachedView, the same id-keyed memo
 * the other widgets use.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.constant.circleDetailUrl
import com.android.common.qrcode.QrCodeGenerator
import com.android.common.utils.date.formatMinuteFromMillis
import com.android.common.utils.formatCountCapped
import com.hjq.shape.layout.ShapeLinearLayout
import com.youth.circle.CircleTypeUtil
import com.youth.circle.R
import com.youth.circle.model.data.CircleInfo
import com.youth.user.api.UserDataSourceImpl
import kotlin.jvm.JvmOverloads

class CircleDetailPosterLayout @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {
    private val viewCache = mutableMapOf<Int, View>()
    
    /**
     * Owned by this view; it is recycled and set to null in onDetachedFromWindow.
     */
    private var qrCodeBitmap: Bitmap? = null
    private var shareUrl: String = ""
    
    init {
        LayoutInflater.from(context).inflate(R.layout.circle_layout_circle_detail_poster, this)
    }
    
    /**
     * Heights are 0 before layout, which is why bindPoster delays this call. Example: content 1800
     * and viewport 1200 counts as scrollable, so the tip shows at the top and hides once scrollY
     * leaves 0. Below API 23, a scrollable poster leaves the tip as it was.
     */
    fun checkScrollable() {
        val scrollContentHeight = (findCachedView(R.id.clScrollContent) as ConstraintLayout).height
        val scrollViewportHeight = (findCachedView(R.id.scrollviewImage) as ScrollView).height
        // 判断 scrollview 子元素的高度是不是大于 scrollview 视口的高度(即可否可以滚动)
        if (scrollContentHeight > scrollViewportHeight) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (findCachedView(R.id.scrollviewImage) as ScrollView).setOnScrollChangeListener(
                    View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        setScrollTipHidden(scrollY != 0)
                    })
                // 示可以滚动
                setScrollTipHidden(false)
            }
        } else {
            // 展示不可滚动
            setScrollTipHidden(true)
        }
    }
    
    fun buildQrCode(articleId: String?, orgId: String?, type: String?) {
        // The condition is true when the bitmap is null or recycled, so the bitmap is regenerated
        // only then. Otherwise the existing bitmap and its earlier URL are reused, even if the
        // arguments differ.
        if (qrCodeBitmap?.isRecycled != false) {
            shareUrl = circleDetailUrl
            articleId?.let {
                // Example: articleId a1, orgId o2 and type 3 give circleDetailUrl followed by
                // ?articleId=a1&orgId=o2&type=3.
                shareUrl += "?articleId=$it"
            }
            orgId?.let {
                shareUrl += "&orgId=$it"
            }
            type?.let {
                shareUrl += "&type=$it"
            }
            
            // The QR image is rendered at 500 by 500 pixels.
            qrCodeBitmap = QrCodeGenerator.createQrBitmapWithLogo(shareUrl,500,500)
            
        }
        
        (findCachedView(R.id.ivQrCode) as ImageView).setImageBitmap(qrCodeBitmap)
    }
    
    fun setScrollTipHidden(hidden: Boolean) {
        // isShown is false when the tip or any ancestor is not visible, so a request to hide an
        // already hidden tip returns early.
        if (hidden && !(findCachedView(R.id.tv_scroll_tip) as ShapeLinearLayout).isShown) {
            return
        }
        
        (findCachedView(R.id.tv_scroll_tip) as ShapeLinearLayout).visibility = if (hidden) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
    
    fun bindPoster(circleSnap: Bitmap, circleItem: CircleInfo) {
        (findCachedView(R.id.ivSnap) as ImageView).setImageBitmap(circleSnap)
        val typeName = CircleTypeUtil.typeName(circleItem.circleItemType)
        // The match is case-sensitive. like_card types skip binding the user header and hide it.
        val type = if (typeName.contains("like_card",false)) {
            View.GONE
        } else {
            (findCachedView(R.id.poster_user) as CircleUserView).adjustLayoutSizes()
            // This mutates the caller's CircleInfo before binding, so the change stays on that
            // object after the poster is built.
            circleItem.fromCircleType = "6"
            (findCachedView(R.id.poster_user) as CircleUserView).bindCircleInfo(circleItem)
            (findCachedView(R.id.poster_user) as CircleUserView).updateRecommendVisibility(false)
            View.VISIBLE
        }
        (findCachedView(R.id.poster_user) as CircleUserView).visibility = type
        bindStats(circleItem)
        buildQrCode(circleItem.articleId, UserDataSourceImpl.getCurOrgId(), circleItem.type)
        
        // Waits for layout so checkScrollable reads real heights instead of 0.
        postDelayed({
            checkScrollable()
        }, 100)
    }
    
    fun bindStats(info: CircleInfo) {
        (findCachedView(R.id.tv_send_num) as TextView?)?.text = "发布于" + info.pubTime.formatMinuteFromMillis()
        (findCachedView(R.id.tv_commit_num) as TextView?)?.text = info.commentArticleCount.formatCountCapped()
        // The like count shown is taken from collectArticleCount.
        val likeCount = info.collectArticleCount
        (findCachedView(R.id.tv_like_num) as TextView).text = likeCount.formatCountCapped()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (findCachedView(R.id.ivQrCode) as ImageView?)?.setImageDrawable(null)
        qrCodeBitmap?.recycle()
        qrCodeBitmap = null
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
