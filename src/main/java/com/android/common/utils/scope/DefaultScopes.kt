/*
 * Runs a suspend block in a coroutine and lets callers chain hooks around it. onStart runs inside
 * the coroutine before the block. When the job ends, its cause goes to onCompletion, which calls
 * the block set with finally. Errors passed to reportError go to errorHandler when it is set, else
 * to onUnhandledError, which does nothing here.
 */
package com.android.common.utils.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class DefaultScopes(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseScopes(lifecycleOwner, lifeEvent, dispatcher) {

    override fun launch(block: suspend CoroutineScope.() -> Unit): DefaultScopes {
        launch(EmptyCoroutineContext) {
            onStart()
            block.invoke(this)
        }.invokeOnCompletion { cause ->
            onCompletion(cause)
        }
        // Returning this lets finally be chained straight after launch.
        return this
    }

    /**
     * 最后抛出的异常
     */
    override fun onUnhandledError(e: Throwable) {

    }

    /**
     * 收集异常信息
     */
    override fun reportError(e: Throwable) {
        // If errorHandler is null, the elvis falls through to onUnhandledError.
        errorHandler?.invoke(this, e) ?: onUnhandledError(e)
    }

    /**
     * Only one hook is kept, so a later call to finally replaces an earlier one.
     */
    private var finally: (DefaultScopes.(Throwable?) -> Unit)? = null

    /** Runs [block] when the launched block ends: null on normal finish, else the failure or cancellation. */
    fun finally(block: DefaultScopes.(Throwable?) -> Unit): DefaultScopes {
        finally = block
        return this
    }

    override fun onCompletion(cause: Throwable?) {
        finally?.invoke(this, cause)
    }

    /**
     * 协程启动后、执行代码块之前调用
     */
    open fun onStart() {
    }

}
