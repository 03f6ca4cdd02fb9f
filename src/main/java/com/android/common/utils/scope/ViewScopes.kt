/*
 * Ties a DefaultScopes to a view, cancelling the scope when the view tree's LifecycleOwner reaches
 * ON_DESTROY.
 */
package com.android.common.utils.scope

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * 在 view 所属的 LifecycleOwner 收到 ON_DESTROY 时取消
 */
class ViewScopes(
    val view: View, dispatcher: CoroutineDispatcher = Dispatchers.Main
) : DefaultScopes(dispatcher = dispatcher) {
    init {
        // The owner is looked up once, at construction; if get returns null, no observer is added
        // and nothing cancels the scope.
        ViewTreeLifecycleOwner.get(view)?.apply {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Inside apply the receiver is the owner, so this cancel acts on the enclosing
                    // ViewScopes.
                    cancel()
                }
            })
        }
    }
}
