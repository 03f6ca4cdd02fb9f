package com.android.net

import com.drake.net.reflect.b

/**
 * The target is nullable, so allHabitListGet's R should be nullable too.
 */
class AllHabitListTypeToken : b<AllHabitRecord?>()
