/*
 * Shows each pair on one line as the first string in its own style followed by the second string
 * in black and bold.
 */
package com.youth.habit.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.utils.colorText
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.youth.habit.R

class LimitationContentAdapter(
    data: MutableList<Pair<String, String>>,
) : YzBaseAdapter<Pair<String, String>>(R.layout.habit_item_limit_content, data) {

    /**
     * The second string is given both spans before it is appended, so the first string keeps its
     * default style; ("Limit: ", "3") renders "Limit: " plain and "3" bold black.
     */
    override fun convert(holder: BaseViewHolder?, item: Pair<String, String>, position: Int) {
        holder?.getTextView(R.id.tv_limitation_content)?.run {
            text = item.first.toSpannableBuilder()
                .append(
                    item.second.colorText(Color.BLACK).setSpanInPlace(StyleSpan(Typeface.BOLD))
                )
        }
    }
}
