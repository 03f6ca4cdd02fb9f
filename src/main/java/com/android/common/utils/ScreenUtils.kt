/*
 * Converts sizes between dp, sp and pixels, reads screen and view dimensions, captures the
 * activity's decor view as bitmaps, and changes window flags, alpha and orientation. Most helpers
 * take a nullable Context or Activity and return 0, false or null when it is absent or a call
 * throws. The one piece of shared state is displayMetrics: getDensity, getScreenWidth,
 * getScreenHeight and getDensityDpi refresh it from the given context before reading it, so each
 * read reflects the context passed in that call. The three capture methods each enable and build
 * the decor view's drawing cache, copy or crop it, then destroy the cache.
 */
package com.android.common.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * 屏幕工具类
 * 提供屏幕相关的各种工具方法，包括尺寸计算、密度转换、截屏功能等
 */
object ScreenUtils {

    /**
     * 舍入偏移量常量
     */
    const val ROUND_OFFSET = 0.5f

    /**
     * 显示度量信息缓存
     */
    @JvmField
    var displayMetrics: DisplayMetrics? = null

    // ==================== 密度 & PX 转换 ====================

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param context  上下文
     * @param dipValue dp值
     * @return 像素值
     */
    fun dpToPx(context: Context?, dipValue: Float): Int {
        // Rounds using the current context's density, e.g. 10 dp at density 2.75 gives 27.5 + 0.5,
        // so 28. A null context gives density 0, so the result is 0.
        return (dipValue * getDensity(context) + ROUND_OFFSET).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dipValue dp值
     * @return 像素值
     */
    @JvmStatic
    fun dpToPxGlobal(dipValue: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Uses the system resources rather than a context, and applyDimension's result is
        // truncated, not rounded: 10 dp at density 2.75 gives 27.5 and then 27, one less than
        // dpToPx.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dipValue dp值
     * @return 像素值
     */
    @JvmStatic
    fun dipToPxGlobal(dipValue: Float): Int {
        // Same system-wide density as dpToPxGlobal, but adds ROUND_OFFSET, so 10 dp at 2.75 gives
        // 28.
        val scale = Resources.getSystem().displayMetrics.density
        return (dipValue * scale + ROUND_OFFSET).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param context 上下文
     * @param pxValue 像素值
     * @return dp值
     */
    fun pxToDp(context: Context?, pxValue: Float): Int {
        // Divides by density then rounds, e.g. 100 px at density 2.75 gives 36.36 + 0.5, so 36.
        return (pxValue / getDensity(context) + ROUND_OFFSET).toInt()
    }

    /**
     * sp转px
     */
    fun spToPx(context: Context?, spValue: Float): Int {
        // scaledDensity includes the user's font scale, so the same sp value can map to more
        // pixels than the same dp value; a null context or missing metrics returns 0.
        val density = context?.resources?.displayMetrics?.scaledDensity ?: return 0
        return (spValue * density + ROUND_OFFSET).toInt()
    }

    /**
     * 全局sp转px
     */
    fun spToPxGlobal(spValue: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Converts with the system resources' metrics and truncates the float result without
        // rounding.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics).toInt()
    }

    // ==================== Display Metrics ====================

    /**
     * 更新显示度量信息缓存
     */
    @Synchronized
    fun updateDisplayMetrics(context: Context?) {
        // A null context leaves the previous cache untouched. The method is synchronized, so
        // concurrent writers replace the cache one at a time.
        if (context != null) {
            displayMetrics = context.resources.displayMetrics
        }
    }

    /**
     * 获取屏幕密度
     */
    fun getDensity(context: Context?): Float {
        if (context == null) {
            return 0.0f
        }
        // Refreshes the cache from this context first, so the non-null assertion below reads this
        // context's metrics.
        updateDisplayMetrics(context)
        return displayMetrics!!.density
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context?): Int {
        // Unlike getDensity there is no null check here; with a null context the value comes from
        // whatever metrics were cached earlier.
        updateDisplayMetrics(context)
        return displayMetrics!!.widthPixels
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(context: Context?): Int {
        updateDisplayMetrics(context)
        return displayMetrics!!.heightPixels
    }

    /**
     * 获取视图区域的左边 x
     */
    fun getViewLeft(view: View): Int {
        return view.left
    }

    /**
     * 获取视图区域的顶部 y
     */
    fun getViewTop(view: View): Int {
        return view.top
    }

    /**
     * 获取视图区域的右侧 x
     */
    fun getViewRight(view: View): Int {
        return view.right
    }

    /**
     * 获取视图区域的底部 y
     */
    fun getViewBottom(view: View): Int {
        return view.bottom
    }

    /**
     * 获取显示分辨率dpi
     */
    fun getDensityDpi(context: Context?): Int {
        updateDisplayMetrics(context)
        // The safe call returns 0 when nothing has ever been cached.
        return displayMetrics?.densityDpi ?: 0
    }

    /**
     * 截取整个屏幕内容
     *
     * @param activity Activity
     * @return 截图
     */
    fun captureScreen(activity: Activity?): Bitmap? {
        activity ?: return null
        try {
            val decorView = activity.window.decorView
            decorView.isDrawingCacheEnabled = true
            // The drawing cache must be built before it is read. The copy uses the cache's own
            // size.
            decorView.buildDrawingCache()
            // The copy is taken before destroyDrawingCache below, so the returned bitmap stays
            // usable after the cache is released.
            val bitmap = Bitmap.createBitmap(
                decorView.drawingCache,
                0,
                0,
                decorView.drawingCache.width,
                decorView.drawingCache.height
            )
            decorView.destroyDrawingCache()
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 获取屏幕真实高度减去导航栏高度
     *
     * @param activity Activity
     * @return 高度，activity 为空时返回 0
     */
    fun getContentHeight(activity: Activity?): Int {
        return if (activity == null) {
            // Subtracts the height from DisplayUtils.getNavigationBarHeightIfShown from the full
            // physical height given by getRealHeight.
            0
        } else getRealHeight(activity) - DisplayUtils.getNavigationBarHeightIfShown(activity)
    }

    /**
     * 获取屏幕的真实高度
     *
     * @param activity Activity
     * @return 屏幕的真实高度
     */
    fun getRealHeight(activity: Activity?): Int {
        if (activity == null) {
            return 0
        }
        val display = activity.windowManager.defaultDisplay
        val realMetrics = DisplayMetrics()
        // getRealMetrics reports the whole display, including areas taken by system bars, whereas
        // getDisplayHeight and getDisplayWidth use getMetrics.
        display.getRealMetrics(realMetrics)
        return realMetrics.heightPixels
    }

    /**
     * 获取屏幕的真实宽度
     *
     * @param activity Activity
     * @return 屏幕的真实宽度
     */
    fun getRealWidth(activity: Activity?): Int {
        if (activity == null) {
            return 0
        }
        val display = activity.windowManager.defaultDisplay
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        return realMetrics.widthPixels
    }

    /**
     * 捕获屏幕内容
     * [View.getDrawingCache]
     *
     * @param activity Activity
     * @return 不含状态栏的屏幕内容的截图
     */
    fun captureWithoutStatusBar(activity: Activity?): Bitmap? {
        activity ?: return null
        try {
            val decorView = activity.window.decorView
            decorView.isDrawingCacheEnabled = true
            decorView.buildDrawingCache()
            val bitmap = decorView.drawingCache
            val frame = Rect()
            val barHeight: Int
            // The visible display frame's top edge is taken as the status bar height. For example,
            // a 1080x2400 cache with frame.top 63 yields a 1080x2337 crop starting at row 63.
            activity.window.decorView.getWindowVisibleDisplayFrame(frame)
            barHeight = frame.top
            val screenHeight = bitmap.height
            val screenWidth = bitmap.width
            var result = Bitmap.createBitmap(bitmap, 0, barHeight, screenWidth, screenHeight - barHeight)
            // The cache bitmap is recycled only when it is not already recycled and its pixels
            // differ from the cropped result.
            if (!bitmap.isRecycled && !bitmap.sameAs(result)) {
                bitmap.recycle()
            }
            decorView.destroyDrawingCache()
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 捕获包含状态栏的内容
     * @param activity Activity
     * @return 有状态栏的屏幕内容的截图
     */
    fun captureFullScreen(activity: Activity?): Bitmap? {
        activity ?: return null
        try {
            val decorView = activity.window.decorView
            decorView.isDrawingCacheEnabled = true
            decorView.buildDrawingCache()
            // Same steps as captureScreen: a full-size copy of the decor view cache, status bar
            // area included.
            val result = Bitmap.createBitmap(
                decorView.drawingCache,
                0,
                0,
                decorView.drawingCache.width,
                decorView.drawingCache.height
            )
            decorView.destroyDrawingCache()
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 捕获在状态栏下面的内容
     * @param activity Activity
     * @return 状态栏以下屏幕内容的截图
     */
    fun captureBelowStatusBar(activity: Activity?): Bitmap? {
        activity ?: return null
        try {
            val decorView = activity.window.decorView
            decorView.isDrawingCacheEnabled = true
            decorView.buildDrawingCache()
            val bitmap = decorView.drawingCache
            // Uses the status_bar_height system dimension rather than the visible frame; if that
            // lookup yields 0, the crop covers the whole cache.
            val statusBarHeight = getStatusBarHeightChecked(activity)
            val result = Bitmap.createBitmap(
                bitmap,
                0,
                statusBarHeight,
                bitmap.width,
                bitmap.height - statusBarHeight
            )
            decorView.destroyDrawingCache()
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 获取内容视图的顶部位置
     * @param activity Activity
     */
    fun getContentTop(activity: Activity?): Int {
        if (activity != null) {
            val window: Window? = activity.window
            if (window != null) {
                // The content view's top is relative to its parent, so it is the offset below any
                // title or action bar inside the decor view; any missing window or view gives 0.
                val contentView = window.findViewById<View>(Window.ID_ANDROID_CONTENT)
                if (contentView != null) {
                    return contentView.top
                }
            }
        }
        return 0
    }

    /**
     * 取得屏幕高度
     * @param context Context
     * @return 屏幕高度(px)
     */
    fun getDisplayHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * 取得屏幕宽度
     */
    fun getDisplayWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

    /**
     * 判断是否有效请求代码
     * @param requestCode 请求代码
     * @return 是否有效
     */
    fun isValidRequestCode(requestCode: Int): Boolean {
        // Accepts -1 or any value whose bits above the low 16 are all clear, i.e. 0 to 65535. For
        // example, 0x1234 passes, while 0x10000 and -2 fail because high bits are set.
        return requestCode == -1 || requestCode and 0xffff.inv() == 0
    }

    /**
     * 判断是否为竖屏
     * @param context Context
     * @return 是否是竖屏
     */
    fun isPortrait(context: Context?): Boolean {
        // A null context is treated as not portrait; the same holds for landscape below.
        return context != null && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * 判断是否为横屏
     * @param context Context
     * @return 是否是横屏
     */
    fun isLandscape(context: Context?): Boolean {
        return context != null && context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * activity 设置横屏
     * @param activity Activity
     */
    fun setLandscape(activity: Activity?) {
        if (activity != null) {
            try {
                // Locks the activity to landscape; any exception is printed and ignored.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置 Window 透明度
     * @param alpha 透明度
     * @param ctx Context
     */
    fun setWindowAlpha(alpha: Float, ctx: Context?) {
        if (ctx !is Activity) {
            return
        }
        val activity: Activity = ctx
        // The attributes object is changed and then assigned back, because the assignment is what
        // applies the new alpha to the window. Contexts that are not an Activity are ignored.
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.attributes = lp
    }

    /**
     * activity 设置全屏
     * @param activity Activity
     */
    fun setFullscreen(activity: Activity?) {
        try {
            // requestWindowFeature throws once content has been set. The exception is caught on
            // its own, so setFlags still runs.
            try {
                activity?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * activity 设置透明状态栏
     * @param activity Activity
     */
    fun setTranslucentBars(activity: Activity?) {
        try {
            // Both translucency flags are added on top of the existing flags; a null activity or
            // window makes each call a no-op.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断是否不是全屏
     * @param activity Activity
     * @return 是否不是全屏，activity 为空时返回 false
     */
    fun isNotFullscreen(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        return try {
            // Masks the window flags: the result is true when the FLAG_FULLSCREEN bit is clear and
            // false when it is set or an exception occurs.
            activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != WindowManager.LayoutParams.FLAG_FULLSCREEN
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断锁屏
     * @param context 上下文
     * @return 是否锁定
     */
    fun isKeyguardLocked(context: Context?): Boolean {
        return try {
            (context?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.inKeyguardRestrictedInputMode() ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取 ActionBar 高度
     * @param activity Activity
     * @return ActionBar 高度
     */
    fun getActionBarHeight(activity: Activity?): Int {
        if (activity == null) {
            return 0
        }
        return try {
            val tv = TypedValue()
            // Resolves the theme's actionBarSize; if the theme does not define it, 0 is returned.
            if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                // complexToDimensionPixelSize unpacks the stored dimension and converts it with
                // the activity's metrics, e.g. 56 dp at density 2.75 gives 154 px.
                TypedValue.complexToDimensionPixelSize(tv.data, activity.resources.displayMetrics)
            } else 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 获取状态栏的高度
     */
    fun getStatusBarHeightChecked(context: Context?): Int {
        var result = 0
        try {
            if (context != null) {
                // The lookup returns 0 when the dimension is not found, and the positive check
                // then keeps the result at 0.
                val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result = context.resources.getDimensionPixelSize(resourceId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取状态栏的高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        try {
            val resources = context.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // There is no check on resourceId here; if getDimensionPixelSize throws, the exception
            // is caught and 0 is returned.
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return statusBarHeight
    }
}
