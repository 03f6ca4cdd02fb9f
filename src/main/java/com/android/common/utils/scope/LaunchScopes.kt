package com.android.common.utils.scope

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/**
 * Launches [block] on the main thread in a scope cancelled when this owner is destroyed.
 */
fun LifecycleOwner.launchIn(block: suspend CoroutineScope.() -> Unit): BaseScopes = lifecycleScope(block = block)

/**
 * Launches [block] on the main thread in a scope cancelled when this Fragment's view is destroyed.
 */
fun Fragment.fragmentScopeJob(block: suspend CoroutineScope.() -> Unit): BaseScopes = fragmentScope(block = block)
