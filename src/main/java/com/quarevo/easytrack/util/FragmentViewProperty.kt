package com.quarevo.easytrack.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

internal class FragmentViewProperty<F : Fragment> : LifecycleTrackNodeProperty<F>() {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return try {
            // Returns the Fragment's view lifecycle owner.
            // Throws IllegalStateException if the fragment's view hasn't been created yet.
            thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            // Rethrows with a message covering both cases, so a read before the view exists or
            // after it is destroyed is reported clearly.
            throw IllegalStateException(
                "Fragment doesn't have view associated with it or the view has been destroyed"
            )
        }
    }

    /**
     * requireView also throws when no view is attached.
     */
    override fun getView(thisRef: F): View {
        return thisRef.requireView()
    }
}
