/*
 * A single habit tab that shows a habit's name and hands the bound habit to onCheckAction on a
 * debounced click.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.ext.setDebouncedClickListener
import com.example.lib_circle_post.R
import com.youth.circle.model.data.HabitInfo

class CircleItemTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_circle_habit_tab, this, true)
        // The click reads habitInfo and onCheckAction when it happens, so later binding applies. A
        // null callback ignores the click.
        this.setDebouncedClickListener {
            this.onCheckAction?.invoke(this.habitInfo)
        }
    }

    private var habitInfo: HabitInfo? = null
    var onCheckAction: ((habit: HabitInfo?) -> Unit)? = null

    fun bindHabit(info: HabitInfo?) {
        // A null info is stored as is and clears the label.
        habitInfo = info
        findViewById<TextView>(R.id.tv_item_habit_tab).text = info?.name

    }
}
