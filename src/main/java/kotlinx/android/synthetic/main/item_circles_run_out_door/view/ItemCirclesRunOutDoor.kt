// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.item_circles_run_out_door.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.example.lib_circle_post.R

val View.tv_share_step_count get() = findViewById<TextView>(R.id.tv_share_step_count)
val View.tv_share_time get() = findViewById<TextView>(R.id.tv_share_time)
val View.tv_speed get() = findViewById<TextView>(R.id.tv_speed)
val View.tv_Total_count get() = findViewById<TextView>(R.id.tv_Total_count)
val View.yz_map get() = findViewById<AppCompatImageView>(R.id.yz_map)
