// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_fragment_team_people

import androidx.fragment.app.Fragment
import com.youth.habit.R

val Fragment.ll_team_people_head_view get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_team_people_head_view)
val Fragment.rv_team_people get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_team_people)
val Fragment.tv_team_adapter_head_Ranking get() = requireView().findViewById<com.android.common.ui.widget.YzCustomTextView>(R.id.tv_team_adapter_head_Ranking)
val Fragment.tv_team_adapter_head_rate get() = requireView().findViewById<com.android.common.ui.widget.YzCustomTextView>(R.id.tv_team_adapter_head_rate)
val Fragment.tv_team_adapter_head_rate_describe get() = requireView().findViewById<android.widget.TextView>(R.id.tv_team_adapter_head_rate_describe)
