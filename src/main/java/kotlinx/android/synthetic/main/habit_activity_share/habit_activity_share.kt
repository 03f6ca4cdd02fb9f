// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_activity_share

import android.app.Activity
import com.youth.habit.R

val Activity.poster_share_tabLayout get() = findViewById<com.android.common.style.widget.indicator.TabIndicator>(R.id.poster_share_tabLayout)
val Activity.teamShareViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.teamShareViewPager)
