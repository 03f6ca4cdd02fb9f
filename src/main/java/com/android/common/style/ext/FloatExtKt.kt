/*
 * Truncates floats to one or two decimals, or rounds them to an Int.
 */
package com.android.common.style.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * FLOOR rounds toward negative infinity, so 1.29f gives 1.2f and -1.21f gives -1.3f.
 */
val Float.prec10 get() = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT)).apply { roundingMode = RoundingMode.FLOOR }.format(this).toFloatOrNull()
val Float.prec100 get() = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT)).apply { roundingMode = RoundingMode.FLOOR }.format(this).toFloatOrNull()
/**
 * HALF_UP sends halves away from zero: 2.5f gives 3, -2.5f gives -3.
 */
val Float.roundInt get() = BigDecimal(toDouble()).setScale(0, RoundingMode.HALF_UP).toInt()
