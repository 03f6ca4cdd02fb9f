// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.fragment_circle_list

import androidx.fragment.app.Fragment
import com.android.common.ui.behavior.PersistentRecyclerView
import com.youth.circle.R

val Fragment.circleList get() = requireView().findViewById<PersistentRecyclerView>(R.id.circleList)
