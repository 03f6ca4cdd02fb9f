/*
 * Sealed set of MVI intents: a payload-free no-op and a refresh carrying an integer type.
 */
package com.youth.habit.data

import com.android.mvi.MviIntent

/**
 * Intent
 */
sealed class HabitIntent : MviIntent{
    /**
     * A single shared instance with no fields, so every use compares equal.
     */
    object NoOpIntent                                                       : HabitIntent()
    /**刷新数据*/
    data class RefreshIntent(val type:Int)                                        : HabitIntent()
}
