/*
 * Extensions on FragmentManager. The add and remove helpers each commit their own transaction.
 * showAsFlow adds a fragment inside a callbackFlow and hands the flow's producer scope to the
 * callback once that fragment resumes.
 */
package com.youth.routercore

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive

fun FragmentManager.add(fragment: Fragment, tag: String) {
    beginTransaction().add(fragment, tag).commit()
}

fun FragmentManager.remove(fragment: Fragment) {
    beginTransaction().remove(fragment).commit()
}

/**
 * Adds the fragment and invokes [callback] once it has been resumed.
 */
fun <T : Fragment> FragmentManager.showAsFlow(
    fragment: T,
    callback: ((ProducerScope<Result<Intent>>) -> Unit)
): Flow<Result<Intent>> =
    callbackFlow {
        val cb = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // The match is by reference, so resumes of other fragments are ignored.
                if (fragment === f) {
                    callback(this@callbackFlow)
                    // The listener is unregistered after the first match, so the callback runs at
                    // most once.
                    unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }
        // Committing after state is saved throws IllegalStateException. In that case nothing is
        // added, and the flow just waits until it is closed.
        if (!isStateSaved && isActive) {
            registerFragmentLifecycleCallbacks(cb, false)
            add(fragment, fragment.hashCode().toString())
        }
        // This suspends until the callback closes the channel or the collector cancels, and it
        // always removes the listener.
        awaitClose { unregisterFragmentLifecycleCallbacks(cb) }
    }
