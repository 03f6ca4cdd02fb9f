/*
 * Toggles the like state of a comment stored in a view's tag. likeOrUnLike reads the CommentInfo,
 * sends a cancel or like request depending on shelfLike, and on success updates shelfLike and
 * commentLike on that same object. It can then post an EventCircle on the flow bus, and it redraws
 * through setLikeNum, which uses the overridable drawable and colour hooks. Implementers supply
 * imageView and likeNumView; if either is missing, the model still changes but nothing is redrawn.
 */
package com.youth.circle.action

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.android.base.R
import com.android.common.style.action.ToastAction
import com.android.common.style.ext.playCommonLikeAnimation
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.formatCountCapped
import com.android.net.NetManner
import com.android.net.scope.launchView
import com.youth.circle.model.data.ActionResult
import com.youth.circle.model.data.CommentInfo
import com.youth.user.api.UserDataSourceImpl
import kotlinx.coroutines.CoroutineScope

interface CommitLikeAction : ToastAction {
    /**
     * Both default to null, so setLikeNum returns early unless an implementer overrides both.
     */
    val imageView: ImageView? get() = null
    val likeNumView: TextView? get() = null

    @DrawableRes
    fun likedImageResource(): Int = com.android.common.style.R.drawable.ic_like_love_sel

    @DrawableRes
    fun unlikeImageResource(): Int = com.android.common.style.R.drawable.ic_like_love

    fun collectLikeColor(context: Context) = ContextCompat.getColor(context, R.color.colorPrimaryDark)

    fun unCollectLikeColor(context: Context) = ContextCompat.getColor(context, R.color.black)

    /**
     * Only post == true publishes the change as an event; null and false skip it.
     */
    fun likeOrUnLike(view: View, post: Boolean? = null) {
        val commendInfo = view.tag
        if (commendInfo !is CommentInfo) return
        // A shelfLike of 1 means liked; any other value, including null, counts as not liked, so a
        // tap on such a comment sends a like request.
        var collectLike = commendInfo.shelfLike
        var likeNum = commendInfo.commentLike ?: 0
        val commentId = commendInfo.commentId
        val userInfo = commendInfo.userInfo
        val userId = userInfo?.orgUserId
        val orgId = userInfo?.orgId
        val likerUserId = UserDataSourceImpl.getUserId()
        // If any of these three ids is missing, the tap does nothing and shows no toast; orgId is
        // optional and is only sent when it is non-blank.
        if (commentId.isNullOrEmpty() || userId.isNullOrEmpty() || likerUserId.isNullOrEmpty()) return
        val map = HashMap<String, Any>()
        map["commentId"] = commentId
        // The comment author's id goes under likeUserId, and the current user's id goes under
        // orgUserId.
        map["likeUserId"] = userId
        map["orgUserId"] = likerUserId
        if (!orgId.isNullOrBlank()) {
            map["likeOrgId"] = orgId
        }
        if (collectLike == 1) {
            setCancelJob(
                launchView(view) {
                    val response = with(NetManner) {
                        postFromNetBase<ActionResult>("/app/commentLike/cancelLike", map = map)
                    }.await()
                    val data = response.data
                    if (data?.result == true) {
                        // A cancelled like is stored as 2, not 0; setLikeNum and postLikeEvent
                        // treat any value other than 1 as unliked.
                        collectLike = 2
                        commendInfo.shelfLike = collectLike
                        likeNum -= 1
                        // Guards against a negative count: if commentLike was 0, likeNum becomes
                        // -1 and the stored count stays 0.
                        if (likeNum >= 0) {
                            commendInfo.commentLike = likeNum
                        }
                        if (post == true) {
                            postLikeEvent(commendInfo)
                        }
                        setLikeNum(commendInfo)
                    } else {
                        toast(response.message)
                    }
                },
            )
        } else {
            setCollectJob(
                launchView(view) {
                    val response = with(NetManner) {
                        postFromNetBase<ActionResult>("/app/commentLike/likeOps", map = map)
                    }.await()
                    val data = response.data
                    if (data?.result == true) {
                        collectLike = 1
                        commendInfo.shelfLike = collectLike
                        likeNum += 1
                        if (likeNum >= 0) {
                            commendInfo.commentLike = likeNum
                        }
                        if (post == true) {
                            postLikeEvent(commendInfo)
                        }
                        setLikeNum(commendInfo)
                        (imageView as? LottieAnimationView)?.playCommonLikeAnimation()
                    } else {
                        toast(response.message)
                    }
                },
            )
        }
    }

    /**
     * Each hook receives the scope returned by launchView; the default bodies ignore it.
     */
    fun setCollectJob(job: CoroutineScope) {
    }

    fun setCancelJob(job: CoroutineScope) {
    }

    fun postLikeEvent(commendInfo: CommentInfo) {
        val eventCircle = EventCircle()
        eventCircle.evenType = "3"
        eventCircle.commentId = commendInfo.commentId
        eventCircle.commentType = "1"
        // This runs after shelfLike has been updated, so isCollectLike carries the new state.
        eventCircle.isCollectLike = commendInfo.shelfLike == 1

        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(EventCircle::class.java.name, eventCircle, 0L)
    }


    fun setLikeNum(commendInfo: CommentInfo) {
        val imageView = imageView ?: return
        val likeNumView = likeNumView ?: return
        val shareLike = commendInfo.shelfLike
        val likeCount = commendInfo.commentLike
        // A null count is shown as 0.
        likeNumView.text = (likeCount ?: 0).formatCountCapped()
        val context = likeNumView.context
        if (shareLike == 1) {
            imageView.setImageResource(likedImageResource())
            likeNumView.setTextColor(collectLikeColor(context))
        } else {
            imageView.setImageResource(unlikeImageResource())
            likeNumView.setTextColor(unCollectLikeColor(context))
        }
    }

}
