// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_activity_habit_detail

import android.app.Activity
import com.youth.habit.R

/**
 * Activity lookups for the habit detail views. Each getter calls Activity.findViewById on the
 * window's view tree, so results exist only after setContentView has installed the layout. Each
 * read searches the tree again. The types are written fully qualified instead of imported.
 */
val Activity.appBarLayout get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)
val Activity.btnJoinTeam get() = findViewById<com.hjq.shape.view.ShapeButton>(R.id.btnJoinTeam)
val Activity.btnShare get() = findViewById<com.hjq.shape.view.ShapeButton>(R.id.btnShare)
/**
 * This TabIndicator sits beside a ViewPager2, while habit_activity_share pairs the same
 * TabIndicator class with an androidx.viewpager ViewPager.
 */
val Activity.habitDetailTab get() = findViewById<com.android.common.style.widget.indicator.TabIndicator>(R.id.habitDetailTab)
val Activity.habitDetailViewPager get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.habitDetailViewPager)
val Activity.habitTitleBg get() = findViewById<android.widget.FrameLayout>(R.id.habitTitleBg)
val Activity.habit_appToolbar get() = findViewById<com.android.common.style.status.titlebar.TitleBar>(R.id.habit_appToolbar)
val Activity.habit_limitation_view get() = findViewById<com.youth.habit.view.widget.HabitLimitationView>(R.id.habit_limitation_view)
val Activity.ivDetailZoom get() = findViewById<android.widget.ImageView>(R.id.ivDetailZoom)
/**
 * Typed as android.view.View, so the read never fails on class, but anything beyond View's own
 * members needs a cast.
 */
val Activity.layout_habit_bottom get() = findViewById<android.view.View>(R.id.layout_habit_bottom)
val Activity.ll_time get() = findViewById<com.hjq.shape.layout.ShapeConstraintLayout>(R.id.ll_time)
val Activity.mCollapsingToolbarLayout get() = findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.mCollapsingToolbarLayout)
val Activity.mPunchTargetLayout get() = findViewById<com.youth.habit.view.widget.PunchTargetLayout>(R.id.mPunchTargetLayout)
val Activity.tvEndTime get() = findViewById<android.widget.TextView>(R.id.tvEndTime)
val Activity.tvHabitTitle get() = findViewById<android.widget.TextView>(R.id.tvHabitTitle)
/**
 * The type argument must match the class placed in the layout, here a com.hjq.shape ShapeTextView;
 * a mismatch throws ClassCastException when the property is read.
 */
val Activity.tvHabitType get() = findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tvHabitType)
val Activity.tvStartTime get() = findViewById<android.widget.TextView>(R.id.tvStartTime)
val Activity.viewGradientBottom get() = findViewById<android.view.View>(R.id.viewGradientBottom)
val Activity.viewGradientTop get() = findViewById<android.view.View>(R.id.viewGradientTop)
