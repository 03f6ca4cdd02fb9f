/*
 * Same MVI host setup as the plain MVI activity but on the toolbar base activity: the provider
 * stays null and the host subscription starts in onCreate, right after the base onCreate returns.
 */
package com.android.mvi.activity

import android.os.Bundle
import com.android.common.style.activity.BaseToolbarActivity
import com.android.mvi.MVIAction
import com.android.mvi.MVIHost
import com.android.mvi.MviHost
import com.android.mvi.MviIntent
import com.android.mvi.MviState
import com.android.mvi.subscribe.subscribeHostOwner

abstract class MVIWithBaseToolbarActivity<S : MviState, I : MviIntent, A : MVIAction> :
    BaseToolbarActivity(),
    MviHost<S, I, A> {
    override val provider: MVIHost<S, I, A>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeHostOwner()
    }
}
