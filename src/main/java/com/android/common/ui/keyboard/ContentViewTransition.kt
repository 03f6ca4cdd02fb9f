/*
 * Records a view's top padding before and after a scene change and animates it between the two
 * values. It complements bounds transitions, which leave padding unchanged. No animator is made
 * when either value is missing or the two are equal.
 */
package com.android.common.ui.keyboard

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Animates the top padding a keyboard panel host gives its content view, which the bounds
 * transition does not.
 */
class ContentViewTransition : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) = capture(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = capture(transitionValues)

    private fun capture(values: TransitionValues) {
        // The key is prefixed with its own name so it does not clash with values stored by other
        // transitions.
        values.values[PADDING_TOP] = values.view.paddingTop
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val from = startValues?.values?.get(PADDING_TOP) as? Int ?: return null
        val to = endValues?.values?.get(PADDING_TOP) as? Int ?: return null
        if (from == to) return null
        val view = endValues.view
        // By this point the view already has its end padding, so it is set back to the start value
        // before the animator runs from start to end.
        view.setPadding(view.paddingLeft, from, view.paddingRight, view.paddingBottom)
        return ValueAnimator.ofInt(from, to).apply {
            addUpdateListener {
                view.setPadding(view.paddingLeft, it.animatedValue as Int, view.paddingRight, view.paddingBottom)
            }
        }
    }

    private companion object {
        const val PADDING_TOP = "keyboard:contentView:paddingTop"
    }
}
