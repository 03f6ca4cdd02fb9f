/*
 * Builds a square bitmap whose side is the input's shorter edge. It paints a filled circle, then
 * draws the centered input with SRC_IN, so only pixels inside the circle remain. The key is the
 * bare class name, so every instance is equal.
 */
package coil.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.graphics.createBitmap
import coil.size.g
import kotlin.math.min

// Crops the input to a circle centered on the image.
class b : d {

    @JvmField
    val a: String = javaClass.name

    override suspend fun b(input: Bitmap, size: g): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val minSize = min(input.width, input.height)
        val radius = minSize / 2f
        val output = createBitmap(minSize, minSize, coil.util.a.d(input))
        val canvas = Canvas(output)
        canvas.drawCircle(radius, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Centering example: a 200x100 input gives minSize 100 and radius 50. It is drawn at (-50,
        // 0), so the middle 100 columns show.
        canvas.drawBitmap(input, radius - input.width / 2f, radius - input.height / 2f, paint)
        return output
    }

    override fun a(): String = a

    override fun equals(other: Any?): Boolean {
        return other is b
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
