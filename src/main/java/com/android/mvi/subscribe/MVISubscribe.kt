/*
 * Binds a provider's state and action flows to a lifecycle, so that render receives each state and
 * consume receives each action. Every function launches one coroutine in the owner's
 * lifecycleScope, switches to Dispatchers.Main.immediate, and starts two child coroutines: one
 * collects states, the other collects actions. repeatOnLifecycle stops collection when the
 * lifecycle falls below the chosen state and restarts it when the lifecycle reaches that state
 * again. The returned Job is the parent, so cancelling it stops both collectors.
 */
package com.android.mvi.subscribe

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.mvi.MVIAction
import com.android.mvi.MVIHost
import com.android.mvi.MviHost
import com.android.mvi.MviIntent
import com.android.mvi.MviObserver
import com.android.mvi.MviState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Collects the host's states and actions on the main thread while the view lifecycle is at least lifecycleState.
fun <S : MviState, I : MviIntent, A : MVIAction, T> T.subscribeFragmentHost(
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED
): Job where T : Fragment, T : MviHost<S, I, A> {
    // The fragment's view lifecycle is used instead of the fragment's own lifecycle, so collection
    // ends when the view is destroyed and starts again for a new view; this must be called while a
    // view exists.
    return with(this.viewLifecycleOwner) {
        // provider is read once, before launching, so a later reassignment on the host is not seen
        // by this subscription.
        val provider = this@subscribeFragmentHost.provider
        lifecycleScope.launch {
            if (provider != null) {
                // Main.immediate skips re-dispatching when the caller is already on the main
                // thread, so render and consume always run on the main thread.
                withContext(Dispatchers.Main.immediate) {
                    // A collect call suspends until its flow ends, so states and actions each need
                    // their own child coroutine to be collected side by side.
                    launch {
                        // With the default CREATED, collection runs from creation until
                        // destruction; with STARTED it would stop at onStop and restart at
                        // onStart.
                        repeatOnLifecycle(lifecycleState) {
                            provider.states.collect {
                                render(it)
                            }
                        }
                    }
                    launch {
                        repeatOnLifecycle(lifecycleState) {
                            provider.actions.collect {
                                consume(it)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Works like subscribeFragmentHost but takes the provider and both callbacks as arguments.
 */
fun <S : MviState, I : MviIntent, A : MVIAction> Fragment.subscribeFragment(
    provider: MVIHost<out S, I, out A>,
    consume: (event: A) -> Unit,
    render: (state: S) -> Unit,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED
): Job {
    return with(viewLifecycleOwner) {
        lifecycleScope.launch {
            if (provider != null) {
                withContext(Dispatchers.Main.immediate) {
                    launch {
                        repeatOnLifecycle(lifecycleState) {
                            provider.states.collect { render(it) }
                        }
                    }
                    launch {
                        repeatOnLifecycle(lifecycleState) {
                            provider.actions.collect {
                                consume(it)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Follows this owner's own lifecycle; in a Fragment that is the fragment's lifecycle, not its
 * view's.
 */
fun <S : MviState, I : MviIntent, A : MVIAction, T> T.subscribeViewOwner(
    provider: MVIHost<out S, I, out A>?,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED
): Job where T : LifecycleOwner, T : MviObserver<S, A> {
    return lifecycleScope.launch {
        // With a null provider, the returned Job completes at once without collecting anything.
        if (provider != null) {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    repeatOnLifecycle(lifecycleState) {
                        provider.states.collect { render(it) }
                    }
                }
                launch {
                    repeatOnLifecycle(lifecycleState) {
                        provider.actions.collect {
                            consume(it)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lambda form of subscribeViewOwner for owners that don't implement MviObserver.
 */
fun <S : MviState, I : MviIntent, A : MVIAction> LifecycleOwner.subscribeLifecycleOwner(
    provider: MVIHost<out S, I, out A>?,
    consume: (event: A) -> Unit,
    render: (state: S) -> Unit,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED
): Job {
    return lifecycleScope.launch {
        if (provider != null) {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    repeatOnLifecycle(lifecycleState) {
                        provider.states.collect { render(it) }
                    }
                }
                launch {
                    repeatOnLifecycle(lifecycleState) {
                        provider.actions.collect {
                            consume(it)
                        }
                    }
                }
            }
        }
    }
}

fun <S : MviState, I : MviIntent, A : MVIAction, T> T.subscribeHostOwner(
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED,
): Job where T : LifecycleOwner, T : MviHost<S, I, A> {
    // Subscribes the host to its own provider.
    return subscribeViewOwner(this.provider, lifecycleState)
}
