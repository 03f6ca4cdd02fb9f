// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.mine_activity_about_us

import android.app.Activity
import android.widget.TextView
import com.youth.mine.R

val Activity.tvCheckUpdate get() = findViewById<TextView>(R.id.tvCheckUpdate)
val Activity.tvServiceAgreement get() = findViewById<TextView>(R.id.tvServiceAgreement)
val Activity.tvPrivacyAgreement get() = findViewById<TextView>(R.id.tvPrivacyAgreement)
val Activity.tvVersion get() = findViewById<TextView>(R.id.tvVersion)
