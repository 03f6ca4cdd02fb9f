/*
 * Image button that fades and scales itself in and out over ANIMATION_DURATION ms. show() and
 * hide() each cancel the other's pending runnable and snap the view to full or zero scale and
 * alpha through resetAnimation. They then post the matching animation: show after 600 ms, and hide
 * on the next pass of the message queue. The companion functions build a new ValueAnimator per run
 * and store it in the instance's animator, so a later resetAnimation can cancel it. Each frame's
 * value is copied into alpha, scaleX and scaleY.
 */
package com.android.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads

class FloatActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Holds the latest show or hide animator; it is replaced on each run, and resetAnimation
     * cancels it and removes its listeners.
     */
    private var animator: ValueAnimator? = null
    companion object {
        private fun animateHide(animateView: FloatActionButton?) {
            // An already invisible view is left as it is, so no second hide animation starts.
            if (animateView?.visibility == INVISIBLE) {
                return
            }
            // 隐藏动画
            animateView?.animator = ValueAnimator.ofFloat(1.0f, 0f)
            animateView?.animator?.duration = ANIMATION_DURATION.toLong()
            animateView?.animator?.addUpdateListener { animation ->
                applyHideFrame(animateView, animation)
            }
            animateView?.animator?.start()
        }

        private fun applyHideFrame(animateView: FloatActionButton?, animation: ValueAnimator) {
            val value = animation.animatedValue as Float // 获取动画当前的值，1可见 -> 0不可见
            animateView?.alpha = value
            animateView?.scaleX = value
            animateView?.scaleY = value
            // ofFloat(1, 0) ends on exactly 0f, so the last frame switches the view to INVISIBLE.
            if (value == 0f) {
                animateView?.visibility = INVISIBLE // 完全隐藏后不再响应触摸事件
            }
        }

        private fun animateShow(animateView: FloatActionButton?) {
            // Only INVISIBLE is switched back, so a GONE view stays GONE.
            if (animateView?.visibility == INVISIBLE) {
                animateView.visibility = VISIBLE
            }
            // 显示动画
            animateView?.animator = ValueAnimator.ofFloat(0f, 1.0f)
            animateView?.animator?.duration = ANIMATION_DURATION.toLong()
            animateView?.animator?.addUpdateListener { animation ->
                applyShowFrame(animateView, animation)
            }
            animateView?.animator?.start()
        }

        private fun applyShowFrame(animateView: FloatActionButton?, animation: ValueAnimator) {
            val value = animation.animatedValue as Float // 获取动画当前的值，0不可见 -> 1可见
            animateView?.alpha = value
            animateView?.scaleX = value
            animateView?.scaleY = value
        }

        const val ANIMATION_DURATION = 300
    }

    fun show() {
        removeCallbacks(hideRunnable)
        resetAnimation(false)

        // Checked after the reset, so a view that is already visible just gets full scale and
        // alpha at once.
        if (visibility == VISIBLE) {
            return
        }

        // A hide() call during these 600 ms removes this callback before it runs.
        postDelayed(showRunnable, 600)
    }

    fun hide() {
        removeCallbacks(showRunnable)
        // Zero scale and alpha are set before the visibility check, so even a view that is not
        // visible ends at 0; the hide animation then runs from 1 to 0.
        resetAnimation(true)

        if (visibility != VISIBLE) {
            return
        }
        post(hideRunnable)
    }

    fun resetAnimation(hideAnimation: Boolean) {
        animator?.cancel()
        animator?.removeAllUpdateListeners()

        if (hideAnimation) {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
        } else {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }

    /**
     * Kept as fields so that removeCallbacks in show() and hide() matches the same instance that
     * was posted earlier.
     */
    private val showRunnable = Runnable { animateShow(this@FloatActionButton) }
    private val hideRunnable = Runnable { animateHide(this@FloatActionButton) }
}
