/*
 * Bitmap helpers that decode images with a sample size derived from their bounds, flatten
 * transparency onto white, and write bitmaps out as PNG files or Base64 JPEG strings.
 * decodeSampled and decodeSampledFile both run a bounds-only decode first, pass outWidth and
 * outHeight to calculateSampleSize, and then decode again with that inSampleSize. decodeBase64Png
 * goes through decodeSampled. flattenOnWhite sends each pixel through blendPixelOnWhite, which
 * blends each color channel with blendChannelOnWhite.
 */
package com.android.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import androidx.annotation.IntRange
import com.android.common.utils.log.Logger
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun decodeBase64Png(base64: String?): Bitmap? {
    return if (base64.isNullOrEmpty()) null else decodeSampled {
        try {
            Logger.d("----" + "base64.length=${base64.length}")
            // Strips the PNG data-URI prefix so only the Base64 payload is decoded. decodeSampled
            // runs this block twice, so the string is decoded on both passes.
            val data: ByteArray = Base64.decode(base64.replace("data:image/png;base64,", ""), 0)
            BitmapFactory.decodeByteArray(data, 0, data.size, it)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            // If the second, full-size pass runs out of memory, the whole result is null.
            null
        }
    }
}

/**
 * 将图片透明区域铺设到白色背景上（不透明）
 */
fun Bitmap?.flattenOnWhite(): Bitmap? {
    if (this == null) return null

    val width = width
    val height = height

    // Pixels are stored row by row, matching how index advances, which is the layout createBitmap
    // reads.
    val pixels = IntArray(width * height)
    var index = 0

    for (y in 0 until height) {
        for (x in 0 until width) {
            val srcC = getPixel(x, y)
            pixels[index++] = blendPixelOnWhite(srcC)
        }
    }

    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

fun blendChannelOnWhite(src: Int, alpha: Int): Int {
    // Computes src*alpha/255 + (255 - alpha) with integer division. With alpha 255 the result is
    // src, with alpha 0 it is 255 (white), and src 0 with alpha 128 gives 0 + 127 = 127.
    return (src * alpha / 0xFF + 0xFF - alpha).coerceAtMost(0xFF)
}

//计算SampleSize
fun calculateSampleSize(srcWidth: Int, srcHeight: Int): Int {
    var width = srcWidth
    var height = srcHeight
    var sampleSize = 1

    //确保需要缩放的尺寸都为偶数
    if (srcWidth % 2 == 1) {
        width = srcWidth + 1
    }

    if (srcHeight % 2 == 1) {
        height = srcHeight + 1
    }

    //需要缩放的图片继续考虑缩放后和短边比例关系
    val longSide = Math.max(width, height)
    val shortSide = Math.min(width, height)

    // The ratio is short side over long side. For example, 3000x4000 gives 0.75, and a long side
    // of 4000 falls in 1664..4989, so the sample size is 2.
    val scale = shortSide.toFloat() / longSide
    if (scale <= 1 && scale > 0.5625) {

        if (longSide < 1664) {
            sampleSize = 1
        } else if (longSide in 1664..4989) {
            sampleSize = 2
        } else if (longSide in 4990..10239) {
            sampleSize = 4
        } else {

            // Integer division, so 12800 gives 10.
            val multiple = longSide / 1280
            if (multiple == 0) {
                sampleSize = 1
            } else {
                sampleSize = multiple
            }
        }
    } else if (scale <= 0.5625 && scale > 0.5) {

        val multiple = longSide / 1280
        if (multiple == 0) sampleSize = 1 else sampleSize = multiple
    } else {
        // Used for narrow images. For example, 1000x4000 gives a scale of 0.25, and 4000 / (1280 /
        // 0.25) = 0.78 rounds up to 1. A short side of 0 makes the scale 0 and the result 0.
        sampleSize = Math.ceil((longSide / (1280.toDouble() / scale)).toDouble()).toInt()
    }
    return sampleSize
}

fun decodeSampled(block: (options: BitmapFactory.Options) -> Bitmap?): Bitmap? {
    val options = BitmapFactory.Options().apply {
        //获取长宽屏幕等参数
        inJustDecodeBounds = true
        inSampleSize = 1
    }
    // This pass only fills outWidth and outHeight; its returned bitmap is ignored.
    block(options)
    //计算图片缩放比例
    val sampleSize = calculateSampleSize(options.outWidth, options.outHeight)
    // 计算出实际宽高和目标宽高的比率
    options.apply {
        inJustDecodeBounds = false
        inSampleSize = sampleSize
    }
    return block(options)
}

fun decodeSampledFile(file: File): Bitmap? {
    if (file.isFile) {
        return BitmapFactory.Options().run {
            //获取长宽屏幕等参数
            inJustDecodeBounds = true
            // This is a bounds-only pass, so it returns no bitmap but sets outWidth and outHeight.
            BitmapFactory.decodeFile(file.absolutePath, this)

            //计算图片缩放比例
            val sampleSize = calculateSampleSize(outWidth, outHeight)
            // 计算出实际宽高和目标宽高的比率
            inJustDecodeBounds = false
            inSampleSize = sampleSize
            BitmapFactory.decodeFile(file.absolutePath, this)
        }
    }
    // A path that is missing or is a directory gives null.
    return null
}

/**
 * 获取图片宽高
 */
fun getImageSize(file: File): IntArray? {
    try {
        if (file.isFile && file.exists()) {
            val options: BitmapFactory.Options? = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // If the file cannot be decoded, the sizes come back as -1 rather than null.
            BitmapFactory.decodeFile(file.absolutePath, options)
            return intArrayOf(
                options?.outWidth!!,
                options.outHeight
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun blendPixelOnWhite(srcC: Int): Int {
    // Color.rgb always produces a fully opaque color, so the source alpha is dropped after
    // blending.
    val a = Color.alpha(srcC)

    val r = Color.red(srcC)
    val g = Color.green(srcC)
    val b = Color.blue(srcC)
    return Color.rgb(
        blendChannelOnWhite(r, a),
        blendChannelOnWhite(g, a),
        blendChannelOnWhite(b, a)
    )
}


/**
 * 保存为png格式的图片
 */
fun Bitmap?.saveAsPng(fileName: File): Boolean {
    if (this == null || isInvalid(fileName)) {
        return false
    }
    try {
        // use closes the stream even when returning from inside the block. PNG is lossless, so the
        // quality value 100 has no effect.
        BufferedOutputStream(FileOutputStream(fileName)).use { outputStream ->
            return this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return false
}

/**
 * 将Bitmap图片转换成Base64编码字符串
 *
 * @param quality 范围[1~100]
 */
fun Bitmap?.toBase64Jpeg(@IntRange(from = 1, to = 100) quality: Int = 100): String? {
    if (this == null) return null
    ByteArrayOutputStream().use {
        compress(Bitmap.CompressFormat.JPEG, quality, it)
        // NO_WRAP produces a single line with no line breaks.
        return Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
    }
}
