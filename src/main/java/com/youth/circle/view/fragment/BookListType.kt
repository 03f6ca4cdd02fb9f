package com.youth.circle.view.fragment

/**
 * 荐书列表的类型
 */
enum class BookListType {
    /**
     * 周榜单
     */
    WEEK,

    /**
     * 年榜单
     */
    YEAR
}
