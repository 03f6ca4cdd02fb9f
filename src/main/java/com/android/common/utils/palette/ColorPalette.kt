package com.android.common.utils.palette

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.concurrent.thread

/**
 * The main colour of a picture: the most frequent of its (coarsely bucketed) colours, worked out
 * off the main thread.
 */
class ColorPalette private constructor(private val bitmap: Bitmap) {

    class Palette(private val dominant: Int?) {
        fun getDominantColor(defaultColor: Int): Int = dominant ?: defaultColor
    }

    /** Works the palette out in the background and hands it to [listener] (null on failure). */
    fun generate(listener: (Palette?) -> Unit) {
        thread(name = "ColorPalette") {
            listener(
                try {
                    Palette(dominantColor())
                } catch (e: Exception) {
                    null
                }
            )
        }
    }

    private fun dominantColor(): Int? {
        val scaled = Bitmap.createScaledBitmap(bitmap, 48, 48, false)
        val pixels = IntArray(48 * 48)
        scaled.getPixels(pixels, 0, 48, 0, 0, 48, 48)
        val counts = HashMap<Int, Int>()
        for (p in pixels) {
            if (Color.alpha(p) < 128) continue
            val bucket = Color.rgb(Color.red(p) and 0xF0, Color.green(p) and 0xF0, Color.blue(p) and 0xF0)
            counts[bucket] = (counts[bucket] ?: 0) + 1
        }
        return counts.maxByOrNull { it.value }?.key
    }

    companion object {
        fun from(bitmap: Bitmap): ColorPalette = ColorPalette(bitmap)

        /**
         * The colour made fit for a title background: fully opaque, and darkened when so light
         * that white text would not read on it.
         */
        fun normalizeColor(color: Int): Int {
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            if (hsv[2] > 0.85f) hsv[2] = 0.85f
            return Color.HSVToColor(255, hsv)
        }
    }
}
