package com.android.common.utils.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Observes the events of type [T] (posted under its class name) on the app's bus for
 * [lifeCycleOwner]'s life; null when the bus is not started yet.
 */
inline fun <reified T : Any> LifecycleOwner.observeEvent(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isSticky: Boolean = false,
    lifeCycleOwner: LifecycleOwner = this,
    noinline onReceived: (T) -> Unit
): Job? {
    return FlowBusLocator.getViewModel(EventBusCore::class.java)
        ?.observeEvent(lifeCycleOwner, T::class.java.name, minActiveState, dispatcher, isSticky, onReceived)
}

