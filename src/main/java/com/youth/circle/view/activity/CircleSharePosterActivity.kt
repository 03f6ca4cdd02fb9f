/*
 * Shows a poster built from a snapshot bitmap and circle data taken from the launching intent, and
 * offers a capture of that poster as the image to share. initView reads both extras and binds the
 * poster only when both are present, while setShareBitmap captures the poster's scroll view.
 */
package com.youth.circle.view.activity

import android.graphics.Bitmap
import android.view.View
import android.widget.ScrollView
import com.android.common.utils.BitmapUtils
import com.android.share.BaseShareActivity
import com.youth.circle.R
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.widget.CircleDetailPosterLayout
import com.youth.router.annotation.RouterPath

@RouterPath(scheme = "action/circle/PosterShare")
class CircleSharePosterActivity : BaseShareActivity() {
  private var circleType: String? = null

  override fun initView() {
    super.initView()
    // apply runs even when the extra is missing, so circleType becomes null in that case.
    val info = intent.extras?.getParcelable<CircleInfo?>("CircleItem").apply {
      this@CircleSharePosterActivity.circleType = this?.type
    }

    // The snapshot arrives in a binder extra. A missing extra or a binder of another class gives
    // null through the safe cast.
    val mImg = (intent.extras?.getBinder("circle_snap") as? CircleDetailActivity.BitmapBinder)?.bitmap
    if (mImg != null && info != null) {
      showContent(mImg, info)
    }
  }

  override fun setContentLayout(): Int = R.layout.circle_activity_circle_share

  override suspend fun setShareBitmap() = getShareImage()

  private fun getShareImage(): Bitmap? {
    val poster: View? = findViewById<CircleDetailPosterLayout>(R.id.circle_detail_poster)
        .findCachedView(R.id.scrollviewImage)
    // The hard cast throws if the cached view is null or is not a ScrollView.
    return BitmapUtils.captureScrollView(poster as ScrollView)
  }

  private fun showContent(mImg: Bitmap, info: CircleInfo) {
    val poster: CircleDetailPosterLayout = findViewById<CircleDetailPosterLayout>(R.id.circle_detail_poster)
    poster.bindPoster(mImg, info)
  }
}
