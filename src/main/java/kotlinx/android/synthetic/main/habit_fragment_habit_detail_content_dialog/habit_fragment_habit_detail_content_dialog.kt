// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_fragment_habit_detail_content_dialog

import androidx.fragment.app.Fragment
import com.youth.habit.R

val Fragment.ibt_habit_content_close get() = requireView().findViewById<android.widget.ImageView>(R.id.ibt_habit_content_close)
val Fragment.ll_habit_detail_clock_day get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_habit_detail_clock_day)
val Fragment.ll_habit_detail_clock_time get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_habit_detail_clock_time)
val Fragment.tv_habit_detail_clock_day get() = requireView().findViewById<android.widget.TextView>(R.id.tv_habit_detail_clock_day)
val Fragment.tv_habit_detail_clock_time get() = requireView().findViewById<android.widget.TextView>(R.id.tv_habit_detail_clock_time)
val Fragment.tv_habit_detail_content get() = requireView().findViewById<android.widget.TextView>(R.id.tv_habit_detail_content)
