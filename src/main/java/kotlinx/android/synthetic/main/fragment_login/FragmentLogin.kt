// The views of fragment_login.xml,
// each looked up by the R.id of the same name (what the retired kotlin-android-extensions
// plugin generated); null without a view.
package kotlinx.android.synthetic.main.fragment_login

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.youth.login.R

val Fragment.fl_login: FrameLayout? get() = view?.findViewById(R.id.fl_login)
