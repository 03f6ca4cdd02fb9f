/*
 * Empty-state list item for the liked page, whose item type is always TYPE_MINE_LIKE_EMPTY.
 */
package com.youth.mine.data.model

import com.android.common.style.adapter.MultiItemEntity

/**
 * 点赞空界面数据类
 * @property msg 展示语
 */
data class MineLikeEmpty(
    val msg : String
) : MultiItemEntity {
    override fun getItemType(): Int = TYPE_MINE_LIKE_EMPTY
}
