// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.fragment_circle_tab

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.common.ui.indicator.BannerIndicatorView
import androidx.viewpager2.widget.ViewPager2
import com.android.common.style.widget.indicator.TabIndicator
import com.google.android.material.appbar.AppBarLayout
import com.youth.circle.R

/**
 * Each property gets the fragment's view through requireView(), which throws IllegalStateException
 * when there is no view. Use them only between onCreateView returning and onDestroyView. The
 * fragment_login lookup gives null in that case instead. Every read runs a fresh findViewById.
 */
val Fragment.app_barLayout get() = requireView().findViewById<AppBarLayout>(R.id.app_barLayout)
val Fragment.circlePager get() = requireView().findViewById<ViewPager2>(R.id.circlePager)
val Fragment.circle_tabLayout get() = requireView().findViewById<TabIndicator>(R.id.circle_tabLayout)
val Fragment.month_like_tv get() = requireView().findViewById<TextView>(R.id.month_like_tv)
val Fragment.org_name_tv get() = requireView().findViewById<TextView>(R.id.org_name_tv)
val Fragment.org_logo_img get() = requireView().findViewById<ImageView>(R.id.org_logo_img)
val Fragment.org_type_img get() = requireView().findViewById<ImageView>(R.id.org_type_img)
/**
 * bannerPager is a BannerIndicatorView, not a pager class; circlePager is the ViewPager2.
 */
val Fragment.bannerPager get() = requireView().findViewById<BannerIndicatorView>(R.id.bannerPager)
/**
 * like_rv is the androidx RecyclerView, whereas recycler_thumbs in circle_edit_thumbs_layout uses
 * a different RecyclerView class.
 */
val Fragment.like_rv get() = requireView().findViewById<RecyclerView>(R.id.like_rv)
val Fragment.more_iv get() = requireView().findViewById<ImageView>(R.id.more_iv)
