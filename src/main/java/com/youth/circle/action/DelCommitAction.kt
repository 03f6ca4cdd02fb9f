/*
 * Adds deletion to the copy/delete menu. confirmDelete asks for confirmation in a dialog, and its
 * confirm button calls deleteComment. That posts the comment id and article id to the delete
 * endpoint inside the caller's lifecycle. A true result calls onCommentDeleted, which is empty by
 * default, and any other result shows the server message.
 */
package com.youth.circle.action

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.android.common.style.action.DialogAction
import com.android.common.style.dialog.CommonDialog
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwner
import com.youth.circle.model.data.ActionResult
import com.youth.circle.model.data.CommentInfo

interface DelCommitAction : CommitCopyDialogAction, DialogAction {
    override fun confirmDelete(context: Context, info: CommentInfo?) {
        super.confirmDelete(context, info)
        CommonDialog.Builder(context)
            .setConfirmText("确定删除")
            .setTitleText("是否删除？")
            .setConfirmAction {
                deleteComment(context, info)
            }.show()
    }

    fun deleteComment(context: Context, info: CommentInfo?) {
        // Nothing happens when info or its commentId is null, or when context is not a
        // LifecycleOwner, so a plain Context never sends the request.
        info?.commentId?.let {
            if (context !is LifecycleOwner) return
            context.showDialog("正在删除", true)
            (context as? LifecycleOwner)?.launchLifecycleOwner {
                val apiResult = with(NetManner) {
                    postFromNetBase<ActionResult>(
                        "/app/commentComment/deleteComment",
                        map = HashMap<String, Any>().apply {
                            put("id", it)
                            put("articleId", info.articleId.toString())
                        }
                    )
                }.await()
                val result = apiResult.data?.result
                // The progress dialog is closed before branching, and the catchCode handler closes
                // it when the request fails.
                hideDialog(context)
                // A null data or null result counts as failure and shows the toast.
                if (true == result) {
                    //删除成功
                    onCommentDeleted(info)
                } else {
                    //删除失败,显示toast
                    toast(apiResult.message)
                }
            }?.catchCode { _, _ ->
                hideDialog(context)
            }
        }
    }

    fun onCommentDeleted(info: CommentInfo) {

    }
}
