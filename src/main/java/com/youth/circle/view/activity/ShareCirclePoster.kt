/*
 * An extension that snapshots the activity's post view, from topView down to circleUserView, into
 * a bitmap. It stores the bitmap on the activity and then opens the share poster on the main
 * thread.
 */
package com.youth.circle.view.activity

import android.widget.ImageView
import com.android.common.utils.BitmapUtils
import com.android.common.utils.ScreenUtils
import com.android.net.scope.runMain
import com.youth.circle.view.widget.CircleCommitView
import com.youth.circle.view.widget.CircleUserView

internal suspend fun CircleDetailActivity.shareCirclePoster(
  recommendView: ImageView,
  activity: CircleDetailActivity,
  topView: CircleCommitView,
  circleUserView: CircleUserView
) {
  val visibility = recommendView.visibility

  val offset = ScreenUtils.dpToPxGlobal(2f)

  // circlePost must be set before this call, or the !! throws.
  val post = activity.circlePost!!
  val mImg = BitmapUtils.createBitmapFromParentUntilChildView(
      post,
      topView,
      circleUserView,
      0,
      2
  )
  activity.snapshotBitmap = mImg

  runMain {
    activity.openSharePoster(activity.snapshotBitmap)
  }
}
