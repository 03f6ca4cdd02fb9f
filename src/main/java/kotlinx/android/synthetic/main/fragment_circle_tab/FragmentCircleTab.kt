// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.fragment_circle_tab

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.common.style.widget.indicator.TabIndicator
import com.google.android.material.appbar.AppBarLayout
import com.youth.circle.R

val Fragment.app_barLayout get() = requireView().findViewById<AppBarLayout>(R.id.app_barLayout)
val Fragment.circlePager get() = requireView().findViewById<ViewPager2>(R.id.circlePager)
val Fragment.circle_tabLayout get() = requireView().findViewById<TabIndicator>(R.id.circle_tabLayout)
