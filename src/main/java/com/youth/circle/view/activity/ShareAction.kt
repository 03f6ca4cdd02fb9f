package com.youth.circle.view.activity

import com.android.api.ShareConfig
import com.youth.circle.model.data.CircleInfo
import kotlin.Pair

private class ShareAction(
  private val needDialog: Boolean,
  private val isFastShare: Boolean,
  private val activity: CircleDetailActivity,
  private val shareTypes: Array<Pair<String, Any>>
) : (ShareConfig) -> Unit {
  override fun invoke(config: ShareConfig) {
    config.run {
      showDialog = needDialog
      pushEnabled = true
      // The event name depends on isFastShare and is sent together with the activity's circle
      // type.
      eventInfo(if (isFastShare) "push_share_event_run_fast" else "push_share_event_normal", activity.circleType())

      addPlatforms(*shareTypes)

      val params = HashMap<String, Any>()
      // With no circle info, extraParams is still set, but to an empty map.
      getCircleInfoOf(activity)?.let { item ->
        params["url"] = getShareUrl(activity) ?: "http://www.share-demo.example/"

        val content = item.content
        params["title"] = content ?: "示例社区，邀您来加入！"

        params["thumb"] = getShareImageUrlOf(activity, item)

        // A null userInfo or userName puts the literal text "null" into the description.
        params["description"] = "${item.userInfo?.userName}的动态"
      }
      extraParams = params

      listeners(ShareResultCallback(activity), ShareTypeCallback(activity), ToastCallback(activity), ShareDismissCallback)
    }
  }
}
