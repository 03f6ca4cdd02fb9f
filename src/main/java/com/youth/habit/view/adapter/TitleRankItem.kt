/*
 * Item-type-0 row holding the name that TwoGroupRankAdapter shows as the rank title.
 */
package com.youth.habit.view.adapter

import com.android.common.style.adapter.MultiItemEntity

class TitleRankItem(name: String) : MultiItemEntity {
    var name: String? = name

    override fun getItemType(): Int =
            0
}
