/*
 * Lets a view host toggle the like state of an information item over the network and keep its
 * icon, count and text color in step. Implementers supply the image view, count view and item
 * through the nullable getter hooks. likeOrUnLike, called on a View, picks the cancel or collect
 * request from isLike, launches it with launchView and hands the scope to setCancelJob or
 * setCollectJob. On a true result it updates the item's isLike and likeNum, posts an EventCircle
 * on the flow bus, then repaints through setLikeNum, which uses the overridable color and icon
 * defaults.
 */
package com.youth.welfare.action

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.android.base.R
import com.android.common.style.ext.playCommonLikeAnimation
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.formatCountCapped
import com.android.common.utils.log.Logger
import com.android.net.NetManner.postFromNetBase
import com.android.net.scope.launchView
import com.youth.circle.model.data.ActionResult
import com.youth.welfare.model.data.InformationDetailInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Description: 点赞状态视图行为，封装点赞UI更新和点击事件处理
 *
 */
interface InformationLikeStatusAction {

    /**
     * 获取用于更新点赞状态的 ImageView，默认返回 null
     */
    fun getImageView(): ImageView?=null

    /**
     * 获取用于显示点赞数的 TextView，默认返回 null
     */
    fun getLikeNumView(): TextView?=null

    /**
     * 获取当前资讯信息对象（包含点赞数和点赞状态），默认返回 null
     */
    fun getInformation(): InformationDetailInfo?=null

    /**
     * 取消点赞请求所在作用域的回调
     */
    fun setCancelJob(job: CoroutineScope) {}

    /**
     * 点赞请求所在作用域的回调
     */
    fun setCollectJob(job: CoroutineScope) {}
    /**
     * 点赞成功的操作，发送点赞变化事件
     */
    fun likeActionSuccess(info: InformationDetailInfo) {
        val event = EventCircle().apply {
            // hash is set only when an image view exists; otherwise it keeps EventCircle's
            // default.
            getImageView()?.let { hash = it.hashCode() }
            evenType = "3"
            articleId = info.id.toString()
            isCollectLike = info.isLike
            // A null likeNum is sent as 0.
            collectArticleCount = info.likeNum ?: 0
        }
        // If the locator returns no EventBusCore, nothing is posted but the log line still runs.
        val eventBus = FlowBusLocator.getViewModel(EventBusCore::class.java)
        eventBus?.postEvent(EventCircle::class.java.name, event, 0L)
        Logger.d("super likeActionSuccess...")
    }

    /**
     * 点赞状态切换
     */
    @SuppressLint("SuspiciousIndentation")
    fun View.likeOrUnLike() {
        // Nothing happens when there is no item or its id is null.
        getInformation()?.let { information ->
            information.id?.let { id ->
                val likeNum = information.likeNum ?: 0
                // likeNum is captured here, before the request, so the update uses this snapshot
                // rather than the count at response time; a null isLike counts as not liked and
                // takes the collect path.
                if (information.isLike == true) {
                    setCancelJob(  launchView {
                        val map = HashMap<String, Any>()
                        map["id"] = id
                        val result = postFromNetBase<ActionResult>("/app/publicWelfareInfo/cancelCollectInfo", map).await()
                        if (result.data?.result == true) {
                            information.isLike = false
                            // Keeps the count non-negative: with likeNum 0 the flag flips to false
                            // but the count stays 0.
                            if (likeNum - 1 >= 0) {
                                information.likeNum = likeNum - 1
                            }
                            // The event is posted before the views are repainted, from the already
                            // updated item.
                            likeActionSuccess( information) // 通知点赞状态变化（取消点赞）
                            setLikeNum( information)
                        } else {
                            // On failure the item and views are left unchanged; only the message
                            // is logged.
                            Logger.d(result.message)
                        }

                    })
                } else {
                    setCollectJob(launchView {
                        val map = HashMap<String, Any>()
                        map["id"] = id
                        val result = postFromNetBase<ActionResult>("/app/publicWelfareInfo/collectInfo", map).await()
                        if (result.data?.result == true) {
                            information.isLike = true
                            // For example, 5 becomes 6 regardless of any change made while the
                            // request was pending.
                            information.likeNum = likeNum + 1
                            likeActionSuccess(information) // 通知点赞状态变化（点赞成功）
                            setLikeNum( information)
                            // The animation plays only when the image view is a
                            // LottieAnimationView; other image views get just the static icon.
                            val lottieAnimationView = getImageView()
                            if(lottieAnimationView is LottieAnimationView){
                                lottieAnimationView.playCommonLikeAnimation()
                            }

                        } else {
                            Logger.d(result.message)
                        }
                    })

                }
                // Runs right after the request is launched, before its result arrives.
                initLikeTrack()
            }
        }
    }

    /**
     * 已点赞文字颜色
     */

    fun collectLikeColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorPrimaryDark)

    /**
     * 未点赞文字颜色
     */
    fun unCollectLikeColor(context: Context): Int = ContextCompat.getColor(context, R.color.black)


    /**
     * 已点赞图标
     */

    fun likedImageResource(): Int = com.android.common.style.R.drawable.ic_like_love_sel

    /**
     * 未点赞图标
     */

    fun unlikeImageResource(): Int = com.android.common.style.R.drawable.ic_like_love

    /**
     * Empty hook, called once per toggle whenever the item and its id are non-null.
     */
    fun initLikeTrack() {}
    /**
     * 更新点赞状态相关的UI元素（图标、点赞数、颜色）
     */
     fun setLikeNum(circleInfo: InformationDetailInfo) {
        // Both views must be non-null, or nothing is updated.
        getImageView()?.let { imageView ->
            getLikeNumView()?.let { likeNumView ->
                likeNumView.text = (circleInfo.likeNum ?: 0).formatCountCapped()
                // Colors are resolved from the count view's context.
                val context = likeNumView.context
                // A null isLike is drawn as not liked.
                if (circleInfo.isLike == true) {
                    imageView.setImageResource(likedImageResource())
                    likeNumView.setTextColor(collectLikeColor(context))
                } else {
                    imageView.setImageResource(unlikeImageResource())
                    likeNumView.setTextColor(unCollectLikeColor(context))
                }
            }
        }
    }
}
