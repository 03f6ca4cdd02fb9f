/*
 * Static screen helpers for pixel sizes, system bar heights and dp/sp/px conversion. A shared
 * DisplayMetrics cache backs getScreenWidth, getScreenHeight, getContentWidth and dpToPxCached,
 * which return 0 until that cache is set; init sets it, and so do pxToDp, pxToSp and the unitTo*
 * methods from a Context. init also keeps the Application for the *FromApp lookups. Navigation bar
 * detection runs getContentHeight → getNavigationBarHeightIfShown → hasNavigationBar. That check
 * first needs a nonzero system navigation_bar_height dimen, then lets Huawei, Xiaomi and Vivo
 * settings flags rule the bar out, and finally compares real and usable display metrics.
 */
package com.android.common.utils

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import com.android.common.utils.log.Logger
import kotlin.jvm.JvmStatic

class DisplayUtils {
    companion object {

        /**
         * init always replaces this cache, while the lazy fillers only set it while it is null, so
         * the first metrics stored stay in use until init runs.
         */
        private var displayMetrics: DisplayMetrics? = null
        /**
         * Set only by init; while null the *FromApp methods return 0.
         */
        private var application: Application? = null
        private var cachedValue = -1

        /**
         * 获取屏幕高度
         */
        @JvmStatic
        fun getScreenHeight(): Int {
            // A null cache means neither init nor a lazy filler has run yet, so 0 is returned
            // instead of throwing on the !!.
            return if (displayMetrics == null) {
                0
            } else displayMetrics!!.heightPixels
        }

        /**
         * 获取屏幕宽度
         */
        @JvmStatic
        fun getScreenWidth(): Int {
            return if (displayMetrics == null) {
                0
            } else displayMetrics!!.widthPixels
        }

        /**
         * 缓存的屏幕宽度减去 30dp，没有缓存时返回 0
         */
        fun getContentWidth(): Int {
            // Copying the mutable field into a local lets Kotlin smart-cast it to non-null below
            // without !!.
            val cache = displayMetrics

            var retValue = 0
            if (cache != null) {
                retValue = cache.widthPixels - ScreenUtils.dipToPxGlobal(30f)
            }
            return retValue
        }

        /**
         * 真实屏幕高度；竖屏时再减去显示中的底部虚拟按键高度
         */
        fun getContentHeight(context: Context): Int {
            // 如果是横屏，就直接使用高度；如果是竖屏，就要再减去底部虚拟按键
            val size = getRealScreenSize(context)
            // Real size includes the system bars, so width > height is taken as landscape; e.g.
            // 2400x1080 returns 1080 unchanged, while 1080x2400 with a shown 126 px bar returns
            // 2274.
            val w = size.x
            val h = size.y
            return if (w > h) {
                h
            } else h - getNavigationBarHeightIfShown(context)
        }

        fun getRealScreenSize(context: Context): Point {
            // getRealSize fills the full display size including system decoration areas, unlike
            // getMetrics used by init.
            val size = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(size)
            return size
        }

        /**
         * @return 底部虚拟按键高度
         */
        fun getNavigationBarHeightIfShown(
            context: Context
        ): Int {
            // The bar dimen counts only when hasNavigationBar agrees the bar is visible, so a
            // device that defines the dimen but hides the bar yields 0.
            return if (hasNavigationBar(context)) {
                getNavigationBarHeight(
                    context
                )
            } else 0
        }

        fun hasNavigationBar(context: Context): Boolean {
            // A missing or zero dimen ends the check before any settings are read.
            if (getNavigationBarHeight(context) == 0) {
                return false
            }
            // Each vendor branch reads a settings flag that marks the bar as minimized or replaced
            // by gestures; a set flag returns false without consulting the display metrics.
            return if (RomUtils.isHuawei() && isNavBarMinimized(context)) {
                false
            } else if (RomUtils.isXiaomi() && isForceFsgNavBar(
                    context
                )) {
                false
            } else if (RomUtils.isVivo() && isGestureNavEnabled(
                    context
                )) {
                // Devices where no vendor flag applies fall through to the metrics comparison.
                false
            } else hasNavigationBarByDisplay(context)
        }

        /**
         * @return 底部虚拟按键高度
         */
        fun getNavigationBarHeight(
            context: Context
        ): Int {
            val resources =
                context.resources
            // Looks the framework dimen up by name; getIdentifier returns 0 when the name is not
            // defined, which gives 0 here.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

        fun isNavBarMinimized(
            context: Context
        ): Boolean {
            // Reads Settings.Global with a default of 0, so a missing key counts as not minimized
            // and any nonzero value counts as set.
            return if (Settings.Global.getInt(
                    context.contentResolver,
                    "navigationbar_is_min",
                    0
                ) != 0
            ) true else false
        }

        fun isForceFsgNavBar(
            context: Context
        ): Boolean {
            return if (Settings.Global.getInt(
                    context.contentResolver,
                    "force_fsg_nav_bar",
                    0
                ) != 0
            ) true else false
        }

        /**
         * 获取手势导航是否开启了
         */
        fun isGestureNavEnabled(
            context: Context
        ): Boolean {
            // This flag is read from Settings.Secure rather than Settings.Global, with the same 0
            // default.
            return if (Settings.Secure.getInt(
                    context.contentResolver,
                    "navigation_gesture_on",
                    0
                ) != 0
            ) true else false
        }

        private fun hasNavigationBarByDisplay(
            context: Context
        ): Boolean {
            val d = (context.getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager).defaultDisplay
            val realDisplayMetrics = DisplayMetrics()
            // getRealMetrics gives the full panel size and getMetrics the area left for app
            // content, so their difference is the space taken by system decoration.
            d.getRealMetrics(realDisplayMetrics)
            val realHeight = realDisplayMetrics.heightPixels
            val realWidth = realDisplayMetrics.widthPixels
            val displayMetrics = DisplayMetrics()
            d.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels
            // If the usable height plus the bar dimen exceeds the real height, the bar cannot fit
            // in the gap and false is returned; e.g. real 2400, usable 2400, bar 126 gives 2526 >
            // 2400, so false.
            return if (displayHeight + getNavigationBarHeight(
                    context
                ) > realHeight
            ) {
                // Otherwise any shortfall in width or height counts as a bar; e.g. real 2400,
                // usable 2274, bar 126 gives 2400, which is not greater, and 2400 − 2274 > 0, so
                // true.
                false
            } else realWidth - displayWidth > 0 || realHeight - displayHeight > 0
        }

        fun init(application: Application?) {
            // A null application leaves both cached fields untouched.
            if (application == null) return
            try {
                this.application = application
                // A fresh DisplayMetrics replaces any cache a lazy filler stored; if
                // getSystemService or getMetrics then throws, the exception is printed and this
                // unfilled object stays cached.
                displayMetrics = DisplayMetrics()
                val windowManager =
                    application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * 把 dp 转换成 px
         */
        fun dpToPx(context: Context, dpValue: Float): Int {
            // Adding 0.5 before toInt rounds positive values to the nearest integer; e.g. 30 dp at
            // density 2.75 gives 82.5 + 0.5 = 83.
            return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun dpToPxCached(dpi: Float): Float {
            // Returns a Float that has the 0.5 rounding offset added but is not truncated; e.g.
            // density 3 and 10 dp give 30.5.
            return if (displayMetrics == null) {
                0f
            } else {

                return displayMetrics!!.density * dpi + 0.5f
            }
        }

        /**
         * 把 px 转回 dp（密度无关像素）
         */
        fun pxToDp(context: Context, px: Int): Int {
            // Fills the shared cache from this context only while it is empty, which also makes
            // getScreenWidth and the other no-Context getters start returning this context's
            // values.
            if (displayMetrics == null) {
                displayMetrics = context.resources.displayMetrics
            }
            // Divides by density and rounds; e.g. 83 px at density 2.75 gives 30.18 + 0.5, so 30.
            return (px.toFloat() / displayMetrics!!.density + 0.5f).toInt()
        }

        /**
         * 把 sp 转换成 px
         */
        fun spToPx(spValue: Float): Int {
            // Uses the system Resources rather than the app's; scaledDensity is density multiplied
            // by the user's font scale.
            val fontScale = Resources.getSystem().displayMetrics.scaledDensity
            return (spValue * fontScale + 0.5f).toInt()
        }

        /**
         * 把 TypedValue 中的值转换成 dp
         */
        fun unitToDp(context: Context, pt: Int): Int {
            // pt is a packed TypedValue complex dimension, decoded against the shared cache, not
            // the passed context, once the cache is set.
            if (displayMetrics == null) {
                displayMetrics = context.resources.displayMetrics
            }
            // 先把值转回 px
            val px =
                TypedValue.complexToDimensionPixelSize(pt, displayMetrics!!)
            // 再把 px 转回 dp
            return pxToDp(context, px)
        }

        /**
         * 得到状态栏高度
         */
        fun getStatusBarHeight(context: Context): Int {
            val resources = context.resources
            // Same name lookup as getNavigationBarHeight, with 0 when the framework does not
            // define the dimen.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

        /**
         *
         * @return 顶部状态栏高度
         */
        fun getStatusBarHeightFromApp(): Int {
            if (application == null) {
                return 0
            } else {
                try {
                    val context: Context = application!!
                    val res = context.resources
                    val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
                    // If getIdentifier returned 0, getDimensionPixelSize throws
                    // Resources.NotFoundException, which is caught below and ends in the final 0.
                    return res.getDimensionPixelSize(resourceId)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            return 0
        }

        /**
         *
         * @return 底部虚拟按键高度
         */
        fun getNavigationBarHeightFromApp(): Int {
            if (application == null) {
                return 0
            } else {
                try {
                    val context: Context = application!!
                    val res = context.resources
                    val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
                    // Unlike the status bar variant, an unknown id is checked before the lookup
                    // instead of relying on the catch.
                    return if (resourceId != 0) {
                        res.getDimensionPixelSize(resourceId)
                    } else {
                        0
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            return 0
        }

        /**
         * 把 TypedValue 中的值转换成 px
         */
        fun unitToPx(context: Context, pt: Int): Int {
            // complexToDimensionPixelSize converts with the cached density, rounds, and keeps any
            // nonzero value at least 1 px.
            if (displayMetrics == null) {
                displayMetrics = context.resources.displayMetrics
            }
            // 先把值转回 px
            return TypedValue.complexToDimensionPixelSize(pt, displayMetrics!!)

        }

        /**
         * 把 TypedValue 中的值转换成 Sp
         */
        fun unitToSp(context: Context, pt: Int): Int {
            if (displayMetrics == null) {
                displayMetrics = context.resources.displayMetrics
            }
            // 先把值转回 px
            val px = TypedValue.complexToDimensionPixelSize(pt, displayMetrics!!).toFloat()
            // 再把 px 转回 sp
            return pxToSp(context, px)
        }

        fun pxToSp(context: Context, px: Float): Int {
            if (displayMetrics == null) {
                displayMetrics = context.resources.displayMetrics
            }
            // Dividing by the cached scaledDensity makes the result follow the font scale; e.g. 48
            // px at scaledDensity 3 gives 16.5, so 16.
            return (px / displayMetrics!!.scaledDensity + 0.5f).toInt()
        }

        fun getDisplayMetrics(context: Context): DisplayMetrics {
            // Reads the context's own metrics and never touches the shared cache, so the dp size
            // methods below work before init.
            return context.resources.displayMetrics
        }

        /**
         * 获取屏幕宽度（dp）
         * @param context 上下文
         * @return 屏幕宽度（dp）
         */
        fun getScreenWidthDp(context: Context): Float {
            val displayMetrics = getDisplayMetrics(context)
            val widthPixels = displayMetrics.widthPixels
            val density = displayMetrics.density
            // The result is unrounded dp; e.g. 1080 px at density 2.75 gives about 392.7.
            return widthPixels.toFloat() / density
        }

        /**
         * 获取屏幕高度（dp）
         * @param context 上下文
         * @return 屏幕高度（dp）
         */
        fun getScreenHeightDp(context: Context): Float {
            val displayMetrics = getDisplayMetrics(context)
            val heightPixels = displayMetrics.heightPixels
            val density = displayMetrics.density
            return heightPixels.toFloat() / density
        }

        /**
         * 获取view的状态栏高度，通常用于沉浸式状态栏
         * @return 状态栏高度
         */
        fun getStatusBarHeightOfView(view: View): Int {

            // Going through the application context means the application's resources decide the
            // height, not the view's own context.
            return getStatusBarHeight(view.context.applicationContext)
        }

    }

    /**
     * 打印屏幕信息
     */
    fun logScreenInfo(context: Context) {
        // logScreenInfo is outside the companion object, so it needs a DisplayUtils instance; it
        // reads fresh metrics from the context and leaves the shared cache alone.
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        // 获取屏幕密度信息
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)

        // 屏幕宽度（像素）
        val screenWidth: Int = metrics.widthPixels

        // 屏幕高度（像素）
        val screenHeight: Int = metrics.heightPixels

        // 屏幕密度
        val density: Float = metrics.density

        // 屏幕密度DPI
        val densityDpi: Int = metrics.densityDpi

        // 打印屏幕信息
        Logger.e("h_bl", "屏幕宽度（像素）：$screenWidth")
        Logger.e("h_bl", "屏幕高度（像素）：$screenHeight")
        Logger.e("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：$density")
        Logger.e("h_bl", "屏幕密度dpi（120 / 160 / 240）：$densityDpi")
        // The dp figures are truncated by toInt rather than rounded.
        Logger.e("h_bl", "屏幕宽度（dp）：${(screenWidth / density).toInt()}")
        Logger.e("h_bl", "屏幕高度（dp）：${(screenHeight / density).toInt()}")
    }
}
