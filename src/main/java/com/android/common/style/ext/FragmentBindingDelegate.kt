/*
 * Provides a fragment's view binding as a read-only delegate that binds lazily to the existing
 * view and forgets the binding when that view is destroyed. The bound flag and the lifecycle
 * observer work together, so the next access after destruction binds the new view again.
 */
package com.android.common.style.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(private val viewBindingClass: Class<VB>) : ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null
    private var bound = false

    // Binds to the fragment's view on first access and drops the binding when the fragment's view is destroyed.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (!bound) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (Lifecycle.Event.ON_DESTROY == event) {
                        binding = null
                        bound = false
                    }
                }
            })
            // Calls the binding class's static bind(View) method; if the result is not a VB,
            // binding stays null and requireBinding throws.
            binding = viewBindingClass.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as? VB
            bound = true
        }
        return requireBinding()
    }

    fun requireBinding(): VB {
        return binding!!
    }
}
