// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.circle_edit_dialog_run_record.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.ui.wheel.timeselect.RunTimeWheelSelectView
import com.android.upload.view.UploadRunAlbumLayout
import com.youth.circle.edit.R

/**
 * Typed lookups for the views of the run-record dialog, written as extension properties on View.
 * Each getter calls findViewById on the receiver, which searches the receiver and its descendants.
 * The receiver must therefore be the inflated dialog root or an ancestor of the view wanted.
 * Nothing is cached, so every read walks the tree again.
 */
val View.cl_data_layout get() = findViewById<ConstraintLayout>(R.id.cl_data_layout)
val View.dialog_run_root get() = findViewById<ConstraintLayout>(R.id.dialog_run_root)
/**
 * The type argument acts as a cast at the call site: if the layout holds another view class under
 * this id, the read throws ClassCastException.
 */
val View.et_run_count get() = findViewById<EditText>(R.id.et_run_count)
val View.line_run_first get() = findViewById<View>(R.id.line_run_first)
val View.ll_content_run get() = findViewById<LinearLayout>(R.id.ll_content_run)
val View.mUploadRunAlbumLayout get() = findViewById<UploadRunAlbumLayout>(R.id.mUploadRunAlbumLayout)
val View.rl_run_time get() = findViewById<RelativeLayout>(R.id.rl_run_time)
val View.sc_run_root get() = findViewById<ScrollView>(R.id.sc_run_root)
val View.timeWheel get() = findViewById<RunTimeWheelSelectView>(R.id.timeWheel)
val View.tv_run_cancel get() = findViewById<TextView>(R.id.tv_run_cancel)
val View.tv_run_count get() = findViewById<TextView>(R.id.tv_run_count)
val View.tv_run_next get() = findViewById<TextView>(R.id.tv_run_next)
/**
 * A tv_run_time also exists in item_circles_run.view, read from a different R class; the import
 * decides which one a call binds to.
 */
val View.tv_run_time get() = findViewById<TextView>(R.id.tv_run_time)
val View.tv_run_tip get() = findViewById<TextView>(R.id.tv_run_tip)
val View.view_line_run get() = findViewById<View>(R.id.view_line_run)
