/*
 * Pairs one UserClockInInfo with a list of them, without data-class equality or copy.
 */
package com.youth.habit.data.model

class PersonalClockInList(val myClockInInfo: UserClockInInfo,
                          val userClockInInfo: List<UserClockInInfo>)
