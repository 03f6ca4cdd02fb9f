// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.mine_dialog_like_filter

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.youth.mine.R

val Fragment.tvReceiveLike get() = view?.findViewById<TextView>(R.id.tvReceiveLike)
val Fragment.tvSendLike get() = view?.findViewById<TextView>(R.id.tvSendLike)
val Fragment.tv_cancel get() = view?.findViewById<TextView>(R.id.tv_cancel)
