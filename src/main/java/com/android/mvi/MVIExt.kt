package com.android.mvi

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <S : MviState, I : MviIntent, A : MVIAction> MVIHost<out S, in I, out A>.currentState(): S = states.value

// Applies block to the current state if it is a T; otherwise, or when block yields null, the current state is returned.
inline fun <reified T: S, S: MviState> MVIHost<out S, *, *>.currentStateAs(block: (T) -> S?): S =
    (currentState() as? T)?.let(block) ?: currentState()

// Runs block in scope and stores its result; exceptions other than cancellation are turned into a state by recover.
fun <S: MviState> MVIStore<S, *, *>.launchForState(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    recover: suspend CoroutineScope.(Exception) -> S = { throw it },
    block: suspend CoroutineScope.() -> S
) = scope.launch(context, start) {
    val newState = try {
        block()
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this rethrow a cancelled job would go
        // through recover and still set a state.
        throw e
    } catch (e: Exception) {
        // The default recover rethrows, so a failure then skips set and fails the launched job.
        recover(e)
    }
    set(newState)
}

inline fun <S: MviState, I: MviIntent, A: MVIAction> MVIHost<out S, in I, out A>.subscribe(
    scope: CoroutineScope,
    crossinline consume: (A) -> Unit,
    crossinline render: (S) -> Unit,
) = scope.launch {
    // Each collect suspends, so they run as sibling children; cancelling the returned job stops
    // both.
    launch { actions.collect { consume(it) } }
    launch { states.collect { render(it) } }
}

fun <S : MviState, I: MviIntent, A : MVIAction> MviProviderObserver<S, in I, A>.subscribeHost(
    scope: CoroutineScope,
): Job? = subscribeToProvider(this.provider, scope)

/**
 * A null provider subscribes nothing and returns null.
 */
fun <S : MviState, I: MviIntent, A : MVIAction> MviObserver<in S, in A>.subscribeToProvider(
    provider: MVIHost<out S, in I, out A>?,
    scope: CoroutineScope,
): Job? = provider?.subscribe(
    scope = scope,
    consume = ::consume,
    render = ::render
)
