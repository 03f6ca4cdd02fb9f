/*
 * Publishes a comment on the holder's current circle post. commitCircle sends the param map to the
 * publish endpoint inside launchLifecycleOwnerDefault on the activity. On success it adds one to
 * the local comment count and calls notifyCircleUpdated, which does nothing unless an implementer
 * overrides it.
 */
package com.youth.circle.action

import androidx.fragment.app.FragmentActivity
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwnerDefault
import com.youth.circle.model.data.ActionResult
import com.youth.circle.model.data.CircleInfo

interface CommitCircleAction : CircleInfoHolder {

    fun notifyCircleUpdated(info: CircleInfo) {}

    fun FragmentActivity.commitCircle(param: HashMap<String, Any>) {
        val circleInfo = getCircleInfo() ?: return
        // Nothing is sent without a post or its articleId; param itself is sent as given.
        circleInfo.articleId ?: return
        launchLifecycleOwnerDefault(this) {
            val response = with(NetManner) {
                postFromNetBase<ActionResult>("/app/commentComment/publish", map = param)
            }.await()
            // Missing response data is treated as failure and shows the server message.
            val result = response.data?.result ?: false
            if (result) {
                circleInfo.commentArticleCount += 1
                notifyCircleUpdated(circleInfo)
            } else {
                toast(response.message)
            }
        }
    }
}
