/*
 * Turns views, drawables and image files into bitmaps, reshapes bitmaps (scale, crop, square,
 * circle, trim, combine) and writes them to cache, app, path-given or gallery storage. Most
 * helpers are stateless and return a new Bitmap. Several consume a bitmap they are given by
 * recycling it (fitBitmap, saveBitmapToPath, saveBitmapToFile and saveBitmapToGallery when asked),
 * so a caller must check before reusing its argument. Gallery saves run through
 * saveBitmapToGallery: before Android Q it uses saveBitmapToFile and then a media-scan broadcast;
 * from Q on it writes through a MediaStore insert. View capture either copies the drawing cache or
 * draws the view onto a fresh Canvas. The only shared state is sharedCanvas, which
 * createViewBitmap uses under a lock.
 */
package com.android.common.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.annotation.ColorInt
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.withMain
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import kotlin.math.max

object BitmapUtils {
    /**
     * One Canvas reused by createViewBitmap. Inside a synchronized block on this object it is
     * pointed at each new bitmap and then detached again. Any other user must lock on it the same
     * way and leave its bitmap set to null afterwards.
     */
    @JvmField
    val sharedCanvas = Canvas()

    /**
     * Prefix for scanRealFile's log lines; the trailing spaces are part of the text.
     */
    const val TAG = "BitmapUtils   "
    /**
     * 缩放到用户设置的大小
     * @param bitmap
     * @param screenWith
     * @param newWidth
     * @param newHeight
     * @param srcBitmap
     * @return
     */
    fun fitBitmap(
        bitmap: Bitmap, screenWith: Int,
        newWidth: Int, newHeight: Int, srcBitmap: Bitmap?
    ): Bitmap? {
        // Starts as srcBitmap, so srcBitmap comes back if no bitmap replaces it. Any Exception
        // sets it to null instead.
        var result: Bitmap? = srcBitmap
        try {
            val width = bitmap.width
            val height = bitmap.height
            // Target-to-actual ratios; below 1 means that axis must shrink. Example: a 2000x1000
            // bitmap fitted to 1000x500 gives 0.5 and 0.5.
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height

            //长图宽图判定比例
            val ratio = 3

            //一般长图：宽 <= 高/3
            val isOrdinaryLong = width <= height / ratio
            // A very wide image is wider than 1.5 screens and at most a third as tall as it is
            // wide, using integer division. Example: screenWith 1080 and a 2000x600 bitmap give
            // 2000 > 1620 and 600 <= 666, so it is cropped, not scaled.
            val isParticularlyLong = width > screenWith * 1.5 && height <= width / ratio
            val scaled: Bitmap?
            if (isOrdinaryLong) {
                // A tall image (width at most height/3, e.g. 300x1200) gets a newWidth x newHeight
                // window starting at x 10, y 20 instead of scaling. cropBitmap shortens the window
                // where it would pass the right or bottom edge.
                scaled = cropBitmap(
                    bitmap,
                    10,
                    20,
                    newWidth,
                    newHeight
                )
            } else if (isParticularlyLong) {
                // The very wide case uses the same kind of crop, taken from the top-left corner
                // with no offset.
                scaled = cropBitmap(bitmap, 0, 0, newWidth, newHeight)
            } else if (scaleWidth < 1 || scaleHeight < 1) {
                // This branch is reached only when neither crop case applied and at least one axis
                // must get smaller.
                val matrix = Matrix()

                //防止 scaleWidth 或者 scaleHeight 为0时 createBitmap 抛出 illegal width 异常
                if (scaleWidth <= 0) {
                    matrix.postScale(0.5F, if (scaleHeight <= 0) 0.5F else scaleHeight)
                } else if (scaleHeight <= 0) {
                    matrix.postScale(if (scaleWidth <= 0) 0.5F else scaleWidth, 0.5F)
                } else {
                    matrix.postScale(scaleWidth, scaleHeight)
                }
                // A filtered scale of the whole bitmap to about width*scaleWidth by
                // height*scaleHeight.
                scaled = Bitmap.createBitmap(
                    bitmap, 0, 0, width, height,
                    matrix, true
                )
            } else {
                // Both ratios are at least 1, so the bitmap is never enlarged; the input itself is
                // returned.
                scaled = bitmap
            }
            // srcBitmap is consumed here: once a bitmap with different content has been produced,
            // srcBitmap is recycled, so the caller must stop using it. sameAs compares size,
            // config and pixels, so a pixel-identical result leaves srcBitmap alive.
            if (srcBitmap != null && scaled != null && !scaled.sameAs(srcBitmap)) {
                srcBitmap.recycle()
            }
            if (scaled != null) result = scaled
        } catch (e: Exception) {
            // An Exception (e.g. IllegalArgumentException from createBitmap) yields null, not
            // srcBitmap. An OutOfMemoryError is an Error, not an Exception, so it still
            // propagates.
            Logger.log("BitmapUtils   --Exception---$e")
            result = null
        }
        return result
    }


    /**
     * 图片转换成圆形
     *
     * @param bitmap  参数Bitmap
     * @return 圆形图片
     */
    fun toCircleBitmap(bitmap: Bitmap): Bitmap {
        // First draws an opaque-alpha oval inscribed in the bitmap's bounds, then draws the source
        // with SRC_IN, so only pixels inside the oval survive and the rest stay transparent. A
        // non-square input gives an ellipse: 200x100 in yields a 200x100 ellipse.
        val output = Bitmap.createBitmap(bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)


        // Only this color's alpha affects the result, because SRC_IN replaces the oval's color
        // with the source's color.
        val color = -0xBDBDBE
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true


        // Clears to fully transparent, so pixels outside the oval end with zero alpha.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawOval(rectF, paint)


        // With SRC_IN each source pixel is kept at the destination's alpha, so the image shows
        // only where the oval was painted.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * 图片尺寸适配
     *
     * @param screenWith   屏幕宽
     * @param sourceWidth  图片宽(原始)
     * @param sourceHeight 图片高(原始)
     * @return width 适应后的图片宽
     * @return height 适应后的图片高
     * @return sourceWidth 图片宽(原始)
     * @return sourceHeight 图片高(原始)
     */
    fun calculateTargetSize(
        screenWith: Int, sourceWidth: Int, sourceHeight: Int
    ): IntArray {
        // Picks the display size from the screen width and the source shape. Wide images keep
        // their aspect ratio. Square ones stay square. Tall ones are held to about a third of the
        // screen in width.
        val screenWidth = screenWith
        // Two thirds of the screen, with the integer division done first: 1080 gives 720 and 1000
        // gives 666.
        val specialWidth = screenWidth / 3 * 2
        var width: Int
        var height: Int
        // 横图
        if (sourceWidth > sourceHeight) {
            // Above 1 in this branch. Example: screen 1080 and source 1200x600 give a ratio of
            // 2.0. The source is at least the screen width and the ratio is at least 1.5, so width
            // is 1080 and height is 540.
            val aspectRatio = (sourceWidth.toFloat() / sourceHeight)
            width = if (sourceWidth >= screenWidth) {
                if (aspectRatio >= 1.5) {
                    screenWidth
                } else {
                    specialWidth
                }
            } else if (sourceWidth > specialWidth) {
                if (aspectRatio >= 1.5) {
                    screenWidth
                } else {
                    specialWidth
                }
            } else if (sourceWidth >= screenWidth / 2) {
                // A source between half and two thirds of the screen keeps its own width.
                sourceWidth
            } else {
                // Small wide images are enlarged: to half the screen when the height is at most a
                // third of the screen, otherwise to a third. Example: screen 900 and source
                // 300x200 (ratio 1.5): 300 < 450 and 200 <= 300, so width 450 and height 300.
                if (sourceHeight <= screenWidth / 3) {
                    screenWidth / 2
                } else {
                    screenWidth / 3
                }
            }
            // Truncated; since the ratio is above 1, height ends below width.
            height = (width / aspectRatio).toInt()
        } else if (sourceWidth == sourceHeight) {
            // For a square source, under a third of the screen grows to a third, and 1.5 screens
            // or more becomes the full screen. Otherwise it is two thirds, or the larger of the
            // source and half the screen. Screen 1080: 300 gives 360, 2000 gives 1080, 900 gives
            // 720 and 500 gives 540.
            width = if (sourceWidth < screenWidth / 3) {
                screenWidth / 3
            } else {
                if (sourceWidth >= screenWidth * 1.5) {
                    screenWidth
                } else {
                    if (sourceWidth >= specialWidth) {
                        specialWidth
                    } else {
                        max(sourceWidth, screenWidth / 2)
                    }
                }
            }
            height = width
        } else {
            // Height over width, above 1 in this branch.
            val aspectRatio = (sourceHeight.toFloat() / sourceWidth)
            // 长图限制
            if (aspectRatio >= 3.0F) {
                // At a ratio of 3 or more the box is fixed at a third of the screen wide and 1.5
                // times that tall, whatever the true ratio; screen 1080 gives 360x540.
                width = screenWidth / 3
                height = (width * 1.5).toInt()
            } else {
                // 防止特殊比例图片粘连
                width = if (aspectRatio >= 2.0F) {
                    // Example: screen 1080 and source 400x900 (ratio 2.25) give width 330 and
                    // height 742 after truncation.
                    screenWidth / 3 - 30
                } else if (aspectRatio >= 1.5) {
                    screenWidth / 3
                } else {
                    (screenWidth / 3 * 1.15).toInt()
                }
                height = (width * aspectRatio).toInt()
            }
        }
        // Indices 2 and 3 return the inputs unchanged, after the computed width and height.
        return intArrayOf(width, height, sourceWidth, sourceHeight)
    }

    /**
     * 获取Bitmap
     *
     * @param view
     * @return 快捷键分享生成bitmap
     */
    fun captureViewBitmap(view: View): Bitmap? {
        // Copies the drawing cache into a separate bitmap before caching is switched off again, so
        // the copy keeps its pixels. Any exception is printed and null is returned.
        var bitmap: Bitmap? = null
        try {
            view.isDrawingCacheEnabled = true
            bitmap = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 为新图片 通知相册更新
     *
     * @param context
     * @param path
     */
    fun scanMediaFile(context: Context, path: String) {
        // A broadcast asking the media scanner to index the file at this absolute path, so it
        // shows up in the gallery; the pre-Q gallery save calls it after writing.
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$path")
            )
        )
    }

    /**
     * 将bitmap保存到制定路径 生成图片
     *
     * @param src           源图片
     * @param file          要保存到的文件
     * @param format        格式
     * @param quality       质量
     * @param recycle       是否需要回收
     * @return `true`: 成功<br></br>`false`: 失败
     */
    fun saveBitmapToFile(
        src: Bitmap,
        file: File,
        format: CompressFormat?,
        quality: Int,
        recycle: Boolean
    ): Boolean {
        // A zero-sized or recycled bitmap is rejected before the file is touched, so nothing on
        // disk changes for those inputs.
        if (isBitmapEmpty(src)) {
            Logger.log("ImageUtils", "bitmap is empty.")
            return false
        }
        if (src.isRecycled) {
            Logger.log("ImageUtils", "bitmap is recycled.")
            return false
        }
        // If FileUtils.createOrDeleteFile returns false, the method returns false before any
        // write.
        if (!FileUtils.createOrDeleteFile(file)) {
            Logger.log("ImageUtils", "create or delete file <$file> failed.")
            return false
        }
        var os: OutputStream? = null
        var ret = false
        try {
            os = BufferedOutputStream(FileOutputStream(file))
            // ret is compress's own result, and finally closes the stream either way. With recycle
            // set, src is recycled only after compression, so the caller must not use it
            // afterwards.
            ret = src.compress(format, quality, os)
            if (recycle && !src.isRecycled) src.recycle()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ret
    }

    /**
     * bitmap保存成JPEG格式
     *
     * @param context
     * @param src
     * @return
     */
    fun saveBitmapAsJpeg(context: Context, src: Bitmap): File? {
        // Full-quality JPEG in the gallery; src is recycled once it has been compressed.
        return saveBitmapToGallery(context, src, CompressFormat.JPEG, 100, true)
    }

    /**
     * Save Bitmap To Gallery ---
     * 并提供几个参数选项
     *
     * @param context
     * @param src
     * @param format
     * @param quality
     * @param recycle
     * @return
     */
    fun saveBitmapToGallery(
        context: Context, src: Bitmap,
        format: CompressFormat, quality: Int,
        recycle: Boolean
    ): File? {
        // Returns the written File, or null when the pre-Q write fails, the MediaStore insert
        // gives no URI, or writing to that URI throws. Writes at quality and recycles src after
        // compressing when recycle is set.
        var file: File? = null
        val packageName = context.packageName
        // JPEG files get the extension JPG; other formats use their enum name, e.g. PNG.
        val formatName =
            if (CompressFormat.JPEG == format) "JPG" else format.name
        val timeVal = DateTransformUtil.getCurrentTimestamp()
        val fileName =
            "sjqn_share$timeVal.$formatName" // 图片名
        var fos: OutputStream? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val dir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            file = File(dir, "$packageName/$fileName")
            // A scan is requested only after a successful write; a failed write returns null at
            // once.
            if (saveBitmapToFile(src, file, format, quality, recycle)) {
                scanMediaFile(context, file.absolutePath)
            } else {
                return null
            }
        } else {
            val contentValues =
                ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            // The concrete type of what is written: the media store refuses a wildcard.
            val mimeType = when (format) {
                CompressFormat.JPEG -> "image/jpeg"
                CompressFormat.PNG -> "image/png"
                else -> "image/webp"
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // Despite its name this holds the collection URI the row is inserted into: the
            // external images collection while storage is mounted, otherwise the internal one.
            val relativePath =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI
                }
            // Places the image under DCIM/<package name> within that collection.
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + packageName
            )
            // IS_PENDING 1 keeps the new item hidden from other apps while its bytes are written;
            // it is set back to 0 once compression is done.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
            val uri =
                context.contentResolver.insert(relativePath, contentValues)
            if (uri != null) {
                try {
                    fos = context.contentResolver.openOutputStream(uri)
                    src.compress(format, quality, fos)
                    if (recycle && !src.isRecycled) src.recycle()
                    // clear() drops the earlier values, so the update changes only IS_PENDING and
                    // publishes the item.
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    context.contentResolver.update(uri, contentValues, null, null)
                    // UriUtils resolves the content URI to a File. If anything in this block
                    // throws, file stays null, the inserted row is deleted and null is returned.
                    file = UriUtils.getFilePathFromUri(context, uri)
                } catch (e: Exception) {
                    context.contentResolver.delete(uri, null, null) //  插入失败删除源文件
                    e.printStackTrace()
                } finally {
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                return null
            }
        }
        return file
    }

    /**
     * 保存Bitmap到场景缓存压缩目录中
     *
     * @param bitmap
     * @return 保存后的文件
     */
    fun saveBitmapToCache(bitmap: Bitmap?, mContext: Context?): File? {
        // Writes a full-quality JPEG into <externalCacheDir>/youth_compress_cache/compressImages
        // and returns the file. Returns null for a null argument, a missing external cache dir, or
        // an IOException. The bitmap is not recycled.
        if (bitmap == null || mContext == null) return null
        val dir: String
        val cropDir = mContext.externalCacheDir
        var dirFile: File? = null
        if (cropDir != null) {
            dirFile = File(cropDir, "youth_compress_cache")
            // mkdirs returns false both when it fails and when the directory already exists, so
            // the exists and isDirectory checks decide whether to give up.
            if (!dirFile.mkdirs()) {
                if (!dirFile.exists() || !dirFile.isDirectory) {
                    return null
                }
            }
        }
        if (dirFile == null) return null
        dir = (dirFile.absolutePath
                + File.separator + "compressImages")
        try {
            val saveDir = File(dir)
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }
            // Named by the current millisecond. A file left with the same name is deleted and
            // recreated empty before the write.
            val name = "saveBmp_" + System.currentTimeMillis() + ".jpg"
            val result = File(dir, name)
            if (result.exists()) result.delete()
            if (!result.exists()) result.createNewFile()
            val fos = FileOutputStream(result)
            val CompressionLevel = 100 //图片的压缩程度
            bitmap.compress(CompressFormat.JPEG, CompressionLevel, fos)
            fos.close()
            return result
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 截屏并保存
     *
     * @return
     */
    fun saveViewAsFile(
        view: View?, mContext: Context
    ): String? {
        // Null for a null view or a failed capture. Otherwise the drawing-cache copy is written by
        // saveBitmapToPath, which also recycles it, and the file path is returned.
        if (view == null) return null
        var path: String? = null
        val bitmap = captureViewBitmap(view)
        if (bitmap != null) {
            path = saveBitmapToExternalFiles(bitmap, mContext)
        }
        return path
    }

    fun saveBitmapToExternalFiles(bmp: Bitmap, mContext: Context): String? {
        val name = "saveBmp_" + System.currentTimeMillis() + ".jpg"
        // The !! throws a NullPointerException to the caller when getExternalFilesDir returns
        // null.
        val dir = (mContext.getExternalFilesDir("uploadOSS")!!
            .absolutePath
                + File.separator + "compressImages")
        return saveBitmapToPath(bmp, dir, name)
    }

    /**
     * 保存 bmp到本地
     * @param bmp
     * @param pathDir
     * @param childFileName
     * @return
     */
    fun saveBitmapToPath(
        bmp: Bitmap, pathDir: String?, childFileName: String?
    ): String? {
        // Saves bmp as a quality-90 JPEG at pathDir/childFileName, creating the directory when
        // needed. Returns the path only when compress reports success, else null. bmp is recycled
        // in finally whenever it is not already recycled, success or not, so this call consumes
        // it.
        var fos: FileOutputStream? = null
        var bfile: File? = null
        var flag = false
        var path: String? = null
        try {
            // A null pathDir makes the File constructor throw NullPointerException; the catch logs
            // it and null is returned.
            val dir = File(pathDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            bfile = File(pathDir, childFileName)
            fos = FileOutputStream(bfile)
            val quality = 90
            flag = bmp.compress(CompressFormat.JPEG, quality, fos)
            fos.flush()
            // The stream is closed here and again in finally; closing a FileOutputStream twice has
            // no further effect.
            fos.close()
            if (flag) {
                path = bfile.path
            }
        } catch (e: Exception) {
            Logger.log("BitmapUtils   ------saveBmp2File ---Exception $e")
        } finally {
            try {
                if (!bmp.isRecycled) {
                    bmp.recycle() //回收图片所占的内存
                    System.gc() //提醒系统及时回收
                }
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return path
    }

    /**
     * 保存 bmp(图片) 到本地
     * @param drawable
     * @param mContext
     * @return 压缩后 本地图片的文件
     */
    fun saveDrawableToCache(drawable: Drawable?, mContext: Context?): File? {
        // Uses the same directory handling, naming and full-quality JPEG as saveBitmapToCache, but
        // reads the bitmap out of a BitmapDrawable and closes the stream in finally.
        if (drawable == null || mContext == null) return null
        val dir: String
        val cropDir = mContext.externalCacheDir
        var dirFile: File? = null
        if (cropDir != null) {
            dirFile = File(cropDir, "youth_compress_cache")
            if (!dirFile.mkdirs()) {
                if (!dirFile.exists() || !dirFile.isDirectory) {
                    return null
                }
            }
        }
        if (dirFile == null) return null
        dir = (dirFile.absolutePath
                + File.separator + "compressImages")
        try {
            val saveDir = File(dir)
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }
            val name = "saveBmp_" + System.currentTimeMillis() + ".jpg"
            val result = File(dir, name)
            if (result.exists()) result.delete()
            if (!result.exists()) result.createNewFile()
            val fos = FileOutputStream(result)
            try {
                val CompressionLevel = 100 //图片的压缩程度

                // Only BitmapDrawable is accepted. Any other Drawable makes this cast throw
                // ClassCastException, which is not an IOException and so leaves this method.
                val bmp = (drawable as BitmapDrawable).bitmap
                bmp.compress(CompressFormat.JPEG, CompressionLevel, fos)
            } finally {
                fos.close()
            }
            return result
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    fun saveSignImage(
        context: Context,
        bmp: Bitmap?,
        quality: Int,
        format: String
    ): String? {
        // Writes bmp to <externalCacheDir>/signImg, named by the current millisecond, and returns
        // the absolute path. Returns null for a null bitmap or any exception. Only the exact
        // string "JPG" selects JPEG; any other value, "jpg" included, selects PNG.
        if (bmp == null) return null
        var fos: FileOutputStream? = null
        try {
            // 应用沙盒缓存目录
            val cacheDir = context.externalCacheDir
            // The !! throws when there is no external cache dir; the catch below turns that into a
            // null result.
            val path = File(cacheDir!!.absolutePath, "signImg")
            if (!path.exists()) {
                path.mkdirs()
            }
            val simpleFormatter: CompressFormat
            val fileName: String
            if ("JPG" == format) {
                simpleFormatter = CompressFormat.JPEG
                fileName = System.currentTimeMillis()
                    .toString() + ".jpg"
            } else {
                simpleFormatter = CompressFormat.PNG
                fileName = System.currentTimeMillis()
                    .toString() + ".png"
            }
            val fileSign = File(path, fileName)
            fos = FileOutputStream(fileSign)
            bmp.compress(simpleFormatter, quality, fos)
            fos.flush()
            // finally still closes fos after this return.
            return fileSign.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * The whole of [view] drawn over [bgColor]: a scroll view with all of its content, any other
     * view at its laid-out size; null while it has no size.
     */
    fun captureView(view: View, @ColorInt bgColor: Int = Color.WHITE): Bitmap? {
        // For a ScrollView or NestedScrollView the height is the sum of the children's laid-out
        // heights, so content below the visible window is included. Example: one child 3000 high
        // inside a 1200-high scroll view gives a 3000-high bitmap.
        val height = if (view is ScrollView || view is androidx.core.widget.NestedScrollView)
            (0 until (view as ViewGroup).childCount).sumOf { view.getChildAt(it).height } else view.height
        // Returning here keeps a zero size away from createBitmap.
        if (view.width <= 0 || height <= 0) return null
        return Bitmap.createBitmap(view.width, height, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            canvas.drawColor(bgColor)
            view.draw(canvas)
        }
    }

    /** [view] drawn over [bgColor], as [captureView] does; null for no view. */
    fun viewToBitmap(view: View?, @ColorInt bgColor: Int): Bitmap? = view?.let { captureView(it, bgColor) }

    fun captureScrollView(scrollView: ScrollView): Bitmap? {
        // Unlike captureView there is no background fill, so areas the content leaves undrawn stay
        // transparent. Bitmap.createBitmap throws for a zero width or height, so the scroll view
        // must already be laid out with non-empty children.
        var bitmap: Bitmap? = null
        var height = 0
        for (i in 0 until scrollView.childCount) {
            height += scrollView.getChildAt(i).height
        }
        bitmap = Bitmap.createBitmap(
            scrollView.width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * 通知媒体库刷新
     *
     * @param realFile 保存的文件
     */
    fun scanRealFile(realFile: File, context: Context?) {
        // Sends the same scan request as scanMediaFile, but builds the URI with Uri.fromFile, does
        // nothing for a null context, and logs failures instead of throwing them.
        if (context == null) {
            return
        }
        try {
            val scannerIntent =
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val realFile_: File = File(realFile.path)
            scannerIntent.data = Uri.fromFile(realFile_)
            context.sendBroadcast(scannerIntent)
            Logger.log(TAG + "------realFile   " + realFile_.absolutePath)
        } catch (e: Exception) {
            Logger.log(TAG + "---------$e")
        }
    }

    /**
     * 获取View的bitmap
     *
     * @param view View
     * @return bitmap
     */
    fun getViewBitmap(view: View?): Bitmap? {
        // Both caching flags are saved, forced on for the capture, and restored at the end, so the
        // view's own caching setting is unchanged afterwards.
        if (view == null) return null
        val dc_enabled = view.isDrawingCacheEnabled
        val wdc_enabled = view.willNotCacheDrawing()
        view.isDrawingCacheEnabled = true
        view.setWillNotCacheDrawing(false)
        // First attempt: copy the existing cache. createBitmap(bmp) makes a separate bitmap, so it
        // keeps its pixels after the cache is released when caching is restored.
        val bmp = view.drawingCache
        val bitmap: Bitmap =
            if (null != bmp && !bmp.isRecycled) { // 如果启用了drawing cache，可以用[View.getDrawingCache()]来获取这个cache的bitmap对象。
                Bitmap.createBitmap(bmp)
            } else {
                // When there is no usable cache, the view is measured UNSPECIFIED so it takes its
                // preferred size, laid out at the origin at that size, and its cache is built.
                // This moves the view's own layout bounds.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                //生成cache之前要运用[View.buildDrawingCache()]来指明需要生成cache。
                view.buildDrawingCache()
                val drawingCache = view.drawingCache
                if (drawingCache != null && !drawingCache.isRecycled) {
                    Bitmap.createBitmap(drawingCache)
                } else {
                    // Last resort: draw the view directly into an RGB_565 bitmap. It stores no
                    // alpha, so areas the view leaves undrawn keep the new bitmap's initial black.
                    // A measured size of 0 makes createBitmap throw.
                    val b = Bitmap.createBitmap(
                        view.measuredWidth, view.measuredHeight,
                        Bitmap.Config.RGB_565
                    )
                    val c = Canvas(b)
                    view.draw(c)
                    b
                }
            }
        view.setWillNotCacheDrawing(wdc_enabled)
        view.isDrawingCacheEnabled = dc_enabled
        return bitmap
    }

    /**
     * 创建位图
     * @param view
     * @param bgColor
     * @return
     */
    fun createBitmapFromView(view: View?, bgColor: Int): Bitmap? {
        //构建一个跟view相同尺寸的空白位图
        view ?: return null
        // Uses the measured size, not the laid-out size, so the view must have been measured
        // first; a measured size of 0 makes createBitmap throw. RGB_565 has no alpha, so the
        // result is always opaque.
        val bitmap =
            Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.RGB_565
            )

        val canvas = Canvas(bitmap)

        canvas.drawColor(bgColor)    //设置画布背景色
        view.draw(canvas)
        return bitmap
    }

    /**
     * Renders at the measured size on a transparent bitmap. bgColor is only the color argument of
     * a CLEAR draw, and CLEAR zeroes every pixel whatever the color, so the value passed does not
     * change the pixels. createBitmapFromParentUntilChildView uses it for each child.
     */
    fun createBitmapWithAlpha(view: View?, bgColor: Int): Bitmap? {
        view ?: return null

        // 默认情况下,当bitmap config不是ARGB_4444 或 ARGB_8888,颜色是不存储alpha，每个像素就约束为不透明。
        // setHasAlpha(boolean hasAlpha)只更改config，而不会更改像素。
        val bitmap =
            Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        canvas.drawColor(bgColor, PorterDuff.Mode.CLEAR) // 清空画布为透明

        view.draw(canvas)
        return bitmap
    }

    /**
     * 缩放到指定宽高
     *
     * @param bm
     * @return
     */
    fun scaleBitmap(
        bm: Bitmap, newWidth: Int,
        newHeight: Int
    ): Bitmap {
        // Each axis is scaled by its own factor, with filtering. Example: 400x200 to 100x100 gives
        // factors 0.25 and 0.5.
        val width = bm.width
        val height = bm.height
        val matrix = Matrix()
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(
            bm, 0, 0, width, height,
            matrix, true
        )
    }

    /**
     * 等比例缩放 通过宽
     * @param bm
     * @param newWidth
     * @return
     */
    fun scaleBitmapByWidth(
        bm: Bitmap, newWidth: Int
    ): Bitmap {
        // Keeps the aspect ratio by applying the width factor to both axes. Example: 800x600 to
        // width 400 gives a factor of 0.5, so about 400x300.
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleWidth)
        return Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, true
        )
    }

    fun resizeBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // The same computation as scaleBitmap: independent factors newWidth/width and
        // newHeight/height.
        val width = bm.width
        val height = bm.height
        val matrix = Matrix()
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, true
        )
    }

    /**
     * 计算采样大小
     */
    fun calculateInSampleSize(
        width: Int, height: Int,
        reqWidth: Int, reqHeight: Int
    ): Int {
        // Doubles the sample size while the image divided by it still meets the request on both
        // axes, so the result is a power of two and can leave one axis below its request. Example:
        // 4000x3000 with a 1000x1000 request goes 1, 2, 4 and stops at 4, which gives 1000x750.
        // The loop ends only when an axis falls below its request, so at least one request must be
        // positive.
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            while (height / inSampleSize >= reqHeight && width / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 解析方形图
     * @param path
     * @param isClipBottom
     * @return
     */
    fun decodeSquareBitmap(path: String?, isClipBottom: Boolean): Bitmap? {
        var newWidth: Int
        var newHeight: Int
        // A null or empty path returns null before any decoding.
        if (path == null || path.isEmpty()) return null
        // 先通过这个方法，获得这个图片的大小，但是不会生成bitmap对象，节约内存
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val outHeight = options.outHeight
        val outWidth = options.outWidth
        // A fixed 450x450 target.
        val reqHeight = 450
        val reqWidth = 450
        // 源图片的宽高
        val width = outWidth
        val height = outHeight
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            // The source is halved before comparing, so sampling stops one step earlier than in
            // calculateInSampleSize. Example: 1800x1800 halves to 900. The test passes at 1 and at
            // 2 and fails at 4 (225), so the sample size is 4 and the decoded bitmap is about
            // 450x450; calculateInSampleSize would give 8.
            val heightRatio = height / 2

            val widthRatio = width / 2
            while (heightRatio / inSampleSize >= reqHeight && widthRatio / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        // 使用获取到的inSampleSize值再次解析图片
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        // A file that cannot be decoded gives null.
        val srcBitmap = BitmapFactory.decodeFile(path, options) ?: return null

        newWidth = srcBitmap.width
        newHeight = srcBitmap.height
        var xOffset = 0
        var yOffset = 0
        // A wide image gets the centered square whose side equals the height. Example: a decoded
        // 600x400 gives xOffset 100 and a 400x400 crop.
        if (newWidth > newHeight) { //横图水平居中裁剪
            xOffset = (newWidth - newHeight) / 2
            yOffset = 0
            newWidth = newHeight
        } else if (newHeight > newWidth) { //剪切顶部
            // A tall image gets the top square. With isClipBottom, images up to three times as
            // tall as wide take the bottom square instead, e.g. 300x600 gives yOffset 300; taller
            // ones still take the top.
            if (isClipBottom) {
                if (newHeight <= newWidth * 3) yOffset = newHeight - newWidth
                else yOffset = 0
            }
        }
        return try {
            // The side is newWidth, which after the branches above is the shorter side.
            val result = Bitmap.createBitmap(
                srcBitmap, xOffset, yOffset,
                newWidth, newWidth
            )
            // The decoded bitmap belongs to this method, so it is recycled once a different
            // cropped bitmap exists. It is kept when createBitmap returned that same object.
            if (result != null && result != srcBitmap && !srcBitmap.isRecycled) srcBitmap.recycle()
            result
        } catch (e: Exception) {
            null
        }
    }

    fun trimBitmapBorder(
        mBitmap: Bitmap?, blank: Int,
        color: Int
    ): Bitmap? {
        // Looks for the first row from the top and from the bottom, and the first column from the
        // left and from the right, that holds a pixel not exactly equal to color (full ARGB
        // compare). It then crops to those bounds widened by blank on each side and clamped to the
        // image. Example: 100x100 with content in rows 20..79 and columns 10..89, blank 5: startX
        // 5, startY 15, width 90, height 70.
        if (mBitmap == null) return null
        val HEIGHT = mBitmap.height
        val WIDTH = mBitmap.width

        var top = 0
        var left = 0
        var right = 0
        var buttom = 0
        val pixs = IntArray(WIDTH)
        var isStop: Boolean
        //上边界
        for (y in 0 until HEIGHT) {
            // Copies one row into pixs (stride WIDTH).
            mBitmap.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1)
            isStop = false
            for (pix in pixs) {
                if (pix != color) {
                    top = y
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        //下边界
        for (y in HEIGHT - 1 downTo -1 + 1) {
            // The range above runs from the last row down to row 0; the first non-matching row
            // found becomes buttom.
            mBitmap.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1)
            isStop = false
            for (pix in pixs) {
                if (pix != color) {
                    buttom = y
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        // The column buffer: each getPixels call with width 1 and stride 1 fills it with one
        // column, top to bottom.
        val pisx = IntArray(HEIGHT)
        //左边界
        for (x in 0 until WIDTH) {
            mBitmap.getPixels(pisx, 0, 1, x, 0, 1, HEIGHT)
            isStop = false
            for (pix in pisx) {
                if (pix != color) {
                    left = x
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        //右边界
        for (x in WIDTH - 1 downTo 0 + 1) {
            // This range stops at column 1, so right stays 0 when only column 0 holds content.
            mBitmap.getPixels(pisx, 0, 1, x, 0, 1, HEIGHT)
            isStop = false
            for (pix in pisx) {
                if (pix != color) {
                    right = x
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        // A negative blank counts as 0. If every pixel matches color, all edges stay 0, and the
        // crop keeps only the top-left corner area.
        val scope = if (blank < 0) 0 else blank
        val startX = Math.max(left - scope, 0)
        val startY = Math.max(top - scope, 0)
        // The bounds are inclusive, hence the +1.
        val width = Math.min(right + scope, WIDTH - 1) - startX + 1
        val height = Math.min(buttom + scope, HEIGHT - 1) - startY + 1
        return Bitmap.createBitmap(mBitmap, startX, startY, width, height)
    }

    fun combineBitmapAt(
        background: Bitmap?, foreground: Bitmap, fLeft: Float,
        fTop: Float
    ): Bitmap? {
        // Background at the origin and foreground at (fLeft, fTop), over the same default fill as
        // combineBitmap.
        return combineBitmap(
            background,
            foreground,
            0F,
            0F,
            fLeft,
            fTop,
            "#FFF7F7F7"
        )
    }

    @JvmName("combineBitmap1")
    @JvmOverloads
    fun combineBitmap(
        background: Bitmap?, foreground: Bitmap?,
        bLeft: Float = 0F,
        bTop: Float = 0F,
        fLeft: Float = 0F, fTop: Float = 0F,
        bgColor: String = "#FFF7F7F7"
    ): Bitmap? {
        if (background == null || foreground == null) {
            return null
        }

        // The canvas is as wide as the wider input and as tall as the taller one, without counting
        // offsets, so content drawn at a positive offset can run past the edge and be cut off.
        // Example: a 300x200 background and a 100x400 foreground give a 300x400 canvas.
        val bgWidth = background.width
        val bgHeight = background.height
        val fgWidth = foreground.width
        val fgHeight = foreground.height
        // create the new blank bitmap create a new bitmap with square
        val newBmp = Bitmap.createBitmap(
            if (fgWidth > bgWidth) fgWidth else bgWidth,
            if (fgHeight > bgHeight) fgHeight else bgHeight,
            Bitmap.Config.RGB_565
        )
        val cv = Canvas(newBmp)
        // A malformed bgColor makes Color.parseColor throw IllegalArgumentException. RGB_565
        // stores no alpha, so the TRANSPARENT fill used for an empty bgColor leaves the canvas
        // black, and transparent input pixels show the fill.
        if (bgColor.isNotEmpty()) {
            cv.drawColor(Color.parseColor(bgColor))
        } else {
            cv.drawColor(Color.TRANSPARENT)
        }
        // Drawn in this order, so the foreground covers the background where they overlap.
        cv.drawBitmap(
            background, bLeft, bTop, null
        ) // draw background
        cv.drawBitmap(foreground, fLeft, fTop, null) // draw foreground
        return newBmp
    }

    fun combineThreeBitmaps(
        background: Bitmap?, foreground: Bitmap?,
        otherBitmap: Bitmap?
    ): Bitmap? {
        if (background == null || foreground == null) {
            return null
        }
        // The background is drawn at full size. The foreground is resized to a square of side
        // (backgroundH/2 - 24), centered horizontally and 14 px above the vertical center.
        // otherBitmap is centered horizontally with its bottom 14 px below the foreground's
        // bottom. Example: for a 400x400 background the side is 176, the foreground sits at (112,
        // 98), and a 50x50 extra sits at (175, 238).
        try {
            val backgroundW = background.width
            val backgroundH = background.height
            // A background shorter than 50 px gives a side of 0 or less, so the resize throws; the
            // catch logs it and null is returned.
            val bitg = resizeBitmap(
                foreground, backgroundH / 2 - 24,
                backgroundH / 2 - 24
            )
            val bitgW = bitg.width
            val bitgH = bitg.height
            //        生成新的图片
            val newbit =
                Bitmap.createBitmap(backgroundW, backgroundH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newbit)
            //        绘制底图
            canvas.drawBitmap(background, 0f, 0f, null)
            //        绘制前景图
            canvas.drawBitmap(
                bitg, (backgroundW - bitgW) / 2f,
                (backgroundH - bitgH) / 2f - 14, null
            )
            //        绘制附加图
            if (otherBitmap != null && !otherBitmap.isRecycled) {
                canvas.drawBitmap(
                    otherBitmap,
                    (backgroundW - otherBitmap.width) / 2f,
                    backgroundH / 2f + bitgH / 2f - otherBitmap.height,
                    null
                )
            }
            return newbit
        } catch (e: Exception) {
            Logger.log("Exception  $e")
        }
        return null
    }

    /**
     * 传入一个view， 和一个需要渲染的viewGroup，遍历vUntil之前的子view，将这些子view渲染成一张Bitmap
     * @param vChildUntil 截至View
     * @param vChildUntil2 截始View
     * @param bgColor 背景色
     * @param dy y轴裁剪偏移
     */
    suspend fun createBitmapFromParentUntilChildView(
        vParent: ViewGroup,
        vChildUntil: View,
        vChildUntil2: View?,
        @ColorInt bgColor: Int,
        dy: Int = 0
    ): Bitmap? {
        Logger.log("createBitmapFromParentUntilChildView dy $dy")
        return withMain {
            // The bitmap covers a strip the full width of the parent, from vChildUntil2's bottom
            // (0 when it is null) to vChildUntil's top, in the parent's coordinates. Example: a
            // bottom of 100 and a top of 900 give a height of 800, and a child with top 150 is
            // drawn at y 50.
            val bottom = vChildUntil2?.bottom ?: 0
            val bitmapWidth = vParent.width
            val bitmapHeight = vChildUntil.top - bottom
            // Retries once after an OutOfMemoryError; a null result skips drawing and is returned.
            // A height of 0 or less makes createBitmap throw IllegalArgumentException, which is
            // not caught here.
            var bitmap = createBitmapWithRetry(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888,
                1
            )

            Logger.log(" bitmapWidth->>$bitmapWidth" +
                    "bitmapHeight->>>$bitmapHeight ")
            // 因为要生成带透明色的bitmap，所以必须调用 bitmap.setHasAlpha(true)
            if (bitmap != null) {
                bitmap.setHasAlpha(true)
                val cv = Canvas(bitmap)
                // A bgColor of 0 clears the strip to transparent; any other value fills it.
                if (bgColor == 0) {
                    cv.drawColor(
                        Color.TRANSPARENT,
                        PorterDuff.Mode.CLEAR
                    ) // 清空画布为透明
                } else {
                    cv.drawColor(bgColor)
                }
                val childCount: Int = vParent.childCount
                val paint = Paint()
                // Children are drawn in index order. vChildUntil2 is skipped, and the loop stops
                // at vChildUntil, so it and all later children are left out. If vChildUntil is not
                // a child, every child except vChildUntil2 is drawn.
                for (i in 0 until childCount) {
                    val child = vParent.getChildAt(i)

                    Logger.log(
                        " child.top.toFloat()->>${child.top.toFloat()} " +
                                "getChildAt->>${childCount}"
                    )
                    if (child == vChildUntil2) continue
                    if (child == vChildUntil) break
                    // Each child is rendered on its own transparent bitmap at its measured size,
                    // so bgColor is not painted again behind each child.
                    val childBitMap =
                        createBitmapWithAlpha(child, bgColor)
                    if (childBitMap != null) {
                        cv.drawBitmap(
                            childBitMap,
                            child.left.toFloat(),
                            (child.top - bottom).toFloat(),
                            paint
                        )
                    }
                }
            }
            Logger.log("createBitmapFromParentUntilChildView 原始大小 width ${bitmap?.width} height ${bitmap?.height}")
            if (bitmap != null) {
                // Drops the top dy rows. dy must be at least 0 and below the height, or
                // createBitmap throws; a dy of 0 keeps the whole bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 0, dy, bitmap.width, bitmap.height - dy)
                Logger.log("createBitmapFromParentUntilChildView 裁剪大小 width ${bitmap?.width} height ${bitmap?.height}")
            }
            bitmap
        }
    }

    interface SaveCallback {
        fun onStart()
        fun onSuccess(path: String?)
        fun onError(path: String?, msg: String?)
    }

    /**
     * createViewBitmapDefault
     * @param view
     * @param scale
     * @param color
     * @param config
     * @return
     */

    @JvmOverloads
    fun createViewBitmap(
        view: View,
        scale: Float = 1F, @ColorInt color: Int = 0,
        config: Bitmap.Config = Bitmap.Config.RGB_565
    ): Bitmap? {
        // An ImageView holding a BitmapDrawable returns the drawable's own bitmap, not a copy.
        // scale, color and config are then ignored, and the caller must not recycle or change that
        // bitmap while the view shows it.
        if (view is ImageView) {
            val drawable = view.drawable
            drawable?.let {
                if (it is BitmapDrawable) {
                    return it.bitmap//---opt 如果是图片，直接返回该图片
                }
            }
        }
        view.clearFocus()
        //---create bitmap
        val bitmapWidth = (view.width * scale).toInt()
        val bitmapHeight = (view.height * scale).toInt()
        // The size is the laid-out size times scale, truncated; 300x200 at 0.5 gives 150x100. A
        // zero size makes createBitmap throw IllegalArgumentException, which createBitmapWithRetry
        // does not catch.
        val bitmap = createBitmapWithRetry(bitmapWidth, bitmapHeight, config, 1)
        if (bitmap != null) { //---draw view--- opt
            // scale maps view coordinates onto the scaled bitmap. restore and setBitmap(null)
            // leave the shared canvas unscaled and detached for the next caller.
            synchronized(sharedCanvas) {
                sharedCanvas.setBitmap(bitmap)
                sharedCanvas.save()
                // With the default color 0 this draw uses SRC_OVER and changes nothing, so areas
                // the view leaves undrawn keep the new bitmap's initial pixels.
                sharedCanvas.drawColor(color)
                sharedCanvas.scale(scale, scale)
                view.draw(sharedCanvas)
                sharedCanvas.restore()
                sharedCanvas.setBitmap(null)
            }
        }
        return bitmap
    }

    fun createViewBitmapWithColor(view: View, @ColorInt color: Int): Bitmap? {
        return createViewBitmap(view, 1F, color)
    }

    /**
     * 防止createBitmap OOM
     * 每次OOM后，System.gc(),并让retryCount -1，递归重试
     */
    fun createBitmapWithRetry(
        width: Int, height: Int, config: Bitmap.Config?, retryCount: Int
    ): Bitmap? {
        // retryCount counts the extra attempts after the first: 1 means up to two allocations with
        // one System.gc() in between. Only OutOfMemoryError is caught. A null config throws
        // NullPointerException at the !!, and an invalid size propagates.
        return try {
            Bitmap.createBitmap(width, height, config!!)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            if (retryCount > 0) {
                System.gc()
                createBitmapWithRetry(width, height, config, retryCount - 1)
            } else {
                null
            }
        }
    }

    /**
     * 从指定起点开始，裁剪指定大小的区域
     * @param srcBitmap
     * @param firstPixelX
     * @param firstPixelY
     * @param needWidth
     * @param needHeight
     * @return
     */
    fun cropBitmap(
        srcBitmap: Bitmap, firstPixelX: Int,
        firstPixelY: Int, needWidth: Int, needHeight: Int
    ): Bitmap {
        Logger.log("BitmapUtils    srcBitmap before w : " + srcBitmap.width)
        Logger.log("BitmapUtils    srcBitmap before h : " + srcBitmap.height)
        // Width and height are shortened so the window ends at the right and bottom edges instead
        // of passing them. Example: a 100x100 source, start (10, 20) and need 200x50 give 90x50. A
        // start point past an edge still makes createBitmap throw.
        val cropBitmap = Bitmap.createBitmap(
            srcBitmap, firstPixelX, firstPixelY,
            if (firstPixelX + needWidth > srcBitmap.width) srcBitmap.width - firstPixelX else needWidth,
            if (firstPixelY + needHeight > srcBitmap.height) srcBitmap.height - firstPixelY else needHeight
        )
        Logger.log("BitmapUtils    cropBitmap after w : " + cropBitmap.width)
        Logger.log("BitmapUtils    cropBitmap after h : " + cropBitmap.height)
        return cropBitmap
    }

    fun captureScreenshot(): Bitmap? {
        return try {
            //获取 SurfaceControl
            val c = Class.forName("android.view.SurfaceControl")
            val nativeScreenshotMethod = c.getDeclaredMethod(
                "nativeScreenshot", IBinder::class.java, Rect::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType
            )
            // getDeclaredMethod can return a non-public method; isAccessible = true lets invoke
            // call it anyway.
            nativeScreenshotMethod.isAccessible = true
            val getBuiltInDisplay = c.getMethod(
                "getBuiltInDisplay",
                Int::class.javaPrimitiveType
            )
            val iBinder = getBuiltInDisplay.invoke(c, 0) as IBinder
            Logger.log(
                "BitmapUtils   " + "cupshortimg",
                "  --> nativeScreenshotMethod before"
            )
            val mBitmap = nativeScreenshotMethod.invoke(
                c, iBinder, Rect(), 1920, 1080,
                0, 0, true, false, 0
            ) as Bitmap
            Logger.log(
                "BitmapUtils   " + "cupshortimg",
                "  --> nativeScreenshotMethod after mBitmap=${mBitmap != null}"
            )
            mBitmap
        } catch (e: ClassNotFoundException) {
            Logger.log("BitmapUtils   " + "cupshortimg e:$e")
            e.printStackTrace()
            null
        } catch (e: NoSuchMethodException) {
            Logger.log("BitmapUtils   " + "cupshortimg e:$e")
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            Logger.log("BitmapUtils   " + "cupshortimg e:$e")
            e.printStackTrace()
            null
        } catch (e: InvocationTargetException) {
            Logger.log("BitmapUtils   " + "cupshortimg e:$e")
            e.printStackTrace()
            null
        }
    }

    fun addBackgroundColor(srcBitmap: Bitmap?, color: Int): Bitmap? {
        if (srcBitmap == null) {
            return null
        }
        // A same-size ARGB_8888 copy with color painted underneath. A color of 0 keeps the
        // background transparent, so the source's alpha is preserved.
        val bitmap =
            Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(if (color == 0) Color.TRANSPARENT else color)
        canvas.drawBitmap(srcBitmap, 0F, 0F, null)
        return bitmap
    }

    interface ImageCallback {
        fun onResult(tag: Any?, bitmap: Bitmap?)

        fun onProgress(
            tag: Any?,
            progress: Int,
            max: Int,
            offset: Int,
            blockSize: Int
        )
    }

    fun saveWithListener(
        scope: Any?, file: File?,
        width: Int, height: Int, callback: ImageCallback?
    ) {
    }

    fun isBitmapEmpty(src: Bitmap?): Boolean {
        // True for null or for a zero width or height; saveBitmapToFile checks it before writing.
        return src == null || src.width == 0 || src.height == 0
    }


}
