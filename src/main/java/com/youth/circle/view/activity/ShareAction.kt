/*
 * Fills a ShareConfig for CircleDetailActivity. It sets the dialog and push flags and an event
 * name chosen by isFastShare. It also adds the given platforms, extra params built from the
 * activity's circle info, and the four listeners.
 */
package com.youth.circle.view.activity

import com.android.api.ShareConfig
import com.youth.circle.model.data.CircleInfo
import kotlin.Pair

internal class ShareAction(
  private val needDialog: Boolean,
  private val isFastShare: Boolean,
  private val activity: CircleDetailActivity,
  private val shareTypes: Array<out Pair<String, Any?>>
) : (ShareConfig) -> Unit {
  override fun invoke(config: ShareConfig) {
    config.run {
      setShowDialog(needDialog)
      setPushEnabled(true)
      setEventInfo(if (isFastShare) "push_share_event_run_fast" else "push_share_event_normal", activity.circleType())

      addPlatforms(*shareTypes)

      // The params stay empty when the activity has no circle info. Otherwise, a null url or title
      // falls back to a fixed default.
      val params = HashMap<String, Any?>()
      activity.getCircleInfo()?.let { item ->
        params["url"] = activity.shareUrl ?: "http://www.share-demo.example/"

        val content = item.content
        params["title"] = content ?: "示例社区，邀您来加入！"

        params["thumb"] = activity.getShareImageUrl(item)

        // The string template writes a null user name as the text null.
        params["description"] = "${item.userInfo?.userName}的动态"
      }
      setExtraParams(params)

      setListener(ShareResultCallback(activity), ShareTypeCallback(activity), ToastCallback(activity), ShareDismissCallback)
    }
  }
}
