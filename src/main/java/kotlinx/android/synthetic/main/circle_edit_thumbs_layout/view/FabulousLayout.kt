// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.circle_edit_thumbs_layout.view

import android.view.View
import android.widget.TextView
import com.android.widget.view.DampHorScrollView
import com.android.widget.view.RecyclerView
import com.youth.circle.edit.R

val View.fabulousDampHorScrollView get() = findViewById<DampHorScrollView>(R.id.fabulousDampHorScrollView)
val View.recycler_thumbs get() = findViewById<RecyclerView>(R.id.recycler_thumbs)
val View.tv_thumbs_hint get() = findViewById<TextView>(R.id.tv_thumbs_hint)
