package com.android.common.utils

import android.content.Context
import com.youth.lib_permission.PermissionUtils
import com.youth.lib_permission.permission.requestNotificationPermission

/**
 * The message channel (MIMC) reaches the user through notifications: its permission is the
 * notification permission, asked before an organisation switch.
 */
object MIMCUtil {
    fun hasPermission(context: Context): Boolean = PermissionUtils.isNotificationEnabled(context)

    fun requestPermission(context: Context) = context.requestNotificationPermission { _, _ -> }
}
