/*
 * Posts a comment on the current information and, on success, raises its local comment count and
 * notifies the implementer through commentCircleSuccess; on failure the server message is shown as
 * a toast.
 */
package com.youth.welfare.action

import androidx.fragment.app.FragmentActivity
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwner
import com.youth.circle.model.data.ActionResult
import com.youth.welfare.model.data.InformationDetailInfo

interface InformationCommitAction : InformationAction {

    /**
     * Does nothing when getInformation() returns null or the info has no id.
     */
    fun FragmentActivity.commitCircle(param: HashMap<String, Any?>) {
        getInformation()?.also { info ->
            // only commit when the information has an id
            info.id?.toInt()?.also {
                launchLifecycleOwner {
                    val response = with(NetManner) {
                        postFromNetBase<ActionResult>("/app/commentComment/publish", map = param)
                    }.await()
                    if (response.data?.result == true) {
                        // A null count is treated as 0, so the first successful comment sets it to
                        // 1.
                        if (info.commentNum == null) {
                            info.commentNum = 0
                        }
                        info.commentNum = info.commentNum!! + 1
                        commentCircleSuccess(info)
                    } else {
                        toast(response.message)
                    }
                }
            }
        }
    }

    /**
     * The default does nothing; implementers override it to react once the count has been updated.
     */
    fun commentCircleSuccess(info: InformationDetailInfo) {}
}
