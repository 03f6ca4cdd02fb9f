// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_fragment_post

import androidx.fragment.app.Fragment
import com.youth.habit.R

val Fragment.postList get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.postList)
val Fragment.habitPostEmpty get() = requireView().findViewById<com.android.common.style.status.statuslayout.StateLayout>(R.id.habitPostEmpty)
