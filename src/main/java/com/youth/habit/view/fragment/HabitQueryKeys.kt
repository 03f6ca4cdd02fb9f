/*
 * Holds string keys for arguments; the team-people fragment reads its clock-in flag under
 * clockInType.
 */
package com.youth.habit.view.fragment

object HabitQueryKeys{

    const val sourceType = "sourceType"
    const val pageSize = "pageSize"
    const val pkType = "pkType"
    const val habitType = "habit_type"
    const val clockInType = "clock_in_type"
}
