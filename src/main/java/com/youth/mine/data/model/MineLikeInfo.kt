/*
 * Defines the distinct item-type codes shared by the liked-page list items.
 */
package com.youth.mine.data.model

/**
 * 我的点赞 - 列表条目类型
 */
internal const val TYPE_MINE_LIKE_EMPTY = 1
internal const val TYPE_MINE_LIKE_TITLE = 2
