package com.android.common.utils.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A coroutine scope on [dispatcher] that is cancelled when [lifecycleOwner] (if any) reaches
 * [lifeEvent]. A failure in a launched block goes to [reportError] instead of crashing.
 */
open class BaseScopes(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {

    /**
     * Takes the failures of this scope's blocks; without it they go to [onUnhandledError].
     */
    var errorHandler: (BaseScopes.(Throwable) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> reportError(e) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) {
                cancel()
            }
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): BaseScopes {
        launch(EmptyCoroutineContext, block = block).invokeOnCompletion { cause ->
            onCompletion(cause)
        }
        return this
    }

    /**
     * Called when a block ends: cause is null on normal finish, else the failure or cancellation.
     */
    open fun onCompletion(cause: Throwable?) {
    }

    open fun reportError(e: Throwable) {
        errorHandler?.invoke(this, e) ?: onUnhandledError(e)
    }

    open fun onUnhandledError(e: Throwable) {
        Log.e("BaseScopes", "unhandled error in scope", e)
    }
}
