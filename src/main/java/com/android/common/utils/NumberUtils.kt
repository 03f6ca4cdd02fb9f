package com.android.common.utils

/**
 * Number checks for typed-in text.
 */
object NumberUtils {
    /** Whether [text] is a plain number: digits with at most one decimal point. */
    fun isNumeric(text: String?): Boolean {
        return text != null && text.matches(Regex("\\d+(\\.\\d+)?"))
    }
}
