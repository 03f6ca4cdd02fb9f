// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.activity_circle_collect_history

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.youth.circle.R

val Activity.collectRecyclerView get() = findViewById<RecyclerView>(R.id.collectRecyclerView)
