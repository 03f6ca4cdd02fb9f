/*
 * Detects the soft keyboard showing and hiding by measuring the window's visible frame height on
 * each global layout pass. The constructor attaches a listener to the decor view only when the
 * activity is alive. create then sets the callback, and removeLayoutListener detaches the
 * listener. The first layout records a baseline height. Later changes of more than 200 pixels
 * report the difference as the keyboard height.
 */
package com.android.common.ui.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyboardStateHelper(activity: Activity?, needStatusBar: Boolean? = null) {
    companion object {
        fun create(activity: Activity?, onSoftKeyBoardChangeListener: OnSoftKeyboardChangeListener, needStatusBar: Boolean? = null): SoftKeyboardStateHelper {
            return SoftKeyboardStateHelper(activity, needStatusBar).apply {
                this.listener = onSoftKeyBoardChangeListener
            }
        }
    }

    private var listener: OnSoftKeyboardChangeListener? = null
    private var decorView: View? = null
    private var layoutListener: GlobalLayoutListener? = null

    interface OnSoftKeyboardChangeListener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden(height: Int)
    }

    init {
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            decorView = activity.window?.decorView
        }
        // With no usable activity, nothing is registered and the helper never calls back.
        decorView?.let {
            layoutListener = GlobalLayoutListener(it)
            it.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }


    fun removeLayoutListener() {
        decorView?.let { view ->
            layoutListener?.let {
                view.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            }
        }
    }


    private inner class GlobalLayoutListener(
        val rootView: View
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        var lastHeight: Int = 0

        override fun onGlobalLayout() {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)

            val currentHeight = r.height()

            // 可见区域高度变化超过 200 时视为键盘弹出或收起
            when {
                // Zero marks an unset baseline, so the first pass only records the height.
                lastHeight == 0 -> {
                    lastHeight = currentHeight
                }
                lastHeight == currentHeight -> {
                    return
                }
                // Changes of 200 or less leave the baseline unchanged, so the next pass still
                // compares against it. For example, going from 2000 to 1200 reports shown with
                // 800.
                lastHeight - currentHeight > 200 -> {
                    listener?.onKeyboardShown(lastHeight - currentHeight)
                    lastHeight = currentHeight
                }
                // Growing back from 1200 to 2000 reports hidden with 800 and restores the
                // baseline.
                currentHeight - lastHeight > 200 -> {
                    listener?.onKeyboardHidden(currentHeight - lastHeight)
                    lastHeight = currentHeight
                }
            }
        }
    }
}
