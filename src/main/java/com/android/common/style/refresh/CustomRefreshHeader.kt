/*
 * Provides a SmartRefreshLayout header whose single image grows with the pull. onMoving scales
 * headerImageView by the drag percent and passes the drag values on to refreshMoving, and onFinish
 * resets scaleComplete so the next pull starts over. The other callbacks, including
 * onStateChanged, change nothing.
 */
package com.android.common.style.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.common.style.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CustomRefreshHeader @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    private var headerImageView: ImageView? = null

    /**
     * Exposes the image found in init without letting callers replace it.
     */
    val imgView: View?
        get() = headerImageView

    var refreshMoving: ((headerHeight: Int, isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) -> Unit)? = null
    /**缩放是否完成*/
    private var scaleComplete = false

    init {
        // Null if the inflated layout has no view with this id; every later use goes through ?. so
        // nothing else fails in that case.
        headerImageView = inflate(context, R.layout.widget_custom_refresh_header, this).findViewById(R.id.iv_refresh_header)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(layout: RefreshLayout, headerHeight: Int, extendHeight: Int) {

    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // Clears the flag so the full-scale step in onMoving runs again on the next pull;
        // returning 0 asks for no extra delay before closing.
        scaleComplete = false
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
            }

            else -> {
            }
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // The first argument is always the constant 2, followed by the drag values as received.
        refreshMoving?.invoke(2, isDragging, percent, offset, height, maxDragHeight)
        // Every percent below 1 is applied directly and clears scaleComplete; for example 0.25
        // gives a quarter-size image.
        if (percent < 1) {
            headerImageView?.scaleX = percent
            headerImageView?.scaleY = percent
            if (scaleComplete) {
                scaleComplete = false
            }
        }
        if (percent >= 1) {
            // Scale 1 is written only on the first move at or past full extension; later moves
            // there are skipped until percent drops below 1.
            if (!scaleComplete) {
                headerImageView?.scaleX = 1f
                headerImageView?.scaleY = 1f
                scaleComplete = true
            }
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /** 水平拖动 */
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    /** 是否支持水平拖动 */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    // RefreshComponent of SmartRefreshLayout 3 asks this; false leaves the opening to the layout,
    // as the library's own components do.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
