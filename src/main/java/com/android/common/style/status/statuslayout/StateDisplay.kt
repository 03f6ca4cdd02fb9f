/*
 * Declares the status-view contract that StateLayout and StateView implement; every member except
 * context() has a no-op default, and isStateVisible() returns false.
 */
package com.android.common.style.status.statuslayout

import android.content.Context
import androidx.annotation.DrawableRes

interface StateDisplay {

    fun context(): Context

    fun setAnimResource(@DrawableRes id: Int? = 0) {}

    fun setIcon(icon: Any?) {}

    fun setGravity(gravity: Int?) {}

    fun setOnRetryListener(listener: (() -> Unit)?) {}

    fun setHint(hint: Any?) {}

    fun show() {}

    fun hide() {}

    fun isStateVisible(): Boolean = false

}
