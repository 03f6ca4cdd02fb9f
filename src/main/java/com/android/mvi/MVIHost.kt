package com.android.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the state: takes intents and gives out states and actions.
 */
interface MVIHost<S : MviState, I : MviIntent, A : MVIAction> {
    val states: StateFlow<S>
    val actions: Flow<A>
    fun send(intent: I)
}

/** Shows what a host gives out. */
interface MviObserver<S : MviState, A : MVIAction> {
    fun render(state: S)
    fun consume(action: A)
}

/** An observer that knows the host it observes. */
interface MviProviderObserver<S : MviState, I : MviIntent, A : MVIAction> : MviObserver<S, A> {
    val provider: MVIHost<S, I, A>?
}

/** A screen with its host: what it sends goes to [provider]. */
interface MviHost<S : MviState, I : MviIntent, A : MVIAction> : MviProviderObserver<S, I, A> {
    fun send(intent: I) {
        provider?.send(intent)
    }
}
