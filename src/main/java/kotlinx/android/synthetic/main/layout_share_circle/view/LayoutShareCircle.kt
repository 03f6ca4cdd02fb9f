// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.layout_share_circle.view

import android.view.View
import android.widget.TextView
import com.android.common.style.status.titlebar.TitleBar
import com.youth.circle.R

val View.toolbar get() = findViewById<TitleBar>(R.id.toolbar)
val View.tv_loading get() = findViewById<TextView>(R.id.tv_loading)
