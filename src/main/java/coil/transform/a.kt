/*
 * Single-method functional interface taking a Canvas and returning a PixelOpacity.
 */
package coil.transform

import android.graphics.Canvas
import coil.annotation.ExperimentalCoilApi

@ExperimentalCoilApi
fun interface a {

    fun a(canvas: Canvas): PixelOpacity
}
