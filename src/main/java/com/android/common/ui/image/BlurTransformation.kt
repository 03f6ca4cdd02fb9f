/*
 * Blurs bitmaps for Coil requests by first shrinking the image by the sampling factor and then
 * running RenderScript's intrinsic blur on the small copy. The constructor checks both values,
 * cacheKey encodes radius and sampling, and equals and hashCode also compare the context. The
 * returned bitmap keeps the reduced size.
 */
package com.android.common.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

/**
 * An [Transformation] that blurs the image using RenderScript.
 *
 * @param context context used to create the RenderScript instance.
 * @param radius must be >= 0 and <= 25.
 * @param sampling must be > 0.
 */
public class BlurTransformation @JvmOverloads constructor(
    private val context: Context,
    private val radius: Float = DEFAULT_RADIUS,
    private val sampling: Float = DEFAULT_SAMPLING
) : Transformation {

    init {
        // Construction throws IllegalArgumentException outside these ranges, before any bitmap
        // work; a sampling of 1 keeps the full size.
        require(radius in 0.0..25.0) { "radius must be in [0, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Example: sampling 2 on a 400x300 input gives a 200x150 bitmap, and the 0.5 canvas scale
        // below makes the whole input fit it exactly.
        val bitmap = Bitmap.createBitmap(
            (input.width / sampling).toInt(),
            (input.height / sampling).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        canvas.scale(1 / sampling, 1 / sampling)
        canvas.drawBitmap(input, 0f, 0f, paint)

        // From here on, input names the RenderScript allocation and shadows the bitmap parameter.
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            input = Allocation.createFromBitmap(
                rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            output = Allocation.createTyped(rs, input.type)
            // The U8_4 element matches ARGB_8888 pixels, and the blurred output is copied back
            // into the same downscaled bitmap rather than a new one.
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(radius)
            script.setInput(input)
            script.forEach(output)
            output.copyTo(bitmap)
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is BlurTransformation &&
            this.context == other.context &&
            this.radius == other.radius &&
            this.sampling == other.sampling
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + sampling.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlurTransformation(context=$context, radius=$radius, sampling=$sampling)"
    }

    private companion object {
        private const val DEFAULT_RADIUS = 10f
        private const val DEFAULT_SAMPLING = 1f
    }
}
