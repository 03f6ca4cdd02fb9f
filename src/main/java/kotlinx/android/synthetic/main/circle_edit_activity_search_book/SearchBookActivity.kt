// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.circle_edit_activity_search_book

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.ui.edit.SensitiveEdit
import com.youth.circle.edit.R

val Activity.iv_search get() = findViewById<ImageView>(R.id.iv_search)
val Activity.refresh get() = findViewById<SwipeRefreshLayout>(R.id.refresh)
val Activity.searchBookList get() = findViewById<RecyclerView>(R.id.searchBookList)
val Activity.searchBtn get() = findViewById<TextView>(R.id.searchBtn)
val Activity.searchEdit get() = findViewById<SensitiveEdit>(R.id.searchEdit)
val Activity.top_search get() = findViewById<ConstraintLayout>(R.id.top_search)
