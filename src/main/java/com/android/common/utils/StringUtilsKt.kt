/*
 * Extension helpers for Android text: span builders that wrap a string and stretch each span over
 * its full length, regex and character validators, lenient number parsers that return a default
 * instead of throwing, and formatters that mask or reshape phone numbers, names, prices, counts
 * and URLs. Most helpers treat a null or empty receiver as a short-circuit case and return null,
 * an empty string, false or zero. The style helpers share setSpanInPlace, which mutates and
 * returns the same SpannableString, so chained calls stack spans on one object.
 */
package com.android.common.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.IllegalFormatException
import java.util.Locale
import java.util.regex.Pattern

/**
 * 为整个字符串设置span
 */
fun String?.newSpannedText(span: Any): SpannableString? {
    if (this == null) return null
    return SpannableString(this).apply {
        setSpan(span, 0, this@newSpannedText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

fun String?.applyAbsoluteSize(size: Int): SpannableString? {
    if (this == null) return null
    return SpannableString(this).apply {
        setSpanInPlace(AbsoluteSizeSpan(size, true))
    }
}

fun String?.colorText(color: Int): SpannableString? {
    if (this == null) return null

    return SpannableString(this).apply {
        setSpanInPlace(ForegroundColorSpan(color))
    }
}

/**
 * Null and 0 both mean no size or background span; the foreground color is always applied, and
 * size is read as dp because the span is created with dip set to true.
 */
fun String?.applyTextStyle(color: Int, bgcolor: Int? = 0, size: Int? = 0): SpannableString? {
    if (this == null) return null

    return SpannableString(this).apply {
        if (size != null && size != 0) {
            setSpanInPlace(AbsoluteSizeSpan(size, true))
        }
        setSpanInPlace(ForegroundColorSpan(color))
        if (bgcolor != null && bgcolor != 0) {
            setSpanInPlace(BackgroundColorSpan(bgcolor))
        }

    }
}

fun SpannableString?.attachSpan(span: Any): SpannableString? {
    if (this == null) return null

    return apply {
        setSpanInPlace(span)
    }
}

fun SpannableString?.setColorInPlace(color: Int): SpannableString? {
    if (this == null) return null
    setSpanInPlace(ForegroundColorSpan(color))
    return this
}

/**
 * Covers the current length with SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start would
 * take the style but text appended at the end would not.
 */
fun SpannableString?.setSpanInPlace(span: Any): SpannableString? {
    if (this == null) return null

    return apply {
        setSpan(span, 0, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}


/*
 *包含空白字符
 */
fun String?.containsWhitespace(): Boolean {
    // Null and empty input both give false, since the safe call yields null or true there.
    if (this?.isEmpty() != false) {
        return false
    }
    val p = Pattern.compile("\\s+")
    val m = p.matcher(this)
    return m.find()
}

/**
 *手机号打码处理
 */
fun String?.maskPhone(): String {
    if (this.isNullOrEmpty()) return ""
    // Inputs shorter than 7 chars come back unchanged; otherwise indices 3 to 6 are replaced, e.g.
    // "13812345678" becomes "138****5678".
    if (length < 7) return this
    return replaceRange(3, 7, "****")
}

/**
 * 11位手机号按 3-4-4 用空格分隔
 */
fun String?.formatPhoneWithSpaces(): String? {
    // Only exactly 11 chars are split, e.g. "13812345678" becomes "138 1234 5678"; any other
    // length, null included, is returned as is.
    if (!this.isNullOrEmpty() && this.length == 11) {
        return "${substring(0, 3)} ${substring(3, 7)} ${substring(7, 11)}"
    }
    return this
}


private fun Char.isChineseChar(): Boolean {
    val ub: Character.UnicodeBlock? = Character.UnicodeBlock.of(this)
    // Besides ideograph blocks this accepts CJK punctuation, general punctuation and
    // halfwidth/fullwidth forms, so a fullwidth letter or comma also counts.
    return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
}

fun containsChinese(strName: String): Boolean {
    if (TextUtils.isEmpty(strName)) {
        return false
    }
    for (element in strName.toCharArray()) {
        if (element.isChineseChar()) {
            return true
        }
    }
    return false
}

private fun String.matchesPattern(regex: String): Boolean {
    return Pattern.matches(regex, this)
}

fun isDecimalNumber(text: String?): Boolean {
    // Requires digits with an optional dot followed by more digits: "12.5" passes, while "12.",
    // ".5" and "-1" fail.
    return !TextUtils.isEmpty(text) && text?.matchesPattern("^[0-9]+(\\.[0-9]+)?$") ?: false
}

fun String?.isAlphaNumericOrChinese(): Boolean {
    if (this?.isEmpty() != false) {
        return false
    }
    val p = Pattern.compile("\\s+")
    val m = p.matcher(this)
    if (m.find()) {
        return false
    }
    //匹配数字大小写英文或中文
    return this.matches(Regex("[0-9a-zA-Z\u4e00-\u9fa5]+"))
}

fun String?.isAllZeros(): Boolean {
    if (this?.isEmpty() != false) {
        return false
    }
    return this.matches(Regex("[0]+"))
}

fun String?.isAllDigits(): Boolean {
    if (this?.isEmpty() != false) {
        return false
    }
    return this.matches(Regex("[0-9]+"))
}

fun String?.isPhoneNumber(): Boolean {
    // True only for 11 all-digit chars whose first char is '1'.
    return this?.startsWith("1") == true && this.length == 11 && this.isAllDigits()
}

/**
 * 获取字符长度
 */
fun String?.getDisplayLength(): Int {
    if (this?.isEmpty() != false) {
        return 0
    }

    // Each char in the CJK range, an ASCII letter or a digit adds 1 and everything else adds 0, so
    // "ab 中!" gives 3.
    return this.toCharArray()
        .sumOf {
            val char = it.toString()
            if (char matches Regex("[\u4e00-\u9fa5]") || char matches Regex("[a-zA-Z]") || char matches Regex(
                    "[0-9]"
                )
            ) {
                1.0
            } else {
                0.0
            }
        }
        .let { Math.ceil(it).toInt() }
}

/**
 * 替换空格和换行
 */
fun String?.removeSpacesAndNewlines(): String? {
    return this?.replace(" ", "")?.replace("\n", "")
}

/**
 *数量达到1000时显示999+
 */
fun Int.formatCountCapped(): String {
    // Zero and negatives give an empty string, 1 to 999 print as is, and 1000 or more give "999+".
    return when {
        this <= 0 -> ""
        this < 1000 -> this.toString()
        else -> "999+"
    }
}

/*
 *格式化数量为空或0不显示
 */
fun Int?.formatBadgeCount(): String? {
    // Null and 0 give null and anything above 99 gives a dot string; negatives fall through to
    // toString.
    if (this == null || this == 0) {
        return null
    }
    return when {
        (this > 99) -> "···"
        else -> this.toString()
    }
}


fun String?.parseIntOrDefault(default: Int = 0): Int {
    return try {
        // Only all-digit strings reach toInt, so "-5" returns the default; a digit string too
        // large for Int throws and is caught, also yielding the default.
        if (this != null && isAllDigits()) {
            toInt()
        } else {
            default
        }

    } catch (e: Exception) {
        e.printStackTrace()
        default
    }
}

fun String?.parseFloatOrDefault(default: Float = 0f): Float {
    return try {
       // Null and unparsable text both return the default.
       this?.toFloat()?:default

    } catch (e: Exception) {
        default
    }
}

fun String?.parseDoubleOrDefault(default: Double = 0.0): Double {
    return try {
       this?.toDouble()?:default

    } catch (e: Exception) {
        default
    }
}

fun String?.parseLongOrDefault(default: Long = 0L): Long {
    return try {
        this?.toLong()?:default
    } catch (e: Exception) {
        return default
    }
}

/**
 * Math.round on a Double rounds half up to a Long: "2.5" gives 3, "-2.5" gives -2; unparsable text
 * rounds the default.
 */
fun String?.parseRoundedOrDefault(default: Double = 0.0): Long {
    return try {
        val double = this?.toDouble()?:default
        return Math.round(double)
    } catch (e: Exception) {
        return Math.round(default)
    }
}

/**
 * If either argument is null or empty, only salesName (or an empty string) is appended; otherwise
 * the tip is padded with spaces, sized in dp and colored, then a space and the name follow.
 */
fun buildSalesLabel(textTips: String?, salesName: String?, size: Int? = 12): SpannableStringBuilder =
    SpannableStringBuilder().let { spannableStringBuilder ->
        if (salesName.isNullOrEmpty() || textTips.isNullOrEmpty()) {
            spannableStringBuilder.append(salesName ?: "")
        } else {
            val label = SpannableString(" $textTips ")
            label.setSpan(AbsoluteSizeSpan(size ?: 12, true), 0, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            label.setSpan(ForegroundColorSpan(0xfff06e6c.toInt()), 0, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            label.setSpan(BackgroundColorSpan(0xfffdf0f0.toInt()), 0, label.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(label)
                .append(" ")
                .append(salesName)
        }

    }


fun CharSequence?.toSpannableBuilder(): SpannableStringBuilder {
    return SpannableStringBuilder().append(this)
}

/**
 * The receiver is painted with a zero-alpha color, so it still takes up width but stays invisible
 * before the spaces and msg; a null receiver drops msg too.
 */
fun String?.buildColoredPrefix(msg: String?): CharSequence {
    if (this == null) return ""
    return this.colorText(Color.parseColor("#00000000")).toSpannableBuilder()
        .append("  　　")
        .append(msg)
}

/**
 * 格式化字符串，参数为空或格式不匹配时返回原字符串
 */
fun safeFormat(@androidx.annotation.Nullable format: String?, vararg args: Any): String? {
    // With no args the format string is returned untouched; a mismatch such as "%d" with a String
    // is caught and the original format comes back.
    var result = format
    if (format != null && args.isNotEmpty()) {
        try {
            result = String.format(format, *args)
        } catch (e: IllegalFormatException) {
            e.printStackTrace()
        }
    }
    return result
}

fun String?.isBase64(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    // Checks only that the length is a multiple of 4 and that each char is a letter, digit, '+',
    // '/' or '='; where '=' sits is not checked.
    if (this.length % 4 != 0) {
        return false
    }
    for (char in this.toCharArray()) {
        // Each pair of tests together means the char lies in 'A'..'Z' or 'a'..'z'.
        if (('A' != char && char !in 'B'..'Z') && ('a' != char && char !in 'b'..'z')) {
            if ('0' != char && char !in '1'..'9') {
                if ('+' != char && '/' != char && '=' != char) {
                    return false
                }
            }
        }
    }
    return true
}

fun String?.parseDurationSeconds(): Long {
    return try {
        // Parts are read as hours, minutes, seconds: "1:02:03" gives 3723; a missing or unparsable
        // part counts as 0, so "05:30" means 5 hours 30 minutes, 19800.
        val timeArr = this?.split(":")
        val second = 60
        val hour = 60 * 60
        timeArr?.getOrNull(0).parseLongOrDefault() * hour + timeArr?.getOrNull(1)
            .parseLongOrDefault() * second + timeArr?.getOrNull(2).parseLongOrDefault()

    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * "abcdef".takeLastChars(2) gives "ef"; a string no longer than size is returned whole.
 */
fun String?.takeLastChars(size: Int): String? {
    if (this.isNullOrEmpty()) {
        return null
    }
    val srcLength = this.length
    if (srcLength <= size) {
        return this
    }
    return substring(srcLength - size, srcLength)
}

/**
 * "abcdef".ellipsize(3) gives "abc.."; the two dots are added on top of size.
 */
fun String?.ellipsize(size: Int): String? {
    if (this.isNullOrEmpty()) {
        return null
    }
    val srcLength = this.length
    if (srcLength <= size) {
        return this
    }
    return "${substring(0, size)}.."
}

/**
 * "12.00" becomes "12"; "12.50", "12" and "12." stay unchanged because the part after the dot is
 * not a non-empty run of zeros.
 */
fun String?.stripZeroDecimal(): String? {

    try {
        val afterDecimal = this?.split(".")?.getOrNull(1)
        if (afterDecimal.isAllZeros()) {
            return this?.split(".")?.getOrNull(0)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this

}

fun String?.formatPrice(): String? {

    try {
        // Mode 4 is BigDecimal.ROUND_HALF_UP, so "3.456" becomes 3.46; null parses as "0.00", and
        // unparsable text throws and ends in the null return.
        val bigDecimal = BigDecimal(this ?: "0.00").setScale(2, 4)
        var price = this
        // Values between -1 and 0 exclusive use the "0.00" pattern; everything else uses "0.00#",
        // with Locale.ROOT keeping '.' as the separator.
        if (bigDecimal < BigDecimal.ZERO && bigDecimal > BigDecimal(-1)) {
            val result = DecimalFormat(
                "0.00", DecimalFormatSymbols(Locale.ROOT)
            ).format(bigDecimal)

            if (result.parseDoubleOrDefault() == 0.0) {
                if ((price?.length ?: 0) < result.length) {
                    price = "0.00"
                }
            } else {
                price = result
            }

        } else {

            val result = DecimalFormat(
                "0.00#", DecimalFormatSymbols(Locale.ROOT)
            ).format(bigDecimal)

            // A zero result replaces only inputs shorter than "0.00": "0" becomes "0.00", but
            // "0.004" comes back as "0.004".
            if (result.parseDoubleOrDefault() == 0.0) {
                if ((price?.length ?: 0) < result.length) {
                    price = "0.00"
                }
            } else {
                price = result
            }
        }
        return price
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return null
}

/**
 * 第一个'后只有一位数字时，补0并以''结尾
 */
fun String?.formatQuotedText(): String? {
    try {
        if (this.isNullOrBlank()) {
            return ""
        }
        // Splits on single quotes; piece 1 must be one non-blank char, so "5'3" becomes "5'30''"
        // while "5'30" is returned unchanged.
        val splitArray = this.split("'")

        val bracketsString = splitArray.getOrNull(1)
        if (bracketsString.isNullOrBlank()) {
            return this
        }
        if (bracketsString.length > 1) {
            return this
        }
        val formatNumber = bracketsString.replace("''", "").replace("\"", "")

        return StringBuffer().run {
            append(splitArray.getOrNull(0))
            append("'")
            append(formatNumber)
            append("0")
            append("''")
            toString()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun getUrlFileName(url: String?): String? {

    if (url == null) {
        return null
    }
    val splitEd = url.split("/")
    val lastSlashString = if (splitEd.isNotEmpty()) {
        splitEd[splitEd.size - 1]
    } else {
        ""
    }
    return lastSlashString.split("?").get(0)

}

/**
 * Takes the text after the last '.' and cuts any query: "a/b.png?v=1" gives "png"; a URL with no
 * dot gives everything before its query.
 */
fun getUrlExtension(url: String?): String? {

    if (url == null) {
        return null
    }
    val splitEd = url.split(".")
    val lastPointString = if (splitEd.isNotEmpty()) {
        splitEd[splitEd.size - 1]
    } else {
        ""
    }
    return lastPointString.split("?")[0]

}

/**
 * Two chars keep only the second; three or more keep the first and last around a single '*', so
 * "abcd" becomes "a*d".
 */
fun String?.maskName(): String? {
    val name = this ?: return ""
    val length = name.length
    if (length > 1) {
        if (length == 2) {
            //张三 >> *三
            return "*" + name[1]
        }
        //张三丰 >> 张*丰
        return name[0].toString() + "*" + name[length - 1]
    }
    return name
}

fun String?.maskMiddle(): String? {
    return this?.run {
        // Positions mid-2 to mid+1 are starred and length is kept: length 11 gives mid 5 and stars
        // indices 3 to 6; "ab" becomes "**".
        val mid = length/2
        buildString {
            for (i in this@run.indices) {
                append(if (i in mid-2..mid+1) '*' else this@run[i])
            }
        }}
}

fun bytesToHex(bytes: ByteArray): String {
    val sb = StringBuffer()
    for (aB in bytes) {
        // Masking with 0xFF turns a signed byte into 0..255, so -1 prints as "ff" and 10 is padded
        // to "0a".
        val v = aB.toInt() and 0xFF
        val hv = Integer.toHexString(v)
        if (hv.length < 2) {
            sb.append(0)
        }
        sb.append(hv)
    }
    return sb.toString()
}
