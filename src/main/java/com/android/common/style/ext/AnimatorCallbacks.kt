/*
 * Holds up to four optional animator event handlers, for cancel, end, start and repeat, each in
 * its own nullable field that starts as null. Callers read them back through the getters and can
 * invoke a handler only when it is non-null.
 */
package com.android.common.style.ext

import android.animation.Animator

class AnimatorCallbacks {

    private var cancelAction: ((Animator) -> Unit)? = null
    private var endAction: ((Animator) -> Unit)? = null
    private var startAction: ((Animator) -> Unit)? = null
    private var repeatAction: ((Animator) -> Unit)? = null

    fun getCancelAction(): ((Animator) -> Unit)? {
        return cancelAction
    }

    fun getEndAction(): ((Animator) -> Unit)? {
        return endAction
    }

    fun getStartAction(): ((Animator) -> Unit)? {
        return startAction
    }

    fun getRepeatAction(): ((Animator) -> Unit)? {
        return repeatAction
    }

    /**
     * The set methods take only a non-null handler and replace any earlier one; the update methods
     * further down also accept null, which clears that handler.
     */
    fun setCancelAction(action: (Animator) -> Unit) {
        cancelAction = action
    }

    fun setEndAction(action: (Animator) -> Unit) {
        endAction = action
    }

    fun setStartAction(action: (Animator) -> Unit) {
        startAction = action
    }

    fun setRepeatAction(action: (Animator) -> Unit) {
        repeatAction = action
    }

    fun updateCancelAction(action: ((Animator) -> Unit)?) {
        cancelAction = action
    }

    fun updateEndAction(action: ((Animator) -> Unit)?) {
        endAction = action
    }

    fun updateStartAction(action: ((Animator) -> Unit)?) {
        startAction = action
    }

    fun updateRepeatAction(action: ((Animator) -> Unit)?) {
        repeatAction = action
    }
}
