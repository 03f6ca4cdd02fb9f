// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.browser_activity

import android.app.Activity
import com.android.common.ui.widget.AppWebToolbar
import com.android.web.R

val Activity.app_tool_bar_tag_web get() = findViewById<AppWebToolbar>(R.id.app_tool_bar_tag_web)
