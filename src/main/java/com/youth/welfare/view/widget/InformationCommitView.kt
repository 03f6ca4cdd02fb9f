/*
 * Provides the comment and like bar for an information item, built as a ConstraintLayout that
 * implements InformationLikeStatusAction. Tapping the like icon or the like count calls the
 * interface's likeOrUnLike, and tapping the comment area runs commitAction. The bound
 * InformationDetailInfo is stored in the view's own tag and returned by getInformation. The like
 * views are exposed through the interface getters. Two coroutine scopes handed in through the
 * setters are cancelled when replaced and when the view detaches.
 */
package com.youth.welfare.view.widget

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
import com.youth.welfare.R
import com.youth.welfare.action.InformationLikeStatusAction
import com.youth.welfare.model.data.InformationDetailInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 牛人圈的评论
 */
class InformationCommitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), InformationLikeStatusAction {



    /**
     * Each field holds at most one scope. The setters cancel the old scope before storing a new
     * one.
     */
    private var cancelJob: CoroutineScope? = null
    private var collectJob: CoroutineScope? = null
    /**
     * Run when the comment area is tapped. If it is null, the tap does nothing.
     */
    var commitAction: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(com.example.lib_circle_post.R.layout.item_circles_commit, this, true)
        // The icon and the count share one handler, so tapping either one toggles the like.
        findViewById<LottieAnimationView>(R.id.iv_like)?.setOnClickListener {
            likeOrUnLike()
        }
        findViewById<TextView>(R.id.tv_like_num)?.setOnClickListener {
            likeOrUnLike()
        }
        findViewById<View>(R.id.v_commit)?.setOnClickListener {
            commitAction?.invoke()
        }
        // These child tags are plain strings. The view's own tag is kept for the
        // InformationDetailInfo.
        findViewById<LottieAnimationView>(R.id.iv_like)?.tag = "iv_like"
        findViewById<TextView>(R.id.tv_like_num)?.tag = "tv_like_num"
        findViewById<TextView>(R.id.tv_commit_num)?.tag = "tv_commit_num"
    }

    fun setCommentNum(text: String?) {
        findViewById<TextView>(R.id.tv_commit_num)?.text = text
    }

    /**
     * Returns null before bindInformation is called, or if the tag holds some other type.
     */
    override fun getInformation(): InformationDetailInfo? {
        return tag as? InformationDetailInfo
    }

    override fun getImageView(): ImageView? {
        return findViewById<LottieAnimationView>(R.id.iv_like)
    }

    override fun getLikeNumView(): TextView? {
        return findViewById<TextView>(R.id.tv_like_num)
    }


    /**
     * Cancels both scopes so their work stops with the view. The fields keep the cancelled scopes
     * until they are replaced.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.cancel()
        cancelJob?.cancel()
    }

    override fun setCollectJob(job: CoroutineScope) {
        collectJob?.cancel()
        collectJob = job
    }

    override fun setCancelJob(job: CoroutineScope) {
        cancelJob?.cancel()
        cancelJob = job
    }

    /**
     * The tag is set first so that getInformation already returns info when setLikeNum runs below.
     * A null commentNum clears the comment count text.
     */
    fun bindInformation(info: InformationDetailInfo) {
        setTag(info)
        findViewById<TextView>(R.id.tv_commit_num)?.text = info.commentNum?.formatCountCapped()
        findViewById<TextView>(R.id.tv_send_num)?.text = info.creTime.formatRelativeTimeMillis()
        setLikeNum(info)
    }


}
