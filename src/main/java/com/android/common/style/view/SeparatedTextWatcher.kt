/*
 * Regroups an edit field's text after every change: all spaces are dropped, the rest is cut into
 * runs sized by groups and joined by single spaces, and the cursor goes to the end.
 */
package com.android.common.style.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Splits the digits typed into [editText] into groups separated by spaces, e.g. 3, 4, 4 for a
 * phone number: "138 1234 5678".
 */
class SeparatedTextWatcher(private val editText: EditText?) : TextWatcher {

    private var groups = intArrayOf(3, 4, 4)
    private var formatting = false

    fun setGroups(groups: IntArray) {
        this.groups = groups
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The replace call below runs this method again, and formatting makes that nested call
        // return at once.
        if (formatting || s == null) return
        val digits = s.filter { it != ' ' }
        val out = StringBuilder()
        var index = 0
        for ((g, size) in groups.withIndex()) {
            if (index >= digits.length) break
            if (g > 0) out.append(' ')
            val end = minOf(index + size, digits.length)
            out.append(digits, index, end)
            index = end
        }
        // Text beyond the last group is added with no space, so 12 characters with groups 3, 4, 4
        // give "138 1234 56789".
        if (index < digits.length) out.append(digits, index, digits.length)
        if (out.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, out)
            editText?.setSelection(s.length)
            formatting = false
        }
    }
}
