/*
 * Adds or removes the current circle article from the collection through two View extension
 * functions. Each takes the article from getCircleInfo, shows a progress dialog, posts its
 * articleId to an add or cancel endpoint, hides the dialog, then calls a hook and toasts.
 */
package com.youth.circle.action

import android.view.View
import com.android.common.style.action.DialogAction
import com.android.net.NetManner
import com.android.net.scope.launchView
import com.youth.circle.model.data.ActionResult
import com.youth.circle.model.data.CircleInfo

/**
 * 收藏接口
 */
interface CollectCircleAction : DialogAction, CircleInfoHolder {

    /**
     * Empty by default; runs only when the add request returns result true.
     */
    fun onCollected(info: CircleInfo) {

    }

    fun onCollectCanceled(info: CircleInfo) {

    }


    /**
     * Returns silently when getCircleInfo gives null; articleId must be non-null or the !! throws
     * inside the launched block.
     */
    fun View.circleCancelCollect() {
        val circleInfo = getCircleInfo() ?: return
        val articleId = circleInfo.articleId
        val context = this.context
        context?.run {
            this.showDialog("正在取消收藏", true)
        }
        launchView {
            val map = HashMap<String, Any>()
            map["articleId"] = articleId!!
            val response = NetManner.run {
                postFromNetBase<ActionResult>("/app/collect/cancel", map = map)
            }.await()
            val result = response.data?.result
            context?.let { hideDialog(it) }
            // Comparing with true treats null data or null result as failure, so the server
            // message is shown.
            if (true == result) {
                onCollectCanceled(circleInfo)
                toast("已取消收藏")
            } else {
                toast(response.message)
            }
        }.catchCode { _, _, _ ->
            context?.let { hideDialog(it) }
            // The dialog is hidden here too, so a failed request does not leave it open.
            toast("取消收藏失败,请重试")
        }
    }

    fun View.circleCollect() {
        val circleInfo = getCircleInfo() ?: return
        val articleId = circleInfo.articleId
        val context = this.context
        context?.run {
            this.showDialog("正在收藏", true)
        }
        launchView {
            val map = HashMap<String, Any>()
            map["articleId"] = articleId!!
            val response = NetManner.run {
                postFromNetBase<ActionResult>("/app/collect/add", map = map)
            }.await()
            val result = response.data?.result
            context?.let { hideDialog(it) }
            if (true == result) {
                onCollected(circleInfo)
                toast("收藏成功")
            } else {
                toast(response.message)
            }
        }.catchCode { _, _, _ ->
            context?.let { hideDialog(it) }
            toast("收藏失败,请重试")
        }
    }

}
