// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_fragment_team_poster

import androidx.fragment.app.Fragment
import com.youth.habit.R

/**
 * Fragment lookups for the team poster views, all through requireView(). Reading any of them
 * before the fragment's view exists or after it is destroyed throws IllegalStateException. Every
 * read is a new findViewById, so code that touches the same view several times can keep the result
 * in a local.
 */
val Fragment.cl_team_image_root get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_team_image_root)
val Fragment.fl_team_poster_root get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_team_poster_root)
val Fragment.habit_share_code get() = requireView().findViewById<android.widget.ImageView>(R.id.habit_share_code)
/**
 * Typed as plain View, so the read cannot fail on class; calls beyond View's members need a cast.
 */
val Fragment.include_team_post_bottom get() = requireView().findViewById<android.view.View>(R.id.include_team_post_bottom)
val Fragment.iv_team_poster_Avatar get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_team_poster_Avatar)
/**
 * Named with an sbt prefix but typed as TextView; go by the type argument when calling it.
 */
val Fragment.sbt_team_poster_name get() = requireView().findViewById<android.widget.TextView>(R.id.sbt_team_poster_name)
/**
 * A com.hjq.shape ShapeLinearLayout, so it is a layout container rather than a text view.
 */
val Fragment.scl_team_poster_detail get() = requireView().findViewById<com.hjq.shape.layout.ShapeLinearLayout>(R.id.scl_team_poster_detail)
val Fragment.tv_team_post_share_text get() = requireView().findViewById<android.widget.TextView>(R.id.tv_team_post_share_text)
val Fragment.tv_team_poster_day get() = requireView().findViewById<android.widget.TextView>(R.id.tv_team_poster_day)
val Fragment.tv_team_poster_percent get() = requireView().findViewById<android.widget.TextView>(R.id.tv_team_poster_percent)
val Fragment.tv_team_poster_ranking get() = requireView().findViewById<android.widget.TextView>(R.id.tv_team_poster_ranking)
val Fragment.tv_team_poster_tip_type get() = requireView().findViewById<android.widget.TextView>(R.id.tv_team_poster_tip_type)
val Fragment.tv_team_poster_title get() = requireView().findViewById<android.widget.TextView>(R.id.tv_team_poster_title)
val Fragment.tv_team_poster_today get() = requireView().findViewById<android.widget.TextView>(R.id.tv_team_poster_today)
val Fragment.tv_team_poster_total_mouth get() = requireView().findViewById<android.widget.TextView>(R.id.tv_team_poster_total_mouth)
