/*
 * Supplies the adapter with a single 400 ms animator that slides an item view up from its own
 * measured height below its place to its resting position, decelerating; a null view starts at
 * offset 0.
 */
package com.android.common.style.adapter.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.android.common.style.adapter.YzBaseAdapter

/**
 * 功能介绍：滑动的方式加载动画
 */
class SlideUpAnimation : YzBaseAdapter.AnimatorProvider {
    override fun createAnimators(view: View?): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "translationY", view?.measuredHeight?.toFloat() ?: 0f, 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(animator)
    }
}
