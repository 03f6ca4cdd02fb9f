package com.quarevo.easytrack.util

import android.view.View
import androidx.annotation.MainThread
import com.quarevo.easytrack.core.TrackModel
import kotlin.properties.ReadOnlyProperty

/**
 * A read-only property delegate to provide a trackModel instance associating with an view.
 */
interface TrackModelProvider<R : Any> : ReadOnlyProperty<R, TrackModel> {

    /**
     * Gets the view that this provider associates with.
     */
    fun getView(thisRef: R): View?

    /**
     * Clear the provided cached TrackModel.
     */
    @MainThread
    fun clear()
}
