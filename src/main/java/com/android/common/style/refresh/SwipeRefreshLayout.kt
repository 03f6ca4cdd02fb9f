/*
 * Turns the header's drag progress into a scale effect on an optional zoom view and arbitrates
 * touch interception so mostly sideways gestures are not taken by the refresh layout. The init
 * block wires the base class's header, refresh and move callbacks to this class's nullable hooks.
 * Each header move calls onRefreshMoving, which scales fixZoomView while the header is dragged and
 * starts animateZoomReset once it is not. The view tag under R.id.yz_animation_action is shared
 * state: "start" blocks scaling and a second reset animation, "end" releases them.
 */
package com.android.common.style.refresh

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.android.common.style.R
import kotlin.math.abs
import kotlin.math.max

/**
 * 带缩放动画的刷新控件
 */
@SuppressLint("CustomViewStyleable")
class SwipeRefreshLayout(
    context: Context, attrs: AttributeSet? = null
) :
    YZRefreshLayout(context, attrs) {
    //touch竞争事件
    var mStartY = 0f
    var mStartX = 0f
    var mTouchSlops = 0
    var mIsVpDrag = false

    /**
     * The typed array is read before initRefreshStyle and recycled only after the touch slop is
     * cached.
     */
    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.YzSwipeRefreshLayout)
        val needFooter = typeArray.getBoolean(R.styleable.YzSwipeRefreshLayout_need_footer, false)
        initRefreshStyle(onAction = {
            onRefreshAction?.invoke() ?: finishRefresh(0, true, null)
        }, styleAction = { headView, _ ->
            setHeadViewAction?.invoke(headView)
        }, onMoving = { headerHeight, animationView,
                        percent, offset, bottomDepHeight, extendHeight ->
            onRefreshMoving(
                headerHeight,
                animationView,
                percent,
                offset,
                bottomDepHeight,
                extendHeight
            )
        }, needFooter = needFooter)
        mTouchSlops = ViewConfiguration.get(context).scaledTouchSlop
        tag = "refresh_layout"
        typeArray.recycle()
    }

    //开始动画
    var zoomResetListener: Animator.AnimatorListener? = null
    var onRefreshAction: (() -> Unit)? = null
    var onLoadMoreAction: (() -> Unit)? = null
        set(value) {
            field = value
            onLoadMore = value
        }
    var setHeadViewAction: ((View?) -> Unit)? = null
    var draggingPercent: ((Float, Boolean) -> Unit)? = null

    var fixZoomView: View? = null  //缩放视图

    //缩放动画
    private fun onRefreshMoving(
        headerHeight: Int,
        animationView: Boolean,
        percent: Float,
        offset: Int,
        bottomDepHeight: Int,
        extendHeight: Int
    ) {
        // Without a zoom view nothing happens, not even the draggingPercent callback.
        if (fixZoomView == null) return
        draggingPercent?.invoke(percent, animationView)
        when (headerHeight) {
            2 -> {
                if (animationView) {
                    // While a reset animation runs, drag updates are ignored so they do not fight
                    // the animator.
                    if (fixZoomView?.getTag(R.id.yz_animation_action) == "start") {
                        return
                    }
                    when {
                        percent >= 0.1 -> {
                            // The scale is (percent + 0.9) * 0.8 with a floor of 1, so percent 0.5
                            // gives 1.12 and percent 0.1 gives 0.8, raised to 1.
                            currentDragPercent = max((percent + 0.9f) * 0.8f, 1f)
                            // At percent 1.35 or above the scale reaches 1.8, and the update is
                            // skipped, so the view keeps its last applied scale.
                            if (currentDragPercent >= 1.8f) {
                                return
                            }
                            fixZoomView?.scaleX = currentDragPercent
                            fixZoomView?.scaleY = currentDragPercent
                        }
                        else -> {
                            fixZoomView?.scaleX = 1f
                            fixZoomView?.scaleY = 1f
                        }
                    }
                } else {
                    // A reset runs only if the view was actually enlarged; a finished reset sets
                    // the scale back to 1, so this does not repeat.
                    if (currentDragPercent > 1) {
                        animateZoomReset()
                    }
                }
            }
            else -> {
                // For any other header height value, the scale is forced back to normal without
                // animation.
                fixZoomView?.scaleX = 1f
                fixZoomView?.scaleY = 1f
            }
        }
    }

    //当前滑动的百分比//当前的缩放比例
    var currentDragPercent = 0f

    private fun animateZoomReset() {
        // The listener is created lazily and again after a detach clears it.
        if (zoomResetListener == null) {
            zoomResetListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    fixZoomView?.setTag(R.id.yz_animation_action, "end")
                    // Only a completed animation resets currentDragPercent, so after a cancel the
                    // next call with animationView false animates again.
                    currentDragPercent = 1f
                }

                override fun onAnimationCancel(animation: Animator) {
                    fixZoomView?.setTag(R.id.yz_animation_action, "end")
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        }
        // This blocks a second overlapping reset while one is running.
        if (fixZoomView?.getTag(R.id.yz_animation_action) == "start") return

        fixZoomView?.setTag(R.id.yz_animation_action, "start")
        fixZoomView?.animate()
            ?.setListener(zoomResetListener)
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.setDuration(200)?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        zoomResetListener = null
        fixZoomView?.animate()
            ?.setListener(null)
        // The tag is reset so a view left marked "start" by a cancelled animation does not block
        // scaling later.
        fixZoomView?.setTag(R.id.yz_animation_action, "end")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = ev.x
                mStartY = ev.y
                // The flag is reset at each new gesture; ACTION_UP does not clear it.
                mIsVpDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a gesture is judged sideways, every later move in it passes to the
                // children.
                if (mIsVpDrag) return false
                if (ev == null) return false
                var endX = ev.x
                var endY = ev.y
                var distanceX = abs(endX - mStartX)
                var distanceY = abs(endY - mStartY)
                // Both conditions must hold: with a slop of 16, dx 30 and dy 20 release the
                // gesture, but dx 100 and dy 5 do not, because the vertical move is still within
                // the slop.
                if (distanceY > mTouchSlops && distanceX > distanceY) {
                    mIsVpDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                mIsVpDrag = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    //加载更多结束
    fun resetLoadMore() {
        // Because noData is false, the base call ends loading normally and ignores the delay.
        loadMoreFinish(false, 0)
    }

    fun setRefreshState(state: Boolean) {
        setRefreshState(state, 0)
    }

    var setRefreshStates = false
        set(value) {
            field = value
            // Assigning true calls autoRefresh with no delay; assigning false calls finishRefresh.
            setRefreshState(value)
        }
}
