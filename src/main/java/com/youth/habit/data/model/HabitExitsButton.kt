/*
 * Wraps a nullable boolean result so that it can be passed as a Serializable.
 */
package com.youth.habit.data.model

import java.io.Serializable

data class HabitExitsButton (
        var result: Boolean?=null
) : Serializable
