/*
 * Requests to refresh or advance pk data, each given a habit id and pkType.
 */
package com.youth.habit.data

import com.android.mvi.MviIntent

sealed class PkIntent: MviIntent {
    data class Refresh(val habitId : String,val pkType : Int) : PkIntent()
    data class Next(val habitId : String,val pkType : Int) : PkIntent()
}
