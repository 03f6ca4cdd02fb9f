/*
 * A user's clock-in ranking row whose list item type is the mutable pkType, which defaults to 2.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

class UserClockInInfo(
    val clockInDay: Int,
    val isLeader: Boolean,
    val joinStartTime: Long,
    val rank: Int,
    val userLogo: String,
    val userName: String,
    var pkType: Int = 2,
    var orgUserId: String? = null,
    var orgId: String? = null,
): MultiItemEntity {
    /**
     * Reads pkType each call, so reassigning it later changes which item layout the adapter picks.
     */
    override fun getItemType(): Int =
            this.pkType
}
