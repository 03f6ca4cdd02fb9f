/*
 * Shows a circle post's comment count, like icon and like count, and publish time. It also
 * implements LikeStatusAction so like handling can reach the bound post and its like views.
 * bindCircleInfo stores the CircleInfo in the view's own tag, which getCircleInfo reads back
 * later, then fills the texts and calls setLikeNum. Child views are reached through
 * findCachedView, which remembers each findViewById result by id. Coroutine scopes passed to
 * setCollectJob and setCancelJob are held one per slot: a new scope cancels the old one, and
 * detaching from the window cancels both.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.android.common.utils.date.formatRelativeTimeMillis
import com.android.common.utils.formatCountCapped
import com.example.lib_circle_post.R
import com.youth.circle.action.LikeStatusAction
import com.youth.circle.model.data.CircleInfo
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 展示评论和点赞的 UI
 * 评论、点赞、时间
 */
class CircleCommitView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0,
                                                 needCommit: Boolean? = null,
                                                 needLike: Boolean? = null,
                                                 hasFastShare: Boolean? = null)
    : ConstraintLayout(context, attrs, defStyleAttr), LikeStatusAction {
    /**
     * Maps a view id to the child found for it; entries stay until clearViewCache empties the map.
     */
    private val viewCache = mutableMapOf<Int, View>()

    var className: String = "CircleCommitView"
    private var collectJob: CoroutineScope? = null
    private var cancelJob: CoroutineScope? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_circles_commit, this, true)
        
        // Runs after inflation because it looks up children that exist only once the layout is
        // inflated; a null flag leaves that part as the layout defines it.
        applyVisibilityFlags(needCommit, needLike, hasFastShare)

        // The icon and the count both trigger the same like toggle, so tapping either acts the
        // same.
        findCachedView(R.id.iv_like)?.setOnClickListener{ likeOrUnLike() }
        findCachedView(R.id.tv_like_num)?.setOnClickListener{ likeOrUnLike() }

        // These string tags go on the children only; the container's own tag is replaced by the
        // post in bindCircleInfo.
        findCachedView(R.id.iv_like)?.tag = "iv_like"
        findCachedView(R.id.tv_like_num)?.tag = "tv_like_num"
        findCachedView(R.id.tv_commit_num)?.tag = "tv_commit_num"

        // Set after inflation, so any id the XML attributes gave this view is overwritten.
        id = R.id.circle_commit_view
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.cancel()
        cancelJob?.cancel()
    }

    fun bindCircleInfo(circleInfo: CircleInfo) {
        // Replaces any earlier tag, so a recycled row always reports the post it was last bound
        // to.
        tag = circleInfo

        (findCachedView(R.id.tv_commit_num) as TextView?)?.text = circleInfo.commentArticleCount.formatCountCapped()
        (findCachedView(R.id.tv_send_num) as TextView?)?.text = "发布于" + circleInfo.pubTime.formatRelativeTimeMillis()

        setLikeNum(circleInfo)
    }

    /**
     * Only an explicit false hides the comment or like parts, and INVISIBLE keeps their space for
     * the constraints; null or true never makes them visible again. The divider is GONE only for
     * true; false or null shows it.
     */
    fun applyVisibilityFlags(needCommit: Boolean?, needLike: Boolean?, hasFastShare: Boolean?) {
        if (false == needCommit) {
            findCachedView(R.id.tv_commit_num)?.visibility = View.INVISIBLE
            findCachedView(R.id.iv_commit)?.visibility = View.INVISIBLE
        }
        if (false == needLike) {
            findCachedView(R.id.iv_like)?.visibility = View.INVISIBLE
            findCachedView(R.id.tv_like_num)?.visibility = View.INVISIBLE
        }
        if (true == hasFastShare) {
            findCachedView(R.id.dividerLine)!!.visibility = View.GONE
        } else {
            findCachedView(R.id.dividerLine)!!.visibility = View.VISIBLE
        }
    }

    private fun setDeleteView(item: CircleInfo?) {}

    override fun getCircleInfo(): CircleInfo? {
        // The as? cast yields null when no post has been bound yet.
        return tag as? CircleInfo
    }

    override fun getImageView(): ImageView? {
        // The iv_like view must be a LottieAnimationView for this cast to succeed.
        return findCachedView(R.id.iv_like) as LottieAnimationView?
    }

    override fun getLikeNumView(): TextView? {
        return findCachedView(R.id.tv_like_num) as TextView?
    }

    override fun setCancelJob(job: CoroutineScope) {
        // Cancels the previous scope first, so at most one cancel scope is live at a time.
        cancelJob?.cancel()
        cancelJob = job
    }

    override fun setCollectJob(job: CoroutineScope) {
        collectJob?.cancel()
        collectJob = job
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Example: the first call for R.id.iv_like misses the map, calls findViewById and stores
        // the result, and later calls return the stored view. A null result is not stored, so the
        // next call searches again.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
