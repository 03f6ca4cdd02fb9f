package cn.syrora.running.utils

import android.content.Context
import android.view.View

/**
 * The run engine's helpers under the name its callers use (CommonUtils.x); each one is the
 * package's top-level function of the same name.
 */
object CommonUtils {
    @JvmStatic fun formatDurationHms(seconds: Long?): String = seconds.formatDurationHms()
    @JvmStatic fun formatDateTimeOrEmpty(time: Long?): String? = time.formatDateTimeOrEmpty()
    @JvmStatic fun formatDecimal(value: String?): String? = value.formatDecimal()
    @JvmStatic fun parseLongOr(value: String?, default: Long = 0): Long = value.parseLongOr(default)
    @JvmStatic fun parseIntOr(value: String?, default: Int = 0): Int = value.parseIntOr(default)
    @JvmStatic fun parseDoubleOr(value: String?, default: Double = 0.0): Double = value.parseDoubleOr(default)
    @JvmStatic fun parseDouble(value: String?): Double = value.parseDoubleOr(0.0)
    @JvmStatic fun toSafeDouble(value: String?): Double = value.parseDoubleOr(0.0)
    @JvmStatic fun isDecimal(value: String?): Boolean = cn.syrora.running.utils.isDecimal(value)
    @JvmStatic fun setVisibilityIfChanged(view: View?, visibility: Int) = cn.syrora.running.utils.setVisibilityIfChanged(view, visibility)
    @JvmStatic fun hide(view: View?) = cn.syrora.running.utils.setVisibilityIfChanged(view, View.GONE)
    @JvmStatic fun slideOutVertical(view: View?, duration: Long? = 250L) = cn.syrora.running.utils.slideOutVertical(view, duration)
    @JvmStatic fun getAppName(context: Context): String? = context.getAppName()
    @JvmStatic fun getVersionName(context: Context): String? = context.getVersionName()
}
