/*
 * Watches an Activity's decor view for global layouts and reports large jumps in the visible
 * window height to a callback. attach builds the listener, which registers itself on the view tree
 * observer during construction, then sets the callback; removeLayoutListener unregisters it. Each
 * layout compares the visible frame height with the last accepted height, and only a change of
 * more than 200 px fires a callback and moves that baseline.
 */
package com.android.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyBoardListener(activity: Activity?, needStatusBar: Boolean? = null) {
    interface OnSoftKeyBoardChangeListener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden(height: Int)
    }

    private var listener: OnSoftKeyBoardChangeListener? = null
    private var decorView: View? = null
    private lateinit var layoutListener: GlobalLayoutListener

    init {

        // A null, destroyed or finishing activity leaves decorView null and layoutListener
        // uninitialized, so no callback ever fires and removeLayoutListener returns early.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            decorView = activity.window?.decorView
           decorView?.let {
                layoutListener = GlobalLayoutListener(it).apply {
                    it.viewTreeObserver.addOnGlobalLayoutListener(this)
                }
            }
        }


    }

    fun removeLayoutListener() {
        decorView ?: return@removeLayoutListener
        if (!::layoutListener.isInitialized) return@removeLayoutListener
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun setOnSoftKeyBoardChangeListener(listener: OnSoftKeyBoardChangeListener?) {
        this.listener = listener
    }

    companion object {
        fun attach(
            activity: Activity?,
            onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener,
            needStatusBar: Boolean? = null
        ): SoftKeyBoardListener {
            return SoftKeyBoardListener(activity, needStatusBar).apply {
                setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
            }
        }
    }

    inner class GlobalLayoutListener(private val rootView: View) :
        ViewTreeObserver.OnGlobalLayoutListener {
        private var lastHeight = 0
        override fun onGlobalLayout() {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val currentHeight = rect.height()
            // The first layout only records a baseline and reports nothing.
            if (lastHeight == 0) {
                lastHeight = currentHeight
                return
            }
            if (lastHeight == currentHeight) return // 没变化不处理
            // E.g. last 2000, now 1200 calls onKeyboardHidden(800) and makes 1200 the baseline; a
            // 150 px change updates nothing, so small changes add up against the old baseline.
            if (lastHeight - currentHeight > 200) {
                if (listener != null) {
                    listener?.onKeyboardHidden(lastHeight - currentHeight)
                }
                lastHeight = currentHeight
            } else if (currentHeight - lastHeight > 200) {
                if (listener != null) {
                    listener?.onKeyboardShown(currentHeight - lastHeight)
                }
                lastHeight = currentHeight
            }
        }
    }
}
