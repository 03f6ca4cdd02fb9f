/*
 * A listener that shows each text it receives as a toast on the activity.
 */
package com.youth.circle.view.activity

internal class ToastCallback(private val activity: CircleDetailActivity) : (CharSequence) -> Unit {
  override fun invoke(text: CharSequence) {
    activity.toast(text)
  }
}
