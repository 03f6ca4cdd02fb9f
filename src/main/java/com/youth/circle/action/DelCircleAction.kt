/*
 * An interface that lets a View delete or hide a circle post through the server. Each View
 * extension reads the post from getCircleInfo and shows a blocking dialog. It then posts the
 * articleId inside launchView and hides the dialog. On success it calls the matching hook, and
 * otherwise it toasts the server message. The catchCode handler only dismisses the dialog. Both
 * success hooks do nothing unless an implementer overrides them.
 */
package com.youth.circle.action

import android.content.Context
import android.view.View
import com.android.common.style.action.DialogAction
import com.android.net.NetManner
import com.android.net.scope.launchView
import com.youth.circle.model.data.ActionResult
import com.youth.circle.model.data.CircleInfo

/**
 *描述：删除/屏蔽圈子动态
 *
 */
interface DelCircleAction : CircleInfoHolder, DialogAction {

    /**
     * 隐藏圈子成功
     */
    fun onHideSuccess(circleInfo: CircleInfo) {}

    /**
     * 删除圈子成功
     */
    fun onDeleteSuccess(circleInfo: CircleInfo) {}

    /**
     * 删除
     */
    fun View.delete() {
        // Returns without a dialog or request when there is no post or no articleId.
        val info = getCircleInfo() ?: return
        val articleId = info.articleId ?: return
        val context: Context? = this.context
        context?.let { it.showDialog("正在删除", true) }
        launchView {
            val data = HashMap<String, String?>().apply {
                put("articleId", articleId)
            }
            val result = with(NetManner) {
                postFromNetBase<ActionResult>("/app/circleOperation/delCircleArticle", map = data)
            }.await()
            val success = result.data?.result
            // The dialog is hidden before the branch, so it closes on both accepted and rejected
            // responses.
            context?.let { hideDialog(it) }
            // A null data or result fails this check and goes to the toast branch.
            if (true == success)
                onDeleteSuccess(info)
            else
                toast(result.message)
        }.catchCode { _, _ ->
            context?.let { hideDialog(it) }
        }
    }

    /**
     * 屏蔽
     */
    fun View.hideCircle() {
        // This mirrors delete except for the dialog text, the endpoint and the success hook.
        val info = getCircleInfo() ?: return
        val articleId = info.articleId ?: return
        val context: Context? = this.context
        context?.let { it.showDialog("正在屏蔽", true) }
        launchView {
            val data = HashMap<String, String?>().apply {
                put("articleId", articleId)
            }
            val result = with(NetManner) {
                postFromNetBase<ActionResult>("/app/circleOperation/hideCircleArticle", map = data)
            }.await()
            val success = result.data?.result
            context?.let { hideDialog(it) }
            if (true == success)
                onHideSuccess(info)
            else
                toast(result.message)
        }.catchCode { _, _ ->
            context?.let { hideDialog(it) }
        }
    }
}
