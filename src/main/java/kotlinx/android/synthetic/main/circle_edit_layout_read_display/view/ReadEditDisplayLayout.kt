// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.circle_edit_layout_read_display.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.youth.circle.edit.R

val View.btnBookChange get() = findViewById<TextView>(R.id.btnBookChange)
val View.ivBookImg get() = findViewById<ImageView>(R.id.ivBookImg)
val View.tvBookName get() = findViewById<TextView>(R.id.tvBookName)
