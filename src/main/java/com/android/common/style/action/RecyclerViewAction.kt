package com.android.common.style.action

import androidx.recyclerview.widget.RecyclerView

/**
 * desc   : RecyclerView 意图接口
 */
interface RecyclerViewAction {
    // 获取 RecyclerView
    val recyclerViewLayout: RecyclerView?

    /**
     * 清除所有 RecyclerView 滚动监听器
     */
    fun clearAllRecyclerView() {
        // Removes every scroll listener on the view, not just one. Does nothing when the view is
        // null.
        recyclerViewLayout?.clearOnScrollListeners()
    }

}
