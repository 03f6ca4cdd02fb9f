/*
 * Handles liking and unliking a circle post from a view. likeOrUnLike reads the post's current
 * like flag and sends either a collect or a cancelCollect POST. On success it changes the shared
 * CircleInfo in place, broadcasts an EventCircle through the flow bus, and redraws the icon and
 * count with setLikeNum. Implementers supply the image and count views and may keep the launched
 * scopes. updateCircleInRecycler redraws a visible list row whose commit view is tagged with the
 * same CircleInfo.
 */
package com.youth.circle.action

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.android.common.style.ext.playCommonLikeAnimation
import com.android.common.style.ext.playWelfareLikeAnimation
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.formatCountCapped
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchViewDefault
import com.example.lib_circle_post.R
import com.youth.circle.model.data.ActionResult
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.widget.CircleCommitView
import com.youth.circle.view.widget.post.AbstractCirclePost
import kotlinx.coroutines.CoroutineScope

/**
 *点赞 收藏  点赞状态下的处理
 */
interface LikeStatusAction : CircleInfoHolder {

    /**
     * Receives the scope that launchViewDefault returns for a collect request; this default
     * discards it, and setCancelJob does the same for cancel requests.
     */
    fun setCollectJob(job: CoroutineScope) {
    }

    fun setCancelJob(job: CoroutineScope) {
    }

    /**
     * Returning null here makes setLikeNum do nothing, leaves the event hash unset and skips the
     * like animation.
     */
    fun getImageView(): ImageView? = null

    fun getLikeNumView(): TextView? = null

    fun initLikeTrack() {
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "Q0001", "帖子点赞数", "其他")
    }

    /**
     * Both views must be present or nothing is updated; a null isCollectLike is drawn as not
     * liked.
     */
    fun setLikeNum(circleInfo: CircleInfo) {
        val imageView = getImageView() ?: return
        val likeNumView = getLikeNumView() ?: return
        likeNumView.text = circleInfo.collectArticleCount.formatCountCapped()
        val context: Context = likeNumView.context
        if (circleInfo.isCollectLike == true) {
            imageView.setImageResource(likedImageResource())
            likeNumView.setTextColor(collectLikeColor(context))
        } else {
            imageView.setImageResource(unlikeImageResource())
            likeNumView.setTextColor(unCollectLikeColor(context))
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun View.likeOrUnLike(isCommonLike: Boolean = true) {
        val circleInfo = getCircleInfo()
        if (circleInfo != null) {
            val articleId = circleInfo.articleId ?: return
            val orgId = circleInfo.userInfo?.orgId
            // The count is read before the request is launched, so the new value comes from this
            // snapshot: with 5 a cancel stores 4 and a collect stores 6.
            val collectArticleCount = circleInfo.collectArticleCount
            if (circleInfo.isCollectLike == true) {
                setCancelJob(launchViewDefault(this) {
                    val map = hashMapOf<String, Any?>(
                        "businessType" to "1",
                        "businessId" to articleId
                    )
                    // likeOrgId is added only when the author's orgId is not null or blank.
                    if (!orgId.isNullOrBlank()) map["likeOrgId"] = orgId
                    val response: YzResponse<ActionResult> = with(NetManner) {
                        postFromNetBase<ActionResult>("/app/circleCollect/cancelCollect", map)
                    }.await()
                    // Only an explicit true counts as success; false or missing data shows the
                    // server message, and the CircleInfo is left unchanged.
                    val result = response.data?.result
                    if (result == true) {
                        circleInfo.isCollectLike = false
                        // Stops the count going below zero: with a snapshot of 0 the flag becomes
                        // false but the count stays 0.
                        if ((collectArticleCount - 1) >= 0)
                            circleInfo.collectArticleCount = collectArticleCount - 1
                        postCircleEvent(circleInfo)
                        setLikeNum(circleInfo)
                    } else toast(response.message)
                })
            } else {
                setCollectJob(launchViewDefault(this) {
                    val map = hashMapOf<String, Any?>(
                        "businessType" to "1",
                        "businessId" to articleId
                    )
                    if (!orgId.isNullOrBlank()) map["likeOrgId"] = orgId
                    val response: YzResponse<ActionResult> = with(NetManner) {
                        postFromNetBase<ActionResult>("/app/circleCollect/collect", map)
                    }.await()
                    val result = response.data?.result
                    if (result == true) {
                        circleInfo.isCollectLike = true
                        circleInfo.collectArticleCount = collectArticleCount + 1
                        postCircleEvent(circleInfo)
                        setLikeNum(circleInfo)
                        // The animation plays only after a successful collect, and only when the
                        // image view is a LottieAnimationView; isCommonLike chooses which
                        // animation.
                        val imageView = getImageView() ?: return@launchViewDefault
                        if (imageView is LottieAnimationView) {
                            if (isCommonLike) {
                                imageView.playCommonLikeAnimation()
                            } else {
                                imageView.playWelfareLikeAnimation()
                            }
                        }
                    } else toast(response.message)
                })
            }
            // Runs once for each call that has an articleId, straight after the request is
            // launched, so it is tracked whether or not the server accepts.
            initLikeTrack()
        }
    }

    /**
     * These four methods can be overridden to restyle the like state, and both setLikeNum and
     * updateLikeView use them.
     */
    fun likedImageResource(): Int {
        return com.android.common.style.R.drawable.ic_like_love_sel
    }

    fun unlikeImageResource(): Int {
        return com.android.common.style.R.drawable.ic_like_love
    }

    fun collectLikeColor(context: Context): Int {
        return ContextCompat.getColor(
            context,
            com.android.base.R.color.colorPrimaryDark
        )
    }

    fun unCollectLikeColor(context: Context): Int {
        return ContextCompat.getColor(context, com.android.base.R.color.black)
    }

    // 更新Recyclerview 帖子点赞信息
    fun RecyclerView.updateCircleInRecycler(circle: CircleInfo, position: Int) {
        // Only children currently attached to the RecyclerView are checked, so posts scrolled off
        // screen are not redrawn here.
        val childCount = childCount
        if (childCount <= 0) return
        for (i in 0 until childCount) {
            val realChild = getChildAt(i)
            if (realChild is AbstractCirclePost) {
                val circleCommitView = realChild.findViewById<CircleCommitView>(R.id.circle_commit_view)
                // A match needs the commit view's tag to equal the given CircleInfo; only the
                // first match is redrawn, then the method returns.
                if (circleCommitView != null && circleCommitView.tag == circle) {
                    Logger.d(
                        "findCommitCircle articleId: ${circle.articleId} " +
                                "tag: ${circleCommitView.tag}  position: $i count: ${circle.commentArticleCount}"
                    )
                    updateLikeView(
                        circleCommitView.findViewWithTag("iv_like"),
                        circleCommitView.findViewWithTag("tv_like_num"),
                        circle
                    )
                    return
                }
            }
        }
    }

    /**
     * Works like setLikeNum but on views passed in by the caller instead of the implementer's own
     * views.
     */
    private fun updateLikeView(iv: ImageView, tv: TextView, circleInfo: CircleInfo) {
        tv.text = circleInfo.collectArticleCount.formatCountCapped()
        val context = tv.context
        if (circleInfo.isCollectLike == true) {
            iv.setImageResource(likedImageResource())
            tv.setTextColor(collectLikeColor(context))
        } else {
            iv.setImageResource(unlikeImageResource())
            tv.setTextColor(unCollectLikeColor(context))
        }
    }

    fun postCircleEvent(circleInfo: CircleInfo): Unit {
        val eventCircle = EventCircle()
        getImageView()?.let {
            // The hash of this implementer's image view goes into the event, so receivers can tell
            // which view sent it.
            eventCircle.hash = it.hashCode()
        }
        // The event carries type "3" together with the post's articleId, new like flag and new
        // count.
        eventCircle.evenType = "3"
        eventCircle.articleId = circleInfo.articleId
        eventCircle.isCollectLike = circleInfo.isCollectLike
        eventCircle.collectArticleCount = circleInfo.collectArticleCount
        // If no EventBusCore view model is found, the event is silently not posted.
        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(EventCircle::class.java.name, eventCircle, 0L)
    }
}
