/*
 * Header list item for one year and month of likes, holding named counts, and its item type is
 * TYPE_MINE_LIKE_TITLE.
 */
package com.youth.mine.data.model

import com.android.common.style.adapter.MultiItemEntity
import com.android.common.style.adapter.hover.Hoverable

/**
 * 列表item头部标签数据类
 */
data class MineLikeTitleData(
    val receive: Boolean,
    val year: Int,
    val month: Int,
    val data: MutableList<RealData>?
) : MultiItemEntity, Hoverable {

    /**
     * Defaults to true for every new header.
     */
    override var hover = true

    data class RealData(
        val name: String,
        val num: Int
    )

    override fun getItemType(): Int = TYPE_MINE_LIKE_TITLE

}
