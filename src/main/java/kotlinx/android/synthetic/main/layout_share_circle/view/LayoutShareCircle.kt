// The views of the layout named by this package, looked up by the R.id of the same name (what the
// retired kotlin-android-extensions plugin generated).
package kotlinx.android.synthetic.main.layout_share_circle.view

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.status.titlebar.TitleBar
import com.hjq.shape.layout.ShapeLinearLayout
import com.youth.circle.R

/**
 * View lookups for the share-circle views. Each getter runs findViewById on the receiver and its
 * descendants, so call them on the inflated root. Nothing is cached between reads.
 */
val View.toolbar get() = findViewById<TitleBar>(R.id.toolbar)
val View.tv_loading get() = findViewById<TextView>(R.id.tv_loading)
val View.clContainer get() = findViewById<ConstraintLayout>(R.id.clContainer)
val View.share_image_main get() = findViewById<ConstraintLayout>(R.id.share_image_main)
val View.scrollviewImage get() = findViewById<ScrollView>(R.id.scrollviewImage)
/**
 * This ivRunInfoImg is an ImageView read from com.youth.circle.R, unlike the FrameLayout of the
 * same name on Activity in activity_run_detail.
 */
val View.ivRunInfoImg get() = findViewById<ImageView>(R.id.ivRunInfoImg)
val View.run_logo_qrcode get() = findViewById<ImageView>(R.id.run_logo_qrcode)
/**
 * Typed as ShapeLinearLayout despite the tv_ prefix, so TextView calls are not available on it.
 */
val View.tv_scroll_tip get() = findViewById<ShapeLinearLayout>(R.id.tv_scroll_tip)
val View.iv_save get() = findViewById<ImageView>(R.id.iv_save)
val View.iv_wechat get() = findViewById<ImageView>(R.id.iv_wechat)
val View.iv_wechat_friend get() = findViewById<ImageView>(R.id.iv_wechat_friend)
val View.iv_wechat_bus get() = findViewById<ImageView>(R.id.iv_wechat_bus)
