/*
 * Shows one comment's author avatar, name, relative time and like state, and opens that author's
 * page when the avatar is tapped. bindComment stores the CommentInfo in the view's tag, which the
 * avatar handler reads back. It also stores postFlag, which the like handler forwards to
 * likeOrUnLike from CommitLikeAction. The interface gets the like icon and count views through the
 * two overridden properties. Coroutine scopes arrive through setCollectJob and setCancelJob; each
 * setter cancels the scope it replaces, and both held scopes are cancelled on detach.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadImage
import com.android.common.utils.date.formatRelativeTimeMillis
import com.android.common.utils.parseLongOrDefault
import com.youth.circle.R
import com.youth.circle.action.CommitLikeAction
import com.youth.circle.model.data.CommentInfo
import com.youth.routercore.Router
import kotlinx.android.synthetic.main.item_user_commit.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CommitUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CommitLikeAction {

    // 由 setCollectJob / setCancelJob 传入的协程作用域
    private var collectJob: CoroutineScope? = null
    private var cancelJob: CoroutineScope? = null
    private val tagName: String = "CommitUserView"
    /**
     * Passed to likeOrUnLike on each tap; it is null until bindComment supplies a value.
     */
    private var postFlag: Boolean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_user_commit, this, true)

        // 初始化点赞按钮点击事件（使用CommitLikeAction提供的方法）
        item_ll_fabulou?.setDebouncedClickListener {
            likeOrUnLike(this, postFlag)
        }

        avatarImg.setDebouncedClickListener {
            (tag as? CommentInfo)?.userInfo?.let {
                with(Router) {
                    path("page/user/UserInfo")
                        .params("userId" to it.orgUserId)
                        .params("orgId" to it.orgId)
                        .launch()
                }
            }
        }
    }

    // 在View从窗口分离时取消Job（重写并调用super）
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops work still running in the held scopes once the view leaves the window.
        // CoroutineScope.cancel throws IllegalStateException if a scope's context has no Job.
        collectJob?.cancel()
        cancelJob?.cancel()
    }

    // 实现CommitLikeAction接口的动画资源获取
    override val imageView: ImageView?
        get() = item_fabulousBtn

    override val likeNumView: TextView?
        get() = item_fabulousNumText

    // 更新评论数据
    fun bindComment(commentInfo: CommentInfo, postFlag: Boolean? = null) {
        tag = commentInfo
        this.postFlag = postFlag
        // 绑定基本信息
        usernameText?.text = commentInfo.userInfo?.userName ?: ""
        avatarImg?.apply {
            loadImage(commentInfo.userInfo?.userLogo, 200)
        }

        // 绑定时间
        commentTimeText?.text = commentInfo.createTime?.let {
            // A null createTime shows an empty string. Otherwise the string is parsed to a Long,
            // using parseLongOrDefault's fallback, and formatted as a time relative to now.
            it.parseLongOrDefault().formatRelativeTimeMillis()
        } ?: ""

        // 使用CommitLikeAction统一管理点赞相关视图状态
        setLikeNum(commentInfo)
    }

    override fun setCancelJob(job: CoroutineScope) {
        // Cancelling the old scope before replacing it means at most one cancel scope is live at a
        // time; setCollectJob does the same for collect scopes.
        cancelJob?.cancel()
        cancelJob = job
    }

    override fun setCollectJob(job: CoroutineScope) {
        collectJob?.cancel()
        collectJob = job
    }

}
