// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.layout_splash_content

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.android.splash.R

val Fragment.ivSplashBg get() = requireView().findViewById<ImageView>(R.id.ivSplashBg)
val Fragment.tvSplashTime get() = requireView().findViewById<TextView>(R.id.tvSplashTime)
val Fragment.clSplash get() = requireView().findViewById<ConstraintLayout>(R.id.clSplash)
val Fragment.lottieSplash get() = requireView().findViewById<LottieAnimationView>(R.id.lottieSplash)
