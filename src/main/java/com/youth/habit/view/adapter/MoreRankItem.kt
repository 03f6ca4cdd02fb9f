/*
 * Item-type-3 row holding a group id, which TwoGroupRankAdapter hands to onMoreClick.
 */
package com.youth.habit.view.adapter

import com.android.common.style.adapter.MultiItemEntity

class MoreRankItem(groupId: String) : MultiItemEntity {
    var groupId: String? = groupId

    override fun getItemType(): Int =
            3
}
