/*
 * Holds a contest group's nullable, mutable fields as a serializable BaseGroup subclass usable as
 * a list item.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity
import java.io.Serializable

class HabitContestGroupInfo(
    var habitId: String? = null,
    var isJoin: Boolean? = null,
    var isGroup: Boolean? = null,
    var joinNumber: String? = null,
    var leaderUserName: String? = null,
    var leaderUserId: String? = null,
    var leaderUserPhone: String? = null,
    var orgId: String? = null,
    var groupId: String? = null,
    var habitType: Long? = null
) : BaseGroup(), Serializable, MultiItemEntity {
    /**
     * Fixed at 0, apart from the title (2) and create-team (4) items.
     */
    override fun getItemType(): Int =
            0

}
