/*
 * Publishes a circle post through a mixin interface whose hosts supply toast, dialog and handler
 * behavior. publishArticle maps the post type to an endpoint and an analytics event, disables the
 * triggering view, shows a progress dialog and, after a one-second pause, hands off to
 * requestPublish on the main thread. requestPublish posts the params. On success it shows an ok
 * dialog, saves the latest book for book posts and calls the onPublishSuccess hook. On a false
 * result or a caught error it hides the dialog, re-enables the view and toasts the message.
 */
package com.youth.circle.edit.action

import android.view.View
import com.android.base.action.HandlerAction
import com.android.common.dao.MmkvHelper
import com.android.common.style.action.DialogAction
import com.android.common.style.action.ToastAction
import com.android.common.utils.GsonUtils
import com.android.net.NetManner
import com.android.net.scope.launchView
import com.android.net.scope.runIo
import com.android.net.scope.runMain
import com.quarevo.easytrack.core.EasyTrack
import com.youth.circle.edit.model.data.PubResult
import com.youth.circle.edit.model.data.UsedBookInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

interface PubCircleAction : ToastAction, DialogAction, HandlerAction {


    /**
     *  根据不同的type上传不同类型文章
     *  @param type   类型[0-普通帖子 1-跑步帖子 2-读书帖子 3-点赞帖子]
     */
    fun publishArticle(view: View?, type: String, params: HashMap<String, Any>) {
        // Types "1" to "4" each have their own endpoint and tracking event; "5" picks the
        // community endpoint without tracking, and any other value, "0" included, falls to the
        // normal-post endpoint and event.
        val apiUrl: String = when (type) {
            "1" -> {
                EasyTrack.trackEvent(
                    "Sensors",
                    "P00014",
                    "上传跑步记录-跑步发帖页-发布",
                    "上进跑"
                )
                "/app/circleArticle/pubRunArticle"
            }
            "2" -> {
                EasyTrack.trackEvent(
                    "Sensors",
                    "D00002",
                    "读书笔记页-帖子发布页-点击",
                    "读书笔记"
                )
                "/app/circleArticle/pubBookArticle"
            }
            "3" -> {
                EasyTrack.trackEvent(
                    "Sensors",
                    "Z00003",
                    "点赞发帖页-发布",
                    "上进赞"
                )
                "/app/circleArticle/pubLikeArticle"
            }
            "4" -> {
                EasyTrack.trackEvent(
                    "Sensors",
                    "P00008",
                    "上进跑-跑步发帖页-发布",
                    "上进跑"
                )
                "/app/circleArticle/pubRunOutdoorsArticle"
            }
            "5" ->"/app/circleArticle/pubCommunityArticle"
            else -> {
                EasyTrack.trackEvent(
                    "Sensors",
                    "T00002",
                    "普通动态发帖页-发布",
                    "普通帖子"
                )
                "/app/circleArticle/pubNormalArticle"
            }
        }

        // The tracking event above has already fired by this point, even when the view is null and
        // nothing is published.
        val context = view?.context ?: return
        // The view stays disabled until a failure path re-enables it, which blocks repeated taps
        // while a request is pending.
        view.isEnabled = false
        context.showDialog("发布中")
        view.launchView(Dispatchers.Default) {
            delay(1000)
            runMain {
                requestPublish(view, type, params, apiUrl)
            }

        }
    }


    /**
     * Called only from publishArticle on the main thread, after the progress dialog is shown and
     * the view disabled.
     */
    private fun requestPublish(
        view: View,
        type: String,
        params: HashMap<String, Any>,
        apiUrl: String
    ) {
        val context = view.context ?: return
        view.launchView {
            val dataDeferred = with(NetManner) {
                postFromNetBase<PubResult>(apiUrl, params)
            }

            val result = dataDeferred.await()
            // A null data object and a false result both take the failure branch.
            if (result.data?.result == true) {
                context.showDialog("发布成功", type = "ok")
                runIo {
                    recordLatelyBook(type, params)
                    delay(600)
                }
                // This branch leaves the view disabled and the dialog showing; the tab id and name
                // are read from params as strings, or null when the key is absent.
                onPublishSuccess(
                    type = type,
                    circleTabId = params["circleTabId"]?.toString(),
                    circleTabName = params["circleTabName"]?.toString(),
                    articleId = result.data?.articleId
                )
            } else {
                hideDialog(context)
                view.isEnabled = true
                toast(result.message)
            }
        }.catchCode { _, message, _ ->
            toast(message)
            // Same cleanup as the false-result branch, run when the request fails with an error
            // code.
            hideDialog(context)
            view.isEnabled = true
        }
    }

    /**
     * 最近阅读书籍记录
     */
    private fun recordLatelyBook(type: String, params: HashMap<String, Any>) {
        // Only book posts with all three book keys present are recorded; every other call changes
        // nothing.
        if (type == "2") {
            if (params.containsKey("bookCover") && params.containsKey(
                    "bookId"
                ) && params.containsKey("bookTitle")
            ) {
                val cover = params["bookCover"].toString()
                // The bookId value's string form must parse as an Int, for example 42 becomes "42"
                // and then 42.
                val bookId = params["bookId"].toString().toInt()
                val bookTitle: String = params["bookTitle"].toString()
                val bookInfo = GsonUtils.toJson(UsedBookInfo(cover, bookId, bookTitle))
                // Each book post overwrites the single stored entry under this key, so only the
                // most recent book is kept.
                MmkvHelper.putString("READ_DATA_LATELY", bookInfo)
            }
        }
    }

    /**
     * Empty by default; implementers override it to react to a successful post, for example by
     * hiding the dialog.
     */
    fun onPublishSuccess(
        type: String,
        circleTabId: String?,
        circleTabName: String?,
        articleId: String?
    ) {
        // 发帖子成功的回调
    }
}
