/*
 * Router service contract for showing the like dialog.
 */
package com.android.dialog.api

import android.content.Context
import com.youth.router.annotation.RouterService

@RouterService
interface LikeDialog {
    /**
     * The callback is optional.
     */
    fun showDialog(context: Context, callback: (() -> Unit)? = null)
}
