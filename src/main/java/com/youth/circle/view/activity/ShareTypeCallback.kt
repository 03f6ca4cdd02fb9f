/*
 * Passes the map's type entry to setCustomAction. A missing key passes null.
 */
package com.youth.circle.view.activity

internal class ShareTypeCallback(private val activity: CircleDetailActivity) :
  (HashMap<String, Any?>) -> Unit {
  override fun invoke(data: HashMap<String, Any?>) {
    activity.setCustomAction(data["type"] as String?)
  }
}
