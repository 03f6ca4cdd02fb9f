/*
 * Computes a truncated integer percentage of up over down, e.g. 2 of 3 gives 66.
 */
package com.android.common.utils

object PercentCalculator {
    fun percentOf(up: Int, down: Int): Int {
        if (down == 0) throw RuntimeException("Divisor cannot be zero");
        return (100f * up / down).toInt()
    }
}
