/*
 * Lists the replies under a comment and handles taps on them. Each row shows the reply text after
 * a prefix naming the author and the person replied to, plus a delete icon for the author's own
 * replies. The adapter handles its own clicks and long presses. These go to the host Context,
 * which must be a CommentActions to open the reply keyboard or check delete rights, and a
 * LifecycleOwner to run the long-press check. A deleted comment is removed from the list and
 * posted as an EventCircle. 200 ms after any removal, an empty list is swapped for the stateView
 * empty message.
 */
package com.youth.circle.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.android.base.action.HandlerAction
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.adapter.AdapterCallbacks
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.status.statuslayout.StateView
import com.android.common.ui.expandable.ExpandableTextView
import com.android.common.utils.attachSpan
import com.android.common.utils.colorText
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.lifecycleScope
import com.android.common.utils.scope.withMain
import com.android.common.utils.toSpannableBuilder
import com.youth.circle.R
import com.youth.circle.action.CommentActions
import com.youth.circle.action.DelCommitAction
import com.youth.circle.model.data.CommentInfo
import com.youth.circle.view.widget.CommitUserView
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import kotlinx.coroutines.Dispatchers

/**
 * The context is used only to build the default StateView.
 */
class ReplyCommentAdapter(context: Context)
    : YzBaseAdapter<CommentInfo>(R.layout.item_commit_reply),
    DelCommitAction, AdapterCallbacks<CommentInfo>, HandlerAction {
    /**
     * Set to a new StateView in init. showEmptyState attaches it as the empty view by casting it
     * to View, so a non-View value gives setEmptyView null.
     */
    @JvmField
    var stateView: StatusLayoutAction? = null

    init {
        // commentText and rl_reply are registered for both click and long click, avatarImg only
        // for click. All of them are routed to this adapter's own handlers.
        setOnItemClickListener(this)
        setOnItemLongClickListener(this)
        setOnItemChildClickListener(R.id.commentText, this)
        setOnItemChildClickListener(R.id.avatarImg, this)
        setOnItemChildClickListener(R.id.rl_reply, this)
        setOnItemChildLongClickListener(R.id.rl_reply, this)
        setOnItemChildLongClickListener(R.id.commentText, this)
        if (stateView == null) {
            stateView = StateView(context)
        }
    }

    /**
     * The comment text view is shown only when the reply has content.
     */
    override fun convert(helper: BaseViewHolder?, item: CommentInfo, position: Int) {
        helper?.itemView?.run {
            val commitUser:CommitUserView? = findViewById(R.id.mCommitUserView)
            commitUser?.bindComment(item)
            val content = item.content
            if (!content.isNullOrEmpty()) {
                findViewById<ExpandableTextView?>(R.id.commentText)?.visibility = View.VISIBLE
                // Missing user info falls back to fixed display names, so the prefix is always
                // built.
                val userName = item.userInfo?.userName ?: "上进同学"
                val replyUserName = item.replyUserInfo?.userName ?: "上进青年同学"
                val color = ContextCompat.getColor(this@ReplyCommentAdapter.mContext, com.android.base.R.color.black80)
                // Both names are bold and coloured black80, while the " 回复 " and ": " joiners stay
                // plain. For example, "A" replying to "B" gives the prefix "A 回复 B: " before the
                // content.
                val topicMsg = userName.colorText(color)
                    .attachSpan(StyleSpan(Typeface.BOLD))
                    .toSpannableBuilder()
                    .append(" 回复 ")
                    .append(replyUserName.colorText(color).attachSpan(StyleSpan(Typeface.BOLD)))
                    .append(": ")
                findViewById<ExpandableTextView?>(R.id.commentText)?.setContentWithPrefix(topicMsg, item.content)
            } else {
                findViewById<ExpandableTextView?>(R.id.commentText)?.visibility = View.GONE
            }
            // The delete icon shows only when the current user id equals the reply author's
            // orgUserId. Both null also counts as equal.
            if(UserDataSourceImpl.getUserId() == item.userInfo?.orgUserId){
                findViewById<ImageView?>(R.id.replyDelete)?.visibility = View.VISIBLE
            }else{
                findViewById<ImageView?>(R.id.replyDelete)?.visibility = View.GONE
            }
        }
    }

    /**
     * postDelayed comes from HandlerAction. The runnable reads data when it runs, so an item added
     * within the 200 ms keeps the empty state from showing.
     */
    override fun remove(position: Int) {
        super.remove(position)

        postDelayed({ if (data.isEmpty()) showEmptyState() }, 200)
    }

    fun showEmptyState() {

        // The data is cleared and the list refreshed before stateView is attached as the empty
        // view and switched to its empty message and drawable.
        data.clear()

        notifyDataSetChanged()
        setEmptyView(stateView as? View)
        stateView?.showEmpty("成为第一个写评论的人~", com.android.common.style.R.drawable.empty_comment)
    }

    override fun onItemClick(adapter: YzBaseAdapter<CommentInfo>?, view: View?, position: Int) {
        adapter?:return
        // A missing adapter or a position with no item ends the click without any action.
        val info = adapter.getItem(position) ?: return

        when (view?.id) {
            R.id.avatarImg -> {
               // The user page is opened only when the reply has userInfo, and it is given that
               // user's orgUserId and orgId.
               info.userInfo?.let { userInfo ->
                  with(Router) {
                     path("page/user/UserInfo")
                        .params("userId" to userInfo.orgUserId)
                        .params("orgId" to userInfo.orgId)
                        .launch()
                  }
               }
            }
            R.id.rl_reply, R.id.commentText -> {
                // The reply keyboard is offered only when both ids are non-empty. It receives the
                // target ids, a "回复:" label with the user name, the parentId and the string
                // "reply".
                if (!info.userInfo?.orgId.isNullOrEmpty() && !info.userInfo?.orgUserId.isNullOrEmpty()) {
                    // 点击输入框弹出键盘
                    val act = mContext as? CommentActions
                    act?.showKeyBar(
                        info.userInfo?.orgUserId, info.userInfo?.orgId,
                        "回复:${info.userInfo?.userName}", info.parentId, "reply"
                    )
                }
            }
        }
    }
    /**
     * Returns true once the copy/delete menu is scheduled, so no click follows the long press;
     * false otherwise.
     */
    override fun onItemLongClick(
        adapter: YzBaseAdapter<CommentInfo>?,
        view: View?,
        position: Int
    ): Boolean {

        val info = adapter?.getItem(position)
        when (view?.id) {

            R.id.rl_reply,
            R.id.commentText -> {
                // Without a LifecycleOwner host, or without a view, false is returned and the long
                // press is not consumed.
                val lifecycler = mContext as? LifecycleOwner
                lifecycler?:return false
                view?:return false
                // canDeleteCommit runs on the IO dispatcher. Its result is null when the host is
                // not a CommentActions, and the menu is then shown on the main thread with that
                // result.
                lifecycler.lifecycleScope(dispatcher = Dispatchers.IO) {
                    val act = mContext as? CommentActions
                    val canDelete= act?.canDeleteCommit(info?.userInfo?.orgUserId,info?.commentId)
                    withMain {
                        view.showCopyAndDelete(info, canDelete)
                        Logger.log("onItemLongClick info=$info")
                    }
                }
                // true is returned at once, before the permission check has finished.
                return true
            }
        }
        return false
    }

    override fun onCommentDeleted(info: CommentInfo) {
        try {
            // The item is matched by commentId, and only the first match is removed. With no
            // match, nothing is removed and no event is posted.
            val removePos = data.indexOfFirst { it.commentId == info.commentId }
            if (removePos >= 0) {
                remove(removePos)
                val eventCircle = EventCircle()
                // The event carries evenType "9", commentType "2" and the deleted comment's
                // articleId and commentId.
                eventCircle.evenType = "9"
                eventCircle.articleId = info.articleId
                eventCircle.commentId = info.commentId
                eventCircle.commentType = "2"

                val eventBusCore: EventBusCore? =
                    FlowBusLocator.getViewModel(EventBusCore::class.java)
                // The event is posted under EventCircle's class name with a delay of 0. If no
                // EventBusCore is found, the item is still removed but no event goes out.
                eventBusCore?.postEvent(
                    EventCircle::class.java.name,
                    eventCircle,
                    0L
                )
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed. If it is thrown after remove, the row stays
            // removed and no event is sent.
            e.printStackTrace()
        }
    }

    fun useEmptyView(): Boolean {
        return true
    }
}
