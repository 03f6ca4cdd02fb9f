/*
 * A function object that returns the given activity's default ViewModel factory each time it is
 * invoked.
 */
package com.youth.circle.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultFactoryProvider(private val activity: ComponentActivity) :
  () -> ViewModelProvider.Factory {
  override fun invoke() = activity.defaultViewModelProviderFactory
}
