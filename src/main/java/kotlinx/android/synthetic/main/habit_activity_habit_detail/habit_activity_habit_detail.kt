// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_activity_habit_detail

import android.app.Activity
import com.youth.habit.R

val Activity.appBarLayout get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)
val Activity.btnJoinTeam get() = findViewById<com.hjq.shape.view.ShapeButton>(R.id.btnJoinTeam)
val Activity.btnShare get() = findViewById<com.hjq.shape.view.ShapeButton>(R.id.btnShare)
val Activity.habitDetailTab get() = findViewById<com.android.common.style.widget.indicator.TabIndicator>(R.id.habitDetailTab)
val Activity.habitDetailViewPager get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.habitDetailViewPager)
val Activity.layout_habit_bottom get() = findViewById<android.view.View>(R.id.layout_habit_bottom)
val Activity.mCollapsingToolbarLayout get() = findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.mCollapsingToolbarLayout)
