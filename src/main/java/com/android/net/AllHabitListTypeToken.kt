/*
 * Captures nullable AllHabitRecord as the parse type for allHabitListGet.
 */
package com.android.net

import com.drake.net.reflect.TypeToken

class AllHabitListTypeToken : TypeToken<AllHabitRecord?>()
