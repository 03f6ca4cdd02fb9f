/*
 * Integer codes telling a refresh (1) apart from loading more (2).
 */
package com.youth.mine.data

object MineTypes {

    /**
     * 刷新
     */
    const val TYPE_REFRESH = 1

    /**
     * 加载更多
     */
    const val TYPE_LOAD_MORE = 2

}
