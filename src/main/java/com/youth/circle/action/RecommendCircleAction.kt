/*
 * Sends recommend and cancel-recommend requests for the circle from getCircleInfo, as View
 * extensions that DialogAction and CircleInfoHolder implementers inherit. Each shows a progress
 * dialog, posts the article id (plus the tab id when recommending) through NetManner, hides the
 * dialog, then calls an overridable success hook when the response data is true, or toasts the
 * server message otherwise.
 */
package com.youth.circle.action

import android.content.Context
import android.view.View
import com.android.common.style.action.DialogAction
import com.android.net.NetManner
import com.android.net.scope.launchView
import com.youth.circle.model.data.CircleInfo

interface RecommendCircleAction :DialogAction, CircleInfoHolder {
    /**
     * 推荐圈子
     */
    fun View.recommendCircle() {
        // With no circle info nothing happens: no dialog and no request.
        val circleInfo = getCircleInfo()
        if (circleInfo != null) {

            val context: Context? = this.context
            context?.showDialog("正在推荐", true)

            launchView {
                val map = HashMap<String, String>()
                map.put("articleId", circleInfo.articleId!!)
                map.put("tabId", circleInfo.circleTabId!!)
                val result = with(NetManner) {
                    postFromNetBase<Boolean>("/app/recommend/recommendArticle", map)
                }.await()
                val needRefresh: Boolean? = result.data;
                // The dialog is hidden before branching so it closes on both outcomes; catchCode
                // closes it when the request fails.
                hideDialog(context)

                // Null data counts as failure, like false.
                if (true == needRefresh) {
                    onRecommendSuccess(circleInfo)
                } else {
                    toast(result.message)
                }
            }.catchCode { _, _ ->
                //失败处理
                hideDialog(context)
            }

        }
    }

    /**
     * 取消推荐圈子
     */
    fun View.cancelRecommendCircle() {
        val circleInfo = getCircleInfo()
        if (circleInfo != null) {
            // This returns before the dialog is shown, so a missing article id leaves no dialog
            // open.
            val articleId = circleInfo.articleId ?: return

            val context: Context? = this.context
            context?.showDialog("正在取消推荐", true)

            launchView {
                val map = HashMap<String, String>()
                map.put("articleId", articleId)
                val result = with(NetManner) {
                    postFromNetBase<Boolean>("/app/recommend/cancelRecommendArticle", map)
                }.await()
                val needRefresh: Boolean? = result.data;
                hideDialog(context)

                if (true == needRefresh) {
                    onCancelSuccess(circleInfo)
                } else {
                    toast(result.message)
                }
            }.catchCode { _, _ ->
                //失败处理
                hideDialog(context)
            }
        }
    }

    /**
     * These hooks are empty by default; implementers override them to react after the server
     * confirms.
     */
    fun onRecommendSuccess(info: CircleInfo){}
    fun onCancelSuccess(info: CircleInfo){}
}
