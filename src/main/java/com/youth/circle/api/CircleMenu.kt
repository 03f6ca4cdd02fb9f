/*
 * Router service contract for showing and destroying a menu dialog over an Activity, and for
 * fetching run data into a parent view.
 */
package com.youth.circle.api

import android.app.Activity
import android.view.ViewGroup
import com.youth.router.annotation.RouterService

@RouterService
interface CircleMenu {
    fun destroyCircleMenuDialog()
    fun showCircleMenuDialog(context: Activity, parentView: ViewGroup?, listener: ((Any?) -> Unit)?, dismissListener: (() -> Unit)? = null)
    fun getRunData(parentView: ViewGroup?, result: String? = null)
}
