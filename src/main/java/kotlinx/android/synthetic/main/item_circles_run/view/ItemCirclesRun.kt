// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.item_circles_run.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.lib_circle_post.R

val View.img_run get() = findViewById<AppCompatImageView>(R.id.img_run)
val View.tv_run_speed get() = findViewById<AppCompatTextView>(R.id.tv_run_speed)
val View.tv_run_time get() = findViewById<AppCompatTextView>(R.id.tv_run_time)
val View.tv_run_total get() = findViewById<AppCompatTextView>(R.id.tv_run_total)
