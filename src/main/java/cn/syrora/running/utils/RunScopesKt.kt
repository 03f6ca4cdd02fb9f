/*
 * Starts coroutines through RunBaseScopes, either on a chosen dispatcher alone or tied to a
 * lifecycle owner and event, and offers suspend helpers that run a block on a standard dispatcher
 * and return its result. Each launcher builds a new RunBaseScopes, calls launch with the block and
 * returns what launch returns.
 */
package cn.syrora.running.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在指定调度器上启动协程作用域。 */
fun launchRunScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): RunBaseScopes {
    return RunBaseScopes(
        dispatcher = dispatcher,
    ).launch(block)
}

/** 启动跟随 Fragment 视图生命周期的协程作用域。 */
fun Fragment.launchOnFragment(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): RunBaseScopes {
    // viewLifecycleOwner exists only while the fragment's view does; reading it outside that span
    // throws IllegalStateException.
    return RunBaseScopes(
        viewLifecycleOwner,
        lifeEvent,
        dispatcher,
    ).launch(block)
}

/** 任意 [LifecycleOwner] 上的协程作用域。 */
fun LifecycleOwner.launchOnLifecycleOwner(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): RunBaseScopes {
    return RunBaseScopes(
        this,
        lifeEvent,
        dispatcher,
    ).launch(block)
}

suspend fun <T> withDefaultContext(block: suspend CoroutineScope.() -> T): T {
    // The caller suspends until the block finishes on Dispatchers.Default, then receives its
    // value; exceptions from the block propagate to the caller.
    return withContext(Dispatchers.Default, block)
}

suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.IO, block)
}

suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.Main, block)
}

suspend fun <T> withUnconfinedContext(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.Unconfined, block)
}
