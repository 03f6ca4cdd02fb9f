/*
 * Shows habits as wrapping chips in a RecyclerView laid out by flexbox, and opens a habit page
 * when one is tapped. init inflates the layout, then setupRecycler creates the adapter and
 * registers this view as its click listener. bindHabits pushes data into that adapter, and taps
 * come back through onItemClick, which picks a route from the habit's status.
 */
package com.youth.circle.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.adapter.YzBaseAdapter
import com.android.widget.view.RecyclerView
import com.example.lib_circle_post.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.youth.circle.model.data.HabitInfo
import com.youth.circle.view.adapter.CircleHabitTabAdapter
import com.youth.routercore.Router
import com.youth.routercore.Router.launch

class CircleHabitVIew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var mContract: Boolean? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    YzBaseAdapter.OnItemClickListener<HabitInfo> {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_circle_habit, this, true)
        setupRecycler()
    }

    private var adapter: CircleHabitTabAdapter? = null


    // A press outside any habit item is taken by this view instead of the list
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val x = ev.x
            val y = ev.y
            val child = findViewById<RecyclerView>(R.id.recycler_habit).findChildViewUnder(x, y)
            // Returning true on the down event gives this container the whole gesture, so the list
            // receives none of it.
            return child == null
        } else {
            return super.onInterceptTouchEvent(ev)
        }
    }

    override fun onItemClick(adapter: YzBaseAdapter<HabitInfo>?, view: View?, position: Int) {
        adapter?.apply {
            getItem(position)?.let {
                // Status 0 or 100 opens the detail page; every other status opens the sign-up
                // page. Both routes pass the same habitId and groupId.
                if (it.status == 0||it.status == 100) {
                    Router.path("page/habit/HabitDetail")
                        .params("habitId" to it.habitId)
                        .params("groupId" to it.groupId)
                        .launch()
                } else {
                    Router.path("page/habit/HabitSignUp")
                        .params("habitId" to it.habitId)
                        .params("groupId" to it.groupId)
                        .launch()
                }
            }
        }
    }

    // Without a contract state only the first five habits are shown
    fun bindHabits(list: List<HabitInfo>?) {
        list?.let {
            // For example, with no contract and 8 habits, 5 are shown; with a contract set, all 8
            // are shown; a list of 5 or fewer is passed through unchanged.
            val show = if (mContract == null && it.size > 5) it.take(5) as MutableList<HabitInfo> else it as MutableList<HabitInfo>
            this.adapter?.setNewData(show)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupRecycler() {
        // Rows wrap and start at the leading edge, so chips fill a line before moving to the next.
        val manager  = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW;
        manager.flexWrap = FlexWrap.WRAP;
        manager.justifyContent = JustifyContent.FLEX_START;
        findViewById<RecyclerView>(R.id.recycler_habit).layoutManager = manager

        // The click listener is set before the adapter is attached, so no tap can arrive without a
        // handler.
        adapter = CircleHabitTabAdapter().apply {
            setOnItemClickListener(this@CircleHabitVIew)
        }.also {
            findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_habit)?.adapter = it
        }
    }
}
