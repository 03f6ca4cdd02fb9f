// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_fragment_sign_up_circle

import androidx.fragment.app.Fragment
import com.youth.habit.R

val Fragment.habitSignUpCircleViewPager get() = requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.habitSignUpCircleViewPager)
val Fragment.sign_circle_tabLayout get() = requireView().findViewById<com.android.common.style.widget.indicator.TabIndicator>(R.id.sign_circle_tabLayout)
