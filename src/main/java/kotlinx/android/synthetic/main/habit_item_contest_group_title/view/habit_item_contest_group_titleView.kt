// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_item_contest_group_title.view

import android.view.View
import com.youth.habit.R

val View.tvGroupMore get() = findViewById<android.widget.TextView>(R.id.tvGroupMore)
