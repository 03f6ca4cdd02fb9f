/*
 * Fills a four-argument error callback slot for net scopes with a body that takes no action.
 */
package com.youth.circle.edit.view.activity

import com.android.net.scope.NetAndroidScopes

object EmptyCatchHandler:(NetAndroidScopes, Throwable, String, Int)->Unit{
    override fun invoke(p1: NetAndroidScopes, p2: Throwable, p3: String, p4: Int) {
        // Failures are ignored.
    }
}
