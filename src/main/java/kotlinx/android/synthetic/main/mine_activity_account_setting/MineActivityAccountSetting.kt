// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.mine_activity_account_setting

import android.app.Activity
import android.widget.TextView
import com.youth.mine.R

val Activity.cancellationAcount get() = findViewById<TextView>(R.id.cancellationAcount)
