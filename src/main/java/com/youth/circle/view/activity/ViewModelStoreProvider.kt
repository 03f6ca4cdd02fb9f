/*
 * A function object that returns the activity's ViewModelStore. It reads the store at each
 * invocation, not at construction.
 */
package com.youth.circle.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val activity: ComponentActivity) :
  () -> ViewModelStore {
  override fun invoke() = activity.viewModelStore
}
