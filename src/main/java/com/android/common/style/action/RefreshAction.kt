/*
 * Wraps an optional SwipeRefreshLayout with refresh and load-more controls, and every call does
 * nothing while refreshLayout is null. Implementers supply the layout. setRefreshing(false) goes
 * through refreshFinish, so both stop paths share one place.
 */
package com.android.common.style.action

import com.android.common.style.refresh.SwipeRefreshLayout

// desc   : 刷新动作
interface RefreshAction {

    val refreshLayout: SwipeRefreshLayout?
    /**
     * 设置关闭刷新状态
     */
    fun refreshFinish() {
        refreshLayout?.setRefreshStates = false
    }

    /**
     * 设置刷新是否可用
     *
     * @param enable            是否可用
     */
    fun refreshEnable(enable: Boolean) {
        refreshLayout?.isEnabled = enable
    }

    /**
     * 设置显示刷新状态
     *
     * @param enable            是否开启
     */
    fun setRefreshing(enable: Boolean) {
        if (enable) {
            refreshLayout?.setRefreshStates = true
        } else {
            refreshFinish()
        }
    }

    /**
     * 设置刷新监听
     *
     * @param listener
     */
    fun setOnRefreshAction(listener: (() -> Unit)?) {
        refreshLayout?.onRefreshAction = listener
    }

    /**
     * 设置刷新监听,并开启刷新
     *
     * @param action
     */
    fun enableAndSetRefreshListener(action: (() -> Unit)) {
        // Sets the listener first and then enables pulling, so a pull accepted after enabling
        // already has its callback in place.
        setOnRefreshAction(action)
        refreshEnable(true)
    }

    /**
     * 加载更多设置
     *
     */
    fun loadMoreFinish() {
        refreshLayout?.resetLoadMore()
    }
}
