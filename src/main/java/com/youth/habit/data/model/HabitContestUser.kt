/*
 * Holds one contest member's group, leader flag and profile fields as an entry for a multi-type
 * list adapter.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

data class HabitContestUser(
        var groupId: String? = null,
        var groupName: String? = null,
        var isLeader: Boolean? = null,

        var joinStartTime: String? = null,

        var orgUserId: String? = null,
        var orgId: String? = null,
        var userLogo: String? = null,
        var userName: String? = null,
        var CLOCK_IN_TYPE: Int = 1
) : MultiItemEntity {
    override fun getItemType(): Int {
        // The row's view type is CLOCK_IN_TYPE, which stays 1 unless the caller sets it.
        return CLOCK_IN_TYPE
    }
}
