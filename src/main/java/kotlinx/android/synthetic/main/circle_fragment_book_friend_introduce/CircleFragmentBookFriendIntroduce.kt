// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.circle_fragment_book_friend_introduce

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.youth.circle.R

val Fragment.layout_book_detail get() = requireView().findViewById<ConstraintLayout>(R.id.layout_book_detail)
val Fragment.tv_detail_content get() = requireView().findViewById<TextView>(R.id.tv_detail_content)
