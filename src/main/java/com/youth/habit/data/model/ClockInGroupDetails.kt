/*
 * Holds clock-in group state as mutable properties that default to null, so a caller can build an
 * empty instance and set fields later.
 */
package com.youth.habit.data.model

data class ClockInGroupDetails(
    var isClockIn: Boolean? = null,
    var signUpFinish: Boolean? = null,
    var peopleType: Int? = null,
    var accrueClockInPercentage: Int? = null,
    var dayClockInPercentage: Long? = null,
    var groupRank: Int? = null,
    var habitUserListList: List<HabitUserListList>? = null,
    var myHabitUser: MyHabitUserList? = null,
    var habitType: Long? = null

)
