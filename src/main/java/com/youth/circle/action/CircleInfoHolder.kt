/*
 * Lets a toast-capable host optionally expose its circle info, null by default.
 */
package com.youth.circle.action

import com.android.common.style.action.ToastAction
import com.youth.circle.model.data.CircleInfo

interface CircleInfoHolder : ToastAction{
    fun getCircleInfo(): CircleInfo? = null
}
