// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.mine_fragment_post

import androidx.fragment.app.Fragment
import com.android.widget.view.RecyclerView
import com.youth.mine.R

val Fragment.postList get() = view?.findViewById<RecyclerView>(R.id.postList)
