package com.youth.circle.view.activity

import android.widget.ImageView
import com.android.common.utils.BitmapUtils
import com.android.common.utils.dpToPxGlobal
import com.android.net.scope.runMain
import com.youth.circle.view.widget.CircleCommitView
import com.youth.circle.view.widget.CircleUserView

private suspend fun CircleDetailActivity.shareCirclePoster(
  recommendView: ImageView,
  activity: CircleDetailActivity,
  topView: CircleCommitView,
  circleUserView: CircleUserView
) {
  val visibility = recommendView.visibility

  val offset = dpToPxGlobal(2f)

  // Throws if no post exists, since the capture below needs one.
  val post = getCirclePost(activity)!!
  val mImg = BitmapUtils.captureCirclePost(
      post,
      topView,
      circleUserView,
      0,
      2
  )
  // Stored first so that getSnapshotBitmap below reads this capture back.
  activity.setSnapshotOf(mImg)

  // Opening the poster screen touches the UI, so it runs on the main thread.
  runMain {
    activity.openSharePosterOf(getSnapshotBitmap(activity))
  }
}
