/*
 * Row entry reporting item type 2, which TwoGroupRankAdapter maps to its empty-rank layout.
 */
package com.youth.habit.view.adapter

import com.android.common.style.adapter.MultiItemEntity

class EmptyRankItem : MultiItemEntity {
    override fun getItemType(): Int =
            2
}
