package cn.syrora.running.utils

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The run engine's coroutine scope on [dispatcher], cancelled when [lifecycleOwner] (if any)
 * reaches [lifeEvent]; a failing block is logged instead of crashing the run.
 */
open class RunBaseScopes(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> Log.e("RunBaseScopes", "run scope error", e) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): RunBaseScopes {
        launch(context = kotlin.coroutines.EmptyCoroutineContext, block = block)
        return this
    }
}

/** A run scope on the main thread, with no lifecycle. */
fun launchScope(block: suspend CoroutineScope.() -> Unit): RunBaseScopes = launchRunScope(Dispatchers.Main, block)
