// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_item_tab_habit.view

import android.view.View
import com.youth.habit.R

val View.ivHabitImg get() = findViewById<android.widget.ImageView>(R.id.ivHabitImg)
val View.ivListTabHabitAvatar get() = findViewById<com.android.common.ui.widget.LikeAvatarViewList>(R.id.ivListTabHabitAvatar)
val View.mHabitBtnStatusLayout get() = findViewById<com.youth.habit.view.widget.HabitBtnStatusLayout>(R.id.mHabitBtnStatusLayout)
val View.tvHabitLabel get() = findViewById<android.widget.TextView>(R.id.tvHabitLabel)
val View.tvJoined get() = findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tvJoined)
val View.tvTabHabitEnrollTime get() = findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tvTabHabitEnrollTime)
val View.tvTabHabitRunCount get() = findViewById<android.widget.TextView>(R.id.tvTabHabitRunCount)
val View.tvTabHabitTitle get() = findViewById<android.widget.TextView>(R.id.tvTabHabitTitle)
