package com.quarevo.easytrack.util

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quarevo.easytrack.core.TrackModel
import kotlin.reflect.KProperty

/**
 * Provides one TrackModel per lifecycle of the owner that [getLifecycleOwner] gives, and drops it
 * when that lifecycle is destroyed.
 */
abstract class LifecycleTrackNodeProperty<R : Any> : TrackModelProvider<R> {

    private var trackModel: TrackModel? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): TrackModel {
        trackModel?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val model = TrackModel()
        // A destroyed owner gets a model that is not kept, since nothing would clear it.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    clear()
                }
            })
            trackModel = model
        }
        return model
    }

    @MainThread
    override fun clear() {
        trackModel = null
    }
}
