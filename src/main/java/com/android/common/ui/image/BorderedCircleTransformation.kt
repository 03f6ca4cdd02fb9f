/*
 * Crops a bitmap to a centered square, paints it as a circle through a bitmap shader, and strokes
 * a border ring just inside the circle's edge. The border paint is built once from the
 * constructor's width and color and reused for every transform.
 */
package com.android.common.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import coil.size.Size
import coil.transform.Transformation

public class BorderedCircleTransformation @JvmOverloads constructor(
    private val context: Context,
    private val borderWidth: Int,
    private val borderColor: Int,
) : Transformation {
    private val borderPaint: Paint
    private var strokeWidth: Int = borderWidth

    init {
        // The stroke style makes drawCircle outline the circle instead of filling it, and dither
        // and anti-aliasing smooth the edge.
        borderPaint = Paint()
        borderPaint.apply {
            isDither = true
            isAntiAlias = true
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = this@BorderedCircleTransformation.strokeWidth.toFloat()
        }
    }

    /**
     * Both borderWidth and borderColor are in the key, so instances that differ in either do not
     * share cached results.
     */
    override val cacheKey: String = "${BorderedCircleTransformation::class.java.name}-$borderWidth-$borderColor"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Example: a 200x120 input with stroke 10 gives minEdge 120, diameter 115, offsetX 42 and
        // offsetY 2, so a 115x115 square is cut from the center.
        val minEdge = minOf(input.width, input.height)
        val diameter = minEdge - (strokeWidth / 2)
        val offsetX = (input.width - diameter) / 2
        val offsetY = (input.height - diameter) / 2
        val roundedBitmap = Bitmap.createBitmap(
            input,
            offsetX,
            offsetY,
            diameter,
            diameter
        )
        val output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        output?.let {
            val canvas = Canvas(it)
            val paint = Paint()
            paint.shader = BitmapShader(roundedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            paint.isDither = true
            val cx = diameter / 2f
            val cy = diameter / 2f
            val radius = diameter / 2f
            canvas.drawCircle(cx, cy, radius, paint)
            // strokeWidth / 2 is integer division; with stroke 10 the ring is centered at 52.5 on
            // a 57.5 circle, so it covers the image's outer 10 pixels.
            val borderRadius = radius - strokeWidth / 2
            canvas.drawCircle(cx, cy, borderRadius, borderPaint)
        }
        return output
    }
}
