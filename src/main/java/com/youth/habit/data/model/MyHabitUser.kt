/*
 * Pairs an orgUserId with a userLogo string; both are required and immutable.
 */
package com.youth.habit.data.model

data class MyHabitUser(val orgUserId: Int,
                       val userLogo: String)
