// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.item_circles_userinfo.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.lib_circle_post.R

val View.iv_circle_head get() = findViewById<ImageView>(R.id.iv_circle_head)
val View.iv_circle_recommend get() = findViewById<ImageView>(R.id.iv_circle_recommend)
val View.tv_institution get() = findViewById<TextView>(R.id.tv_institution)
val View.tv_name get() = findViewById<TextView>(R.id.tv_name)
val View.cl_circle_bg get() = findViewById<ConstraintLayout>(R.id.cl_circle_bg)
