package com.android.mvi

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Reduces intents to states one at a time, in the order sent, once [attach] has given it a scope;
 * intents sent before that wait. An exception in [reduce] (other than cancellation) becomes the
 * state [recover] makes of it. Each action goes to one collector.
 */
class MVIStore<S : MviState, I : MviIntent, A : MVIAction>(
    initialStates: S,
    private val recover: (Exception) -> S,
    private val reduce: suspend (S, I) -> S
) : MVIHost<S, I, A> {

    private val stateFlow = MutableStateFlow(initialStates)
    private val intents = Channel<I>(Channel.UNLIMITED)
    private val actionChannel = Channel<A>(Channel.UNLIMITED)

    override val states: StateFlow<S> = stateFlow.asStateFlow()

    override val actions: Flow<A> = actionChannel.receiveAsFlow()

    override fun send(intent: I) {
        intents.trySend(intent)
    }

    fun send(action: A) {
        actionChannel.trySend(action)
    }

    fun set(state: S) {
        stateFlow.value = state
    }

    fun attach(scope: CoroutineScope) {
        scope.launch {
            for (intent in intents) {
                val newState = try {
                    reduce(stateFlow.value, intent)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    recover(e)
                }
                set(newState)
            }
        }
    }
}
