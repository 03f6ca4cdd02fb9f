// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_item_team_people.view

import android.view.View
import com.youth.habit.R

val View.iv_item_team_people_isCaptain get() = findViewById<android.widget.ImageView>(R.id.iv_item_team_people_isCaptain)
val View.iv_item_team_people_logo get() = findViewById<android.widget.TextView>(R.id.iv_item_team_people_logo)
val View.ll_item_team_people_day get() = findViewById<android.widget.LinearLayout>(R.id.ll_item_team_people_day)
val View.ll_item_team_people_time get() = findViewById<android.widget.LinearLayout>(R.id.ll_item_team_people_time)
val View.sbt_item_team_people_icon get() = findViewById<com.hjq.shape.view.ShapeImageView>(R.id.sbt_item_team_people_icon)
val View.tv_item_team_people_name get() = findViewById<android.widget.TextView>(R.id.tv_item_team_people_name)
val View.tv_item_team_people_signUp get() = findViewById<android.widget.TextView>(R.id.tv_item_team_people_signUp)
val View.tv_item_team_people_team_name get() = findViewById<android.widget.TextView>(R.id.tv_item_team_people_team_name)
val View.tv_item_team_people_time get() = findViewById<android.widget.TextView>(R.id.tv_item_team_people_time)
