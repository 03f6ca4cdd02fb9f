package com.youth.lib_permission

import android.content.Context

/**
 * Whether what push needs is granted: notifications.
 */
object PermissionChecker {
    fun isAllGranted(context: Context): Boolean = PermissionUtils.isNotificationEnabled(context)
}
