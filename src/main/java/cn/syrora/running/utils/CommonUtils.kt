/*
 * Collects top-level helpers: duration and timestamp formatting, lenient string-to-number parsing
 * with fallbacks, digit and decimal checks, activity launching, package metadata lookup and
 * fade-plus-slide view animations. Both timestamp formatters share the mutable dateFormat, so
 * reassigning it changes the output of each. The slide helpers come in pairs. An in-call places
 * the view at an offset with zero alpha and animates it to rest. An out-call animates it from rest
 * to an offset and then sets it GONE.
 */
package cn.syrora.running.utils

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.NameNotFoundException
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewPropertyAnimator
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Minute precision with no seconds. Declared as a var, so a new format assigned here changes both
 * formatDateTime helpers.
 */
var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)

/**
 * Treats the receiver as seconds. For example, 3725 gives minutes 62 and hours 1, so the result is
 * "01:02:05". 90061 gives hours 25, which becomes day 1 and hour 1, so the result is
 * "01:01:01:01". The day field appears only when it is not zero.
 */
fun Long?.formatDurationHms(): String {
    val value = this ?: return "00:00:00"
    val minutes = value / 60
    var hours = minutes / 60
    val day = hours / 24
    hours %= 24
    val secondStr = String.format("%02d", value % 60)
    val minuteStr = String.format("%02d", minutes % 60)
    val hourStr = String.format("%02d", hours)
    val dayStr = String.format("%02d", day)
    return if ("00" == dayStr) {
        "$hourStr:$minuteStr:$secondStr"
    } else {
        "$dayStr:$hourStr:$minuteStr:$secondStr"
    }
}

/**
 * Same split as formatDurationHms, but it also drops the hour field when it is zero. For example,
 * 125 gives "02:05" and 3725 gives "01:02:05". A null receiver gives "00:00".
 */
fun Long?.formatDurationShort(): String {
    val value = this ?: return "00:00"
    val minutes = value / 60
    var hours = minutes / 60
    val day = hours / 24
    hours %= 24

    val secondStr = String.format("%02d", value % 60)
    val minuteStr = String.format("%02d", minutes % 60)
    val hourStr = String.format("%02d", hours)
    val dayStr = String.format("%02d", day)
    // The hour check comes before the day check, so the hour string alone decides whether the
    // short mm:ss form is used.
    return when {
        hourStr == "00" -> {
            "$minuteStr:$secondStr"
        }
        dayStr == "00" -> {
            "$hourStr:$minuteStr:$secondStr"
        }
        else -> {
            "$dayStr:$hourStr:$minuteStr:$secondStr"
        }
    }
}

/**
 * Passes the Long to DateFormat.format, which reads a Number as epoch milliseconds. A null
 * receiver yields null.
 */
fun Long?.formatDateTimeOrNull(): String? = this?.let { dateFormat.format(it) }

/**
 * Same formatting as formatDateTimeOrNull, but a null receiver yields an empty string instead of
 * null.
 */
fun Long?.formatDateTimeOrEmpty(): String? = if (this == null) "" else dateFormat.format(this)

/**
 * Any input that toLong rejects returns the default, with nothing logged. This includes blank
 * text, decimals and out-of-range numbers.
 */
fun String?.parseLongOr(default: Long = 0): Long {
    if (this == null) return default
    return try {
        this.toLong()
    } catch (e: Exception) {
        default
    }
}

/**
 * Accepts only plain ASCII digits. For example, "-5" or " 5" return the default. A digit string
 * too large for Int throws inside toInt, which is caught and logged, and the default is returned.
 */
fun String?.parseIntOr(default: Int = 0): Int {
    var rtn = default
    try {
        if (this.isDigits()) {
            rtn = this?.toInt() ?: rtn
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return rtn
}

/**
 * Parses like parseIntOr, then clamps any non-positive result to 0. This includes the default
 * itself, so "abc" with a default of -3 gives 0.
 */
fun String?.parsePositiveIntOr(default: Int = 0): Int {
    var rtn = default
    try {
        if (this.isDigits()) {
            rtn = this?.toInt() ?: rtn
        }
        // Because isDigits rejects signs, a parsed value can only reach this line as 0. Only a
        // non-positive default can be below 0 here.
        if (rtn <= 0) {
            rtn = 0
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return rtn
}

fun String?.parseDoubleOr(default: Double = 0.0): Double {
    if (this == null) return default
    return try {
        this.toDouble()
    } catch (e: Exception) {
        default
    }
}

/**
 * Returns a two-decimal string such as "5" giving "5.00" or "-0.5" giving "-0.50". It returns null
 * when the text is not a number or needs rounding.
 */
fun String?.formatDecimal(): String? {
    try {
        // setScale without a rounding mode throws ArithmeticException if digits would be lost. So
        // "1.234" reaches the catch and returns null, while "1.230" is accepted. A null receiver
        // is treated as "0.00".
        val bd: BigDecimal = BigDecimal(this ?: "0.00").setScale(2)
        return when {
            bd < BigDecimal.ZERO && bd > BigDecimal(-1) -> {
                // Locale.ROOT fixes the decimal separator to a dot, so parseDoubleOr can read the
                // result back.
                val formatted = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT)).format(bd)
                if (formatted.parseDoubleOr() == 0.0) {
                    // For a zero value, a shorter input such as "0" becomes "0.00". An input at
                    // least as long as the formatted text, such as "0.000", is returned unchanged.
                    // A null receiver has length 0 and so gives "0.00".
                    if ((this?.length ?: 0) < formatted.length) "0.00" else this
                } else {
                    formatted
                }
            }
            else -> {
                val formatted = DecimalFormat("0.00#", DecimalFormatSymbols(Locale.ROOT)).format(bd)
                if (formatted.parseDoubleOr() == 0.0) {
                    if ((this?.length ?: 0) < formatted.length) "0.00" else this
                } else {
                    formatted
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * True only for a non-empty run of '0' characters. For example, "000" is true, while "0.0" and ""
 * are false.
 */
fun String?.isAllZeros(): Boolean {
    return !this.isNullOrEmpty() && Regex("[0]+").matches(this)
}

/**
 * Whole-string match of ASCII digits, with no sign, space or separator allowed.
 */
fun String?.isDigits(): Boolean = !this.isNullOrEmpty() && Regex("[0-9]+").matches(this)

/**
 * Digits with an optional dot-and-digits tail. For example, "3" and "3.14" pass, while "3.", ".5"
 * and "-1" fail.
 */
fun isDecimal(str: String?): Boolean = if (TextUtils.isEmpty(str)) false else str?.matchesRegex("^[0-9]+(\\.[0-9]+)?$") == true

/**
 * Pattern.matches requires the whole string to match, not just a substring.
 */
fun String.matchesRegex(regex: String): Boolean = Pattern.matches(regex, this)

/**
 * Skips the assignment when the view is null or already has the requested visibility.
 */
fun setVisibilityIfChanged(view: View?, visibility: Int) {
    if (view == null || visibility == view.visibility) {
        return
    }
    view.visibility = visibility
}

/**
 * Does nothing for a null context. Extras are attached only when a bundle is given.
 */
fun startActivity(context: Context?, clazz: Class<*>, bundle: Bundle? = null) {
    context?.let {
        val intent = Intent(it, clazz)
        bundle?.run {
            intent.putExtras(this)
        }
        // A non-Activity context has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting an activity from it.
        if (it !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        it.startActivity(intent)
        // Logged after the launch call returns, so a launch that throws is not logged.
        RunLogger.errorTagged("startActivity", "context=$context startActivity=$clazz bundle=$bundle")
    }
}

/**
 * Looks up the label for this app's own package. If the package is not found, it returns a fixed
 * fallback label.
 */
fun Context.getAppName(): String? {
    return try {
        val packageManager = this.packageManager
        val appInfo = packageManager.getApplicationInfo(this.applicationInfo.packageName, 0)
        packageManager.getApplicationLabel(appInfo) as String
    } catch (e: NameNotFoundException) {
        e.printStackTrace()
        "跑步"
    }
}

/**
 * Returns the version name for this app's package, or "-1" if the package lookup fails.
 */
fun Context.getVersionName(): String? {
    return try {
        val packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, 0)
        packageInfo.versionName
    } catch (e: NameNotFoundException) {
        e.printStackTrace()
        "-1"
    }
}

/**
 * Does nothing if the view is null or already VISIBLE. With type 1, the view starts translationY
 * above its place. Otherwise it starts that far below. It then slides to 0 while fading in.
 */
fun slideInVertical(view: View?, duration: Long? = 250L, type: Int? = 0, translationY: Float = 800f, callback: (() -> Unit)? = null) {
    if (view?.visibility == View.VISIBLE) {
        return
    }
    view?.run {
        visibility = View.VISIBLE
        alpha = 0f
        this.translationY = if (type == 1) (-translationY) else translationY
        animate().setListener(object : AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // The callback runs before the final values are written. The end state is then pinned
            // to visible, opaque and untranslated.
            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
                visibility = View.VISIBLE
                alpha = 1f
                this@run.translationY = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }).setDuration(duration ?: 250L).translationY(0f).alpha(1f).start()
    }
}

/**
 * Returns early when isShown is false, which also happens if an ancestor is hidden or the view is
 * detached. The view is first reset to rest and fully opaque, so the exit always starts from the
 * same state.
 */
fun slideOutVertical(view: View?, duration: Long? = 250L, type: Int? = 0, translationY: Float = 800f, callback: (() -> Unit)? = null) {
    if (view != null && view.isShown.not()) {
        return
    }
    view?.run {
        visibility = View.VISIBLE
        alpha = 1f
        this.translationY = 0f
        animate().setListener(object : AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
                visibility = View.GONE
                alpha = 0f
                this@run.translationY = if (type == 1) translationY else (-translationY)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }).setDuration(duration ?: 250L).translationY(if (type == 1) translationY else (-translationY)).alpha(0f).start()
    }
}

/**
 * Horizontal counterpart of slideInVertical. With type 1 the view enters from the left, using a
 * negative X. Otherwise it enters from the right.
 */
fun slideInHorizontal(view: View?, duration: Long? = 250L, type: Int? = 0, translationX: Float = 800f, callback: (() -> Unit)? = null) {
    if (view?.visibility == View.VISIBLE) {
        return
    }
    view?.run {
        alpha = 0f
        this.translationX = if (type == 1) (-translationX) else translationX
        visibility = View.VISIBLE
        animate().setListener(object : AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
                visibility = View.VISIBLE
                alpha = 1f
                this@run.translationX = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }).setDuration(duration ?: 250L).translationX(0f).alpha(1f).start()
    }
}

/**
 * Horizontal counterpart of slideOutVertical. With type 1 the view leaves to the right. Otherwise
 * it leaves to the left, and at the end it is set GONE.
 */
fun slideOutHorizontal(view: View?, duration: Long? = 250L, type: Int? = 0, translationX: Float = 800f, callback: (() -> Unit)? = null) {
    if (view != null && view.isShown.not()) {
        return
    }
    view?.run {
        visibility = View.VISIBLE
        alpha = 1f
        this.translationX = 0f
        animate().setListener(object : AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
                visibility = View.GONE
                alpha = 0f
                this@run.translationX = if (type == 1) translationX else (-translationX)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }).setDuration(duration ?: 250L).translationX(if (type == 1) translationX else (-translationX)).alpha(0f).start()
    }
}
