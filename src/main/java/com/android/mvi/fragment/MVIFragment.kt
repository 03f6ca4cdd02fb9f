package com.android.mvi.fragment

import android.os.Bundle
import android.view.View
import com.android.common.style.fragment.AppStyleFragment
import com.android.mvi.MVIAction
import com.android.mvi.MviHost
import com.android.mvi.MviIntent
import com.android.mvi.MviState
import com.android.mvi.subscribe.subscribeFragmentHost

abstract class MVIFragment<S : MviState, I : MviIntent, A : MVIAction> :
    AppStyleFragment(),
    MviHost<S, I, A> {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In onViewCreated rather than onCreate, and bound to the view's lifecycle, so each view
        // gets one subscription that ends when the view is destroyed.
        subscribeFragmentHost()
    }

    override fun initView() = Unit

    override fun initData() = Unit

    /** Runs once per view, on its first resume (BaseFragment's [lazyLoad]). */
    open fun onLazyLoad() {}

    override fun lazyLoad() = onLazyLoad()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
