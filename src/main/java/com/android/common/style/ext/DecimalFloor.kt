package com.android.common.style.ext

import java.math.BigDecimal
import java.math.RoundingMode

/** [value] cut (not rounded) to one decimal place, null for null or not a number. */
fun floorToOneDecimal(value: Float?): Float? = floorTo(value, 1)

fun Float.floorToOneDecimal(): Float? = floorToOneDecimal(this)

/** Cut to two decimal places. */
fun Float.floorToTwoDecimals(): Float? = floorTo(this, 2)

private fun floorTo(value: Float?, scale: Int): Float? =
    value?.takeIf { it.isFinite() }?.let { BigDecimal(it.toString()).setScale(scale, RoundingMode.FLOOR).toFloat() }
