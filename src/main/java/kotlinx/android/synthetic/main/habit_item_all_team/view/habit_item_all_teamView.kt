// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.habit_item_all_team.view

import android.view.View
import com.youth.habit.R

val View.sbt_item_all_team_icon get() = findViewById<com.hjq.shape.view.ShapeImageView>(R.id.sbt_item_all_team_icon)
val View.tv_item_all_team_captain get() = findViewById<android.widget.TextView>(R.id.tv_item_all_team_captain)
val View.tv_item_all_team_count get() = findViewById<android.widget.TextView>(R.id.tv_item_all_team_count)
val View.tv_item_all_team_hasJoin get() = findViewById<com.hjq.shape.view.ShapeTextView>(R.id.tv_item_all_team_hasJoin)
val View.tv_item_all_team_join get() = findViewById<com.hjq.shape.view.ShapeButton>(R.id.tv_item_all_team_join)
val View.tv_item_all_team_logo get() = findViewById<android.widget.TextView>(R.id.tv_item_all_team_logo)
val View.tv_item_all_team_name get() = findViewById<android.widget.TextView>(R.id.tv_item_all_team_name)
