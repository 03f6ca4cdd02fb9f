// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.mine_activity_my_like

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.youth.mine.R

val Activity.likeViewPager get() = findViewById<ViewPager>(R.id.likeViewPager)
