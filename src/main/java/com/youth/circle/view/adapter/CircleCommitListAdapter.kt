/*
 * Binds a list of comments: each row shows its author, expandable text and, when replies exist,
 * the first reply inline with a button leading to all replies. Clicks and long presses on a row's
 * children go to the host context cast to CommentActions. Clicks open the reply input or the full
 * reply list. Long presses ask off the main thread whether deleting is allowed, then show a
 * copy-and-delete menu. One StateView acts as the header for the loading and empty states:
 * showLoadingView and showEmptyView put it in, setNewData takes it out, and removing the last
 * comment brings back the empty state. A deleted comment is reported as an EventCircle on the flow
 * bus, with the number of comments removed.
 */
package com.youth.circle.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.android.base.action.HandlerAction
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.adapter.AdapterCallbacks
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.adapter.YzBaseAdapter.AnimatorProvider
import com.android.common.style.status.statuslayout.StateView
import com.android.common.ui.expandable.ExpandableTextView
import com.android.common.utils.attachSpan
import com.android.common.utils.colorText
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.log.Logger
import com.android.common.utils.parseIntOrDefault
import com.android.common.utils.scope.defaultLifecycleScope
import com.android.common.utils.scope.withMain
import com.android.common.utils.toSpannableBuilder
import com.youth.circle.R
import com.youth.circle.action.CommentActions
import com.youth.circle.action.DelCommitAction
import com.youth.circle.model.data.CommentInfo
import com.youth.circle.view.widget.CommitUserView
import kotlinx.coroutines.Dispatchers

class CircleCommitListAdapter constructor(context: Context) :
    YzBaseAdapter<CommentInfo>(R.layout.item_circle_commit_view), AdapterCallbacks<CommentInfo>,
    DelCommitAction, HandlerAction {

    /**
     * One state view, reused for both the loading and the empty state, so only one is ever placed
     * as the header.
     */
    private var emptyView: StatusLayoutAction? = null

    init {
        // The adapter registers itself for row clicks, child clicks and long clicks. Only the
        // child ids listed here reach onItemClick and onItemLongClick.
        this.setAnimatorProvider(this as? AnimatorProvider)
        this.setOnItemClickListener(this)
        this.setOnItemLongClickListener(this)

        setOnItemChildClickListener(R.id.commentText, this)
        setOnItemChildClickListener(R.id.showAllCommentBtn, this)
        setOnItemChildClickListener(R.id.replyText, this)
        setOnItemChildClickListener(R.id.cl_comment, this)
        setOnItemChildLongClickListener(R.id.cl_comment, this)
        setOnItemChildLongClickListener(R.id.replyText, this)
        setOnItemChildLongClickListener(R.id.commentText, this)

        if (emptyView == null) {
            emptyView = StateView(context)
        }
        // The loading and empty states are a header, shown while the list is empty too.
        setHeaderAndEmpty(true)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder?, item: CommentInfo, position: Int) {
        holder?.itemView?.let { itemView ->
            itemView.findViewById<CommitUserView>(R.id.mCommitUserView)?.bindComment(item)
            // A null or empty content hides the text view rather than leaving stale text from a
            // recycled row.
            if (!item.content.isNullOrEmpty()) {
                itemView.findViewById<ExpandableTextView>(R.id.commentText)?.content = item.content
                itemView.findViewById<ExpandableTextView>(R.id.commentText)?.visibility = View.VISIBLE

            }else itemView.findViewById<ExpandableTextView>(R.id.commentText)?.visibility = View.GONE
            //处理回复
            if (!item.subComments.isNullOrEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.replyLayout)?.visibility = View.VISIBLE
                // A null count becomes 0, so the button stays hidden. For example, 5 shows the
                // count in the button text and 150 is capped as 99+.
                val count = item.commentCount?.parseIntOrDefault() ?: 0
                if (count <= 1) {
                    itemView.findViewById<TextView>(R.id.showAllCommentBtn)?.visibility = View.GONE
                } else if (count in 2..99) {
                    itemView.findViewById<TextView>(R.id.showAllCommentBtn)?.text = "查看全部${count}条回复"
                    itemView.findViewById<TextView>(R.id.showAllCommentBtn)?.visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.showAllCommentBtn)?.text = "查看全部99+条回复"
                    itemView.findViewById<TextView>(R.id.showAllCommentBtn)?.visibility = View.VISIBLE
                }

                // Only the first reply is shown inline; the rest are reached through the show-all
                // button.
                val reply = item.subComments?.getOrNull(0)
                bindReplyText(holder?.itemView, item, reply)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.replyLayout)?.visibility = View.GONE
            }
        }

    }

    fun notifyItemChangedSafely(position: Int) {
        try {
            // Positions outside the current item count are skipped silently, and any exception
            // from the notify is printed instead of thrown.
            if (position >= 0 && position < itemCount) {
                Logger.d("notifyItemAndChanged--item---position=$position")
                notifyItemChanged(position) // 刷新 UI
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun remove(position: Int) {
        super.remove(position)
        // The empty check runs 200 ms after the removal through HandlerAction, so it sees the list
        // with the item already gone.
        postDelayed({ if (data.isEmpty()) showEmptyView() }, 200) // 延迟无数据提示显示
    }

    fun showEmptyView(title: Any? = null) {
        // Clears the remaining data before the state view goes back in as the header. A null title
        // falls back to the default invitation text.
        data.clear()
        notifyDataSetChanged()
        setHeaderView(emptyView as? View)
        emptyView?.showEmpty(title ?: "成为第一个写评论的人~", com.android.common.style.R.drawable.empty_comment)
    }

    override fun setNewData(newData: List<CommentInfo>?) {
        // The comments take the place of the loading state: the state view leaves the header, so
        // it holds no space above them (showLoadingView and showEmptyView put it back).
        emptyView?.showComplete()
        ((emptyView as? View)?.parent as? ViewGroup)?.removeView(emptyView as View)
        super.setNewData(newData)
    }

    fun showLoadingView() {
        // Reinstalls the shared state view as the header, then switches it to its loading look.
        setHeaderView(emptyView as? View)
        emptyView?.showLoading(com.android.common.style.R.drawable.empty_comment)
    }

    fun bindReplyText(itemView: View?, item: CommentInfo, replyData: CommentInfo?) {
        // Nothing is bound without a view or a reply. Missing user names fall back to fixed
        // default names.
        if (itemView == null || replyData == null) return
        val nickName = replyData.userInfo?.userName ?: "上进同学"
        val replyName = replyData.replyUserInfo?.userName ?: "上进青年同学"
        val defNameColor = ContextCompat.getColor(
            this@CircleCommitListAdapter.mContext,
            com.android.base.R.color.color_004E97
        )

        // Builds the prefix "author 回复 target: " with both names bold in the same color.
        // ExpandableTextView puts it before the reply content.
        val commentSpannable = nickName.colorText(defNameColor).attachSpan(StyleSpan(Typeface.BOLD))
            .toSpannableBuilder()
            .append(" 回复 ")
            .append(replyName.colorText(defNameColor).attachSpan(StyleSpan(Typeface.BOLD)))
            .append(": ")

        itemView.findViewById<ExpandableTextView>(R.id.replyText)?.setContentWithPrefix(
            commentSpannable,
            replyData.content
        )
    }


    override fun onItemClick(adapter: YzBaseAdapter<CommentInfo>?, view: View?, position: Int) {
        // Positions with no item are ignored, and the rest are routed by the id of the child view
        // that was clicked.
        val item = adapter?.getItem(position) ?: return

        when (view?.id) {
            R.id.showAllCommentBtn -> {
                (mContext as? CommentActions)?.showAllComment(item)
            }

            R.id.replyText -> {
                if (item.subComments.isNullOrEmpty()) return
                // With several replies, tapping the inline one opens the full list. With exactly
                // one, it opens the input addressed to that reply's author.
                if (item.subComments?.size!! > 1) {
                    // 多条回复，跳转全部
                    (mContext as? CommentActions)?.showAllComment(item)
                } else {
                    // 只有一条回复
                    val subComment = item.subComments?.get(0) ?: return
                    // The input opens only when both orgId and orgUserId are present. The reply's
                    // parentId is passed, so the answer joins the same thread rather than nesting
                    // under the reply.
                    if (!subComment.userInfo?.orgId.isNullOrEmpty() && !subComment.userInfo?.orgUserId.isNullOrEmpty()) {
                        (mContext as? CommentActions)?.showKeyBar(
                            subComment.userInfo?.orgUserId,
                            subComment.userInfo?.orgId,
                            "回复:${subComment.userInfo?.userName}",
                            subComment.parentId
                        )
                    }
                }
            }

            // Tapping the comment itself opens the input aimed at its author, keyed by the
            // comment's own commentId.
            R.id.cl_comment, R.id.commentText -> {
                // 弹出评论输入框
                if (!item.userInfo?.orgId.isNullOrEmpty() && !item.userInfo?.orgUserId.isNullOrEmpty()) {
                    (mContext as? CommentActions)?.showKeyBar(
                        item.userInfo?.orgUserId,
                        item.userInfo?.orgId,
                        "回复:${item.userInfo?.userName}",
                        item.commentId
                    )
                }
            }
        }
    }

    override fun onCommentDeleted(info: CommentInfo) {
        try {
            // Event type "9" marks this as a deletion event for the EventCircle consumers.
            val type = "9"
            val commentType = info.commentType ?: "1" // 默认为1（主评论）

            // Deleting a main comment also removes its replies: a commentCount of "3" gives
            // deleteNum 4. A reply, with commentType other than "1", always counts as 1.
            val commitCount = if ("1" == commentType) {
                1 + info.commentCount.parseIntOrDefault(0)
            } else {
                1
            }

            val commitEvent = EventCircle()
            commitEvent.evenType = type
            commitEvent.articleId = info.articleId
            commitEvent.commentId = info.commentId
            commitEvent.commentType = commentType
            commitEvent.deleteNum = commitCount


            // Posted under the EventCircle class name as the key, with no delay. If the bus view
            // model can't be found, nothing is sent.
            FlowBusLocator.getViewModel(EventBusCore::class.java)
                ?.postEvent(EventCircle::class.java.name, commitEvent, 0L)

        } catch (e: Exception) {
            // Failures are printed, not rethrown, so a failed report never breaks the list.
            e.printStackTrace()
        }
    }

    override fun onItemLongClick(adapter: YzBaseAdapter<CommentInfo>?, view: View?, position: Int): Boolean {
        // Returns false when no item exists at the position, so the press is not consumed.
        val info = adapter?.getItem(position) ?: return false
        val context = this@CircleCommitListAdapter.mContext
        when (view?.id) {
            R.id.cl_comment, R.id.commentText -> {
                (context as? LifecycleOwner)?.defaultLifecycleScope(dispatcher = Dispatchers.IO) {
                    val canDelete = (mContext as? CommentActions)
                        ?.canDeleteCommit(info.userInfo?.orgUserId, info.commentId)
                    withMain {
                        view.showCopyAndDelete(info, canDelete)
                        Logger.d("onItemLongClick info=${info}")
                    }
                }
                return true
            }

            R.id.replyText -> {
                val subComments = info.subComments
                // Without replies the long press is not consumed.
                if (subComments.isNullOrEmpty()) return false

                (context as? LifecycleOwner)?.defaultLifecycleScope(dispatcher = Dispatchers.IO) {
                    val first = subComments[0]
                    // The inline reply is marked as type "2", so onCommentDeleted counts only it
                    // and not its parent's replies. This changes the stored item itself.
                    first.commentType = "2"
                    // 回复缺少 articleId 时沿用主评论的 articleId
                    if (first.articleId.isNullOrEmpty()) first.articleId = info.articleId

                    val canDelete = (mContext as? CommentActions)
                        ?.canDeleteCommit(first.userInfo?.orgUserId, first.commentId)
                    withMain {
                        view.showCopyAndDelete(first, canDelete)
                    }
                }
                return true
            }
        }
        // A shown menu returns true above, so no click follows the long press.
        return false
    }


}
