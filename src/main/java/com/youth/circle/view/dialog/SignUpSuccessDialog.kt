/*
 * A FrameLayout that inflates the sign-up success layout into itself and fills its day text,
 * placing a styled day count between two halves of a template. Views are looked up through a small
 * cache keyed by id.
 */
package com.youth.circle.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.setColorInPlace
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.youth.circle.R

class SignUpSuccessDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.circle_dialog_sign_up_success, this)
    }

    fun setSignUpDayText(day: String?, signUpDay: String?) {
        if (day.isNullOrEmpty() || signUpDay.isNullOrEmpty()) {
            return
        }
        // A "#" marks where signUpDay goes: "Day#done" with "5" becomes "Day" + " 5 " + "done",
        // with the count bold, passed size 17 instead of 15 and given its own colour; any parts
        // after a second "#" are dropped.
        if (day.contains("#")) {
            val dayList = day.split("#")
            if (dayList.size >= 2) {
                val showDay: SpannableStringBuilder = dayList[0].applyAbsoluteSize(15).setColorInPlace(Color.parseColor("#C03802")).toSpannableBuilder()
                    .append(" $signUpDay ".applyAbsoluteSize(17).setSpanInPlace(StyleSpan(Typeface.BOLD)).setColorInPlace(Color.parseColor("#F65C15")))
                    .append(dayList[1].applyAbsoluteSize(15).setColorInPlace(Color.parseColor("#C03802")))
                (findCachedViewById(R.id.tvSignUpDay) as TextView?)?.text = showDay
            }
        } else {
            (findCachedViewById(R.id.tvSignUpDay) as TextView?)?.text = day
        }
    }

    /**
     * Declared after the init block, so it is still unset while init runs; init must not call
     * findCachedViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id).also {
            if (it != null) viewCache[id] = it
        }
    }
}
