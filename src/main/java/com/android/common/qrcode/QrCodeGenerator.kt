/*
 * Turns text or a URL into a black-and-white QR bitmap with ZXing. It can build the code at a size
 * kept between calls, or at an explicit size with an optional logo drawn over the centre. Both
 * builders encode with UTF-8 and no margin, then copy the bit matrix row by row into an ARGB pixel
 * array before creating the bitmap. The logo path raises error correction to the highest level and
 * passes the finished code to overlayLogo, which draws both onto a fresh bitmap. Only encoding
 * errors are caught; like empty input, they yield null.
 */
package com.android.common.qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable

object QrCodeGenerator {
    const val SHARE_URL = "http://share.example"// 分享地址
    const val DOWNLOAD_URL = "https://a.app.qq.com/o/simple.jsp?" + "pkgname=com.example.app" // 下载地址

    /**
     * Shared by all createSizedQrBitmap calls: a size passed once stays in effect for later calls
     * that omit it.
     */
    private var defaultWidth = 300
    private var defaultHeight = 300

    /**
     * 在二维码中心叠加logo
     */
    private fun overlayLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        if (src == null) {
            return null
        }
        if (logo == null) {
            return src
        }
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        // A zero-sized code cannot be composed, so the result is null; a zero-sized logo just
        // leaves the code unchanged.
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src
        }
        // logo缩放到二维码宽度的1/5
        val scaleFactor = srcWidth * 1.0f / 5 / logoWidth
        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap!!)
            canvas.drawBitmap(src, 0f, 0f, null)
            // Scaling about the centre, then drawing the logo at its unscaled centred offset,
            // keeps it centred: with 300 and 100 it is placed at 100..200 and ends up covering
            // 120..180 on each axis.
            canvas.scale(
                scaleFactor, scaleFactor,
                srcWidth / 2f,
                srcHeight / 2f
            )
            canvas.drawBitmap(
                logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f,
                null
            )
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            bitmap = null
            e.stackTrace
        }
        return bitmap
    }

    /**
     * 生成二维码，可指定宽高
     * @param url 二维码内容
     * @return 二维码Bitmap
     */
    fun createSizedQrBitmap(url: String?, w: Int? = null, h: Int? = null): Bitmap? {
        try {
            // The literal text "null" is rejected just like an empty string.
            if (null == url || url.isEmpty() || "null" == url) {
                return null
            }
            // A null or non-positive w or h keeps the previous size; for example, after a call
            // with w = 500, a later call without w still gives a 500 px wide code.
            if ((w ?: 0) > 0) {
                defaultWidth = w ?: 300
            }
            if ((h ?: 0) > 0) {
                defaultHeight = h ?: 300
            }

            val qrParam: MutableMap<EncodeHintType, Any> = Hashtable()
            qrParam[EncodeHintType.CHARACTER_SET] = "utf-8" // 字符转码格式设置
            qrParam[EncodeHintType.MARGIN] = 0//边框宽度

            val bitMatrix = QRCodeWriter().encode(
                url, BarcodeFormat.QR_CODE,
                defaultWidth, defaultHeight, qrParam
            )

            // 有码点的像素为黑色，其余为白色
            val mPixels = IntArray(defaultHeight * defaultWidth)
            // Row-major layout: pixel (x, y) sits at width * y + x, matching the stride passed to
            // setPixels.
            for (y in 0 until defaultHeight) {
                for (x in 0 until defaultWidth) {
                    if (bitMatrix.get(x, y)) {
                        mPixels[defaultWidth * y + x] = -0x1000000
                    } else {
                        mPixels[defaultWidth * y + x] = -0x1
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(mPixels, 0, defaultWidth, 0, 0, defaultWidth, defaultHeight)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 生成二维码，可在中心叠加logo
     * @param url 二维码内容
     * @param logoBm 中心logo，为空时不叠加
     * @return 二维码Bitmap
     */
    @JvmOverloads
    fun createQrBitmapWithLogo(url: String?, width: Int, height: Int, logoBm: Bitmap? = null): Bitmap? {
        try {
            // Unlike createSizedQrBitmap, this does not reject the literal text "null"; it is
            // encoded as content.
            if (url == null || url == "" || url.isEmpty()) {
                return null
            }

            val qrParam: MutableMap<EncodeHintType, Any> = Hashtable()
            qrParam[EncodeHintType.CHARACTER_SET] = "utf-8" // 字符转码格式设置
            qrParam[EncodeHintType.MARGIN] = 0//边框宽度
            qrParam[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H//最高容错级别

            // Uses the caller's width and height directly and leaves the shared default size
            // untouched.
            val bitMatrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, qrParam)

            // 有码点的像素为黑色，其余为白色
            val mPixelsColor = -0x1000000
            val mPixels = IntArray(height * width)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix!!.get(x, y)) {
                        mPixels[y * width + x] = mPixelsColor
                    } else {
                        mPixels[y * width + x] = -0x1
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(mPixels, 0, width, 0, 0, width, height)
            // The highest error-correction level is what lets the code stay readable with its
            // centre covered; overlayLogo returns null if drawing fails.
            return if (logoBm != null) overlayLogo(bitmap, logoBm) else bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

}
