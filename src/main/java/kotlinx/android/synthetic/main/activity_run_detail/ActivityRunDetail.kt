// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.activity_run_detail

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.syrora.run.R

val Activity.ivRunInfoImg get() = findViewById<FrameLayout>(R.id.ivRunInfoImg)
val Activity.iv_close_bg get() = findViewById<ImageView>(R.id.iv_close_bg)
val Activity.iv_back get() = findViewById<ImageView>(R.id.iv_back)
val Activity.iv_more_detail get() = findViewById<ImageView>(R.id.iv_more_detail)
val Activity.share_root get() = findViewById<ConstraintLayout>(R.id.share_root)
