// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.item_user_commit.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.youth.circle.R

val View.avatarImg get() = findViewById<ImageView>(R.id.avatarImg)
val View.commentTimeText get() = findViewById<TextView>(R.id.commentTimeText)
val View.item_fabulousBtn get() = findViewById<LottieAnimationView>(R.id.item_fabulousBtn)
val View.item_fabulousNumText get() = findViewById<TextView>(R.id.item_fabulousNumText)
val View.item_ll_fabulou get() = findViewById<LinearLayout>(R.id.item_ll_fabulou)
val View.usernameText get() = findViewById<TextView>(R.id.usernameText)
