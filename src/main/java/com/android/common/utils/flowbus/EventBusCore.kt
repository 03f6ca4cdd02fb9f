package com.android.common.utils.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app's event bus: an event is posted under a name (by convention the payload's class name)
 * and reaches every observer of that name. A sticky observer also gets the last event posted
 * before it started observing.
 */
class EventBusCore : ViewModel() {

    private val eventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    private fun eventFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> {
        return if (isSticky) {
            stickyEventFlows.getOrPut(eventName) { MutableSharedFlow(replay = 1, extraBufferCapacity = Int.MAX_VALUE) }
        } else {
            eventFlows.getOrPut(eventName) { MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE) }
        }
    }

    /**
     * Delivers the events posted under [eventName] to [onReceived] on [dispatcher] while [owner] is
     * at least in [minState] (null or INITIALIZED: from now on); events posted while it is below
     * that state are missed unless [isSticky]. Observing ends when [owner] is destroyed. An event
     * that is not a [T] goes to [onCastError] instead.
     */
    fun <T : Any> observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State?,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit,
        onCastError: ((ClassCastException) -> Unit)? = null
    ): Job {
        val flow = eventFlow(eventName, isSticky)
        return owner.lifecycleScope.launch(dispatcher) {
            if (minState == null || minState == Lifecycle.State.INITIALIZED) {
                flow.collect { deliver(it, onReceived, onCastError) }
            } else {
                owner.repeatOnLifecycle(minState) {
                    flow.collect { deliver(it, onReceived, onCastError) }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> deliver(value: Any, onReceived: (T) -> Unit, onCastError: ((ClassCastException) -> Unit)?) {
        try {
            // the cast is checked where the typed lambda takes its argument
            onReceived(value as T)
        } catch (e: ClassCastException) {
            onCastError?.invoke(e)
        }
    }

    /**
     * Posts [value] under [eventName] to the current observers and keeps it for sticky ones, after
     * [timeMillis].
     */
    fun postEvent(eventName: String, value: Any, timeMillis: Long) {
        viewModelScope.launch {
            delay(timeMillis)
            eventFlow(eventName, false).emit(value)
            eventFlow(eventName, true).emit(value)
        }
    }

    /**
     * Forgets the last event kept for sticky observers of [eventName].
     */
    fun removeStickyEvent(eventName: String) {
        stickyEventFlows[eventName]?.resetReplayCache()
    }
}
