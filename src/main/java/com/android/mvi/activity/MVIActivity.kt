/*
 * Base activity that is itself an MVI host with a null provider. It subscribes the host once
 * super.onCreate has run, and its initView and initData hooks do nothing.
 */
package com.android.mvi.activity

import android.os.Bundle
import com.android.common.style.activity.AppStyleActivity
import com.android.mvi.MVIAction
import com.android.mvi.MVIHost
import com.android.mvi.MviHost
import com.android.mvi.MviIntent
import com.android.mvi.MviState
import com.android.mvi.subscribe.subscribeHostOwner

/**
 * 组装后也已实现接口的Activity
 */
abstract class MVIActivity<S : MviState, I : MviIntent, A : MVIAction> : AppStyleActivity(),
    MviHost<S, I, A> {
    override val provider: MVIHost<S, I, A>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate, on every creation of the activity.
        subscribeHostOwner()
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
