// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.circle_fragment_book_friend_note

import androidx.fragment.app.Fragment
import com.android.common.ui.behavior.PersistentRecyclerView
import com.youth.circle.R

val Fragment.noteList get() = requireView().findViewById<PersistentRecyclerView>(R.id.noteList)
