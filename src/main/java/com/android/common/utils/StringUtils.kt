package com.android.common.utils

/**
 * Text checks for what users type.
 */
object StringUtils {
    /** Whether [text] holds anything but letters, digits, Chinese characters, blanks and common punctuation. */
    fun containsSpecialCharacters(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        return text.any { c ->
            !(c.isLetterOrDigit() || c.isWhitespace() || c in "，。！？、；：“”‘’（）《》,.!?;:'\"()-")
        }
    }
}
