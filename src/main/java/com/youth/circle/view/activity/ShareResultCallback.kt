/*
 * A share-result listener that shows postUrl as a toast. Status -1 and every other status lead to
 * the same toast.
 */
package com.youth.circle.view.activity

internal class ShareResultCallback(private val activity: CircleDetailActivity) :
  (String?, String?, Int) -> Unit {
  override fun invoke(platform: String?, postUrl: String?, status: Int) {
    if (status == -1) {
      activity.toast(postUrl)
    } else {
      activity.toast(postUrl)
    }
  }
}
