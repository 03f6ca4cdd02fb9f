/*
 * Creates view bindings by calling the binding class's static inflate or bind method, looked up by
 * name. The activity, dialog and view-group variants are lazy, so inflation happens on first
 * access, and the activity and dialog variants also set the inflated root as the content view.
 */
package com.android.common.style.ext

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

// Calls the generated static inflate(LayoutInflater) of the concrete binding class.
inline fun <reified VB : ViewBinding> inflateViewBinding(layoutInflater: LayoutInflater): VB {
    return VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
}

inline fun <reified VB : ViewBinding> Fragment.fragmentViewBinding(): FragmentBindingDelegate<VB> {
    return FragmentBindingDelegate(VB::class.java)
}

inline fun <reified VB : ViewBinding> Activity.activityViewBinding(): Lazy<VB> = lazy {
    (VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ViewBinding).apply {
        setContentView(root)
    } as VB
}

inline fun <reified VB : ViewBinding> Dialog.dialogViewBinding(): Lazy<VB> = lazy {
    (VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ViewBinding).apply {
        setContentView(root)
    } as VB
}

/**
 * Inflates with an inflater from this group's context; the root is not added to this group here.
 */
inline fun <reified VB : ViewBinding> ViewGroup.viewGroupViewBinding(): Lazy<VB> = lazy {
    VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, LayoutInflater.from(context)) as VB
}
