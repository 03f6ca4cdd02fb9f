// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.item_circles_qq_text.view

import android.view.View
import com.android.common.ui.textview.qqface.QMUIQQFaceView
import com.example.lib_circle_post.R

val View.contentTextView get() = findViewById<QMUIQQFaceView>(R.id.contentTextView)
