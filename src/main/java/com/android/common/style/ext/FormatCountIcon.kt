package com.android.common.style.ext

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * The form the label lists call: shows [text] in [view] with the [icon] after it.
 */
fun formatCount(view: TextView, @DrawableRes icon: Int, text: String) {
    view.text = text
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
}
