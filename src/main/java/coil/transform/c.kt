/*
 * Scales the input to fill an output size and clips it with a rounded rectangle. Method c picks
 * the output size, and b builds the matching center-crop matrix on a clamped BitmapShader. The
 * shader is painted through a rounded-rect path. The cache key embeds all four radii, and equals
 * and hashCode compare the same four fields.
 */
package coil.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.Px
import androidx.core.graphics.createBitmap
import coil.size.Scale
import coil.size.g
import kotlin.math.roundToInt

// Rounds the corners of the input, each corner with its own radius.
class c(
    @Px topLeft: Float = 0f,
    @Px topRight: Float = 0f,
    @Px bottomLeft: Float = 0f,
    @Px bottomRight: Float = 0f
) : d {

    @JvmField
    val a: Float = topLeft

    @JvmField
    val b: Float = topRight

    @JvmField
    val c: Float = bottomLeft

    @JvmField
    val d: Float = bottomRight

    constructor(@Px radius: Float) : this(radius, radius, radius, radius)

    init {
        // Negative radii are rejected at construction, so every instance holds radii of zero or
        // more.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * Holds the class name and the four radii in constructor order, so transformations with
     * different radii get different keys.
     */
    @JvmField
    val e: String =
        "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override fun a(): String = e

    override suspend fun b(input: Bitmap, size: g): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val (width, height) = c(input, size)
        val output = createBitmap(width, height, coil.util.a.d(input))
        val canvas = Canvas(output)
        // Clears the new bitmap to fully transparent, so the corners outside the path stay empty.
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR)
        // FILL makes the scaled input cover the whole output. The translation in dx and dy then
        // centers it, and any overflow on the longer axis is cropped equally from both sides.
        val scale = coil.decode.d.c(input.width, input.height, width, height, Scale.FILL).toFloat()
        val dx = (width - input.width * scale) / 2f
        val dy = (height - input.height * scale) / 2f
        val matrix = Matrix()
        matrix.setTranslate(dx, dy)
        matrix.preScale(scale, scale)
        // CLAMP repeats the edge pixels if the scaled image falls short of the canvas by a
        // rounding pixel.
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).also {
            it.setLocalMatrix(matrix)
        }
        // addRoundRect takes x/y radius pairs clockwise from the top-left corner. That is why
        // bottomRight (d) comes before bottomLeft (c).
        val radii = floatArrayOf(
            a, a, b, b,
            d, d, c, c
        )
        val canvasSize = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply { addRoundRect(canvasSize, radii, Path.Direction.CW) }
        canvas.drawPath(path, paint)
        return output
    }

    // Output size: the input's own size, the exact requested pixels, or the input scaled to fill the target.
    fun c(input: Bitmap, size: g): Pair<Int, Int> {
        // When this size check passes, the input's own dimensions are kept unchanged.
        if (coil.size.b.f(size)) {
            return (input.width to input.height)
        }

        val widthData = size.a()
        val heightData = size.b()
        // When both dimensions are exact pixel values, they are used as given and the aspect ratio
        // can change.
        if (widthData is coil.size.c.a && heightData is coil.size.c.a) {
            return (widthData.a to heightData.a)
        }
        
        val inputWidth = input.width
        val inputHeight = input.height
        // A dimension that is not an exact pixel value is passed to the scale computation as
        // Int.MIN_VALUE.
        val targetWidth = (size.f() as? coil.size.c.a)?.a ?: Int.MIN_VALUE
        val targetHeight = (size.e() as? coil.size.c.a)?.a ?: Int.MIN_VALUE
        val scale = coil.decode.d.c(inputWidth, inputHeight, targetWidth, targetHeight, Scale.FILL)
        // Width and height are multiplied by the same scale, so the input's aspect ratio is kept
        // up to rounding.
        val width = (inputWidth * scale).roundToInt()
        val height = (inputHeight * scale).roundToInt()
        return (width to height)
    }

    /**
     * Equality and the hash use only the four radii, and both treat them the same way.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is c) {
            return a == other.a &&
                b == other.b &&
                c == other.c &&
                d == other.d
        }
        return false
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        return result
    }
}
