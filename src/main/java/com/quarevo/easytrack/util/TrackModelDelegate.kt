/*
 * Lazily creates and caches a single TrackModel, handing out the same one until clear drops it;
 * the view comes from the supplied factory.
 */
package com.quarevo.easytrack.util

import android.view.View
import androidx.annotation.MainThread
import com.quarevo.easytrack.core.TrackModel
import kotlin.reflect.KProperty

internal class TrackModelDelegate<R : Any>(
    private val viewFactory: (thisRef: R) -> View
) : TrackModelProvider<R> {

    private var trackModel: TrackModel? = null

    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): TrackModel {
        // After clear, the next read builds a new model.
        return trackModel ?: TrackModel()
            .also { this.trackModel = it }
    }

    override fun getView(thisRef: R): View = viewFactory(thisRef)

    @MainThread
    override fun clear() {
        trackModel = null
    }
}
