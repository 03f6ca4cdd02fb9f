/*
 * Supplies a SmartRefreshLayout footer that only inflates its layout into itself. Every drag,
 * state and animation callback does nothing, so what the footer shows comes from the layout alone.
 */
package com.android.common.style.refresh

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.android.common.style.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CustomRefreshFooter(context: Context?, text: String?) : LinearLayout(context), RefreshFooter {

    init {
        // Attaches the layout's views as children of this footer.
        inflate(context, R.layout.widget_custom_refresh_footer, this)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // The footer moves along with the content when it is pulled up.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(layout: RefreshLayout, footerHeight: Int, extendHeight: Int) {
    }

    /**
     * Returns 0, so the layout closes the footer with no extra delay once loading more ends.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        //结束加载更多回调
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * Returning true tells the layout that this footer takes the no-more-data state itself, though
     * the call changes nothing in its views.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        //底部加载更多显示无更多数据回调
        return true
    }

    // RefreshComponent of SmartRefreshLayout 3 asks this; false leaves the opening to the layout,
    // as the library's own components do.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
