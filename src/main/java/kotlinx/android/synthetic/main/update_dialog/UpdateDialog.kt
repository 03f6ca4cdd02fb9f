// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.update_dialog

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.android.versionupdate.R
import com.android.versionupdate.view.NumberProgressBar
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeTextView

val Fragment.tv_update_update get() = requireView().findViewById<ShapeButton>(R.id.tv_update_update)
val Fragment.ib_close get() = requireView().findViewById<AppCompatTextView>(R.id.ib_close)
val Fragment.tv_description get() = requireView().findViewById<AppCompatTextView>(R.id.tv_description)
val Fragment.iv_bg get() = requireView().findViewById<AppCompatImageView>(R.id.iv_bg)
val Fragment.tv_update_name get() = requireView().findViewById<ShapeTextView>(R.id.tv_update_name)
val Fragment.np_bar get() = requireView().findViewById<NumberProgressBar>(R.id.np_bar)
