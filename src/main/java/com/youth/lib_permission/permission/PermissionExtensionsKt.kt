/*
 * Context extension helpers around XXPermissions requests. Each request routes through a new
 * PermissionDialogHandler interceptor and folds the library's grant and deny callbacks into one
 * lambda. On a grant the lambda receives the granted list and the all-granted flag. On a denial it
 * receives null, and the second argument is false except in requestPermissions, which passes the
 * permanent-denial flag. The file also has a settings-page launcher and a synchronous grant check.
 */
package com.youth.lib_permission.permission

import android.content.Context
import android.util.Log
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.Permission

/**
 * A denial always arrives as (null, false), so callers cannot tell a permanent denial from a
 * one-time one.
 */
fun Context.requestNotificationPermission(
    requestAction: (MutableList<String>?, Boolean) -> Unit
) {
    XXPermissions.with(this)
        .permission(Permission.NOTIFICATION_SERVICE)
        .interceptor(PermissionDialogHandler())
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                requestAction.invoke(permissions, allGranted)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                requestAction.invoke(null, false)
            }
        })
}

/**
 * 请求多个权限的函数
 * 1. 个别权限 或者特殊权限可以单独写请求方法 不需添加到权限数组中
 * 2. 权限被拒绝会出现 权限说明弹窗 并且会跳到 权限授权界面
 * 3. 权限申请成功 或者被拒绝后 会调用对应的回调方法
 *
 * @receiver Context 上下文
 * @param list 权限列表
 * @param requestAction 请求权限的回调 ，无论权限申请成功与否 都回调用对应的状态
 */
fun Context.requestPermissions(
    list: List<String>,
    requestAction: (MutableList<String>?, Boolean) -> Unit,
    onGrantedAction: ((MutableList<String>?, Boolean) -> Unit)? = null
) {
    XXPermissions.with(this)
        .permission(list)
        .interceptor(PermissionDialogHandler())
        .unchecked()
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                requestAction.invoke(permissions, allGranted)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                // Unlike the other helpers, this one passes doNotAskAgain through, letting callers
                // detect a permanent denial.
                requestAction.invoke(null, doNotAskAgain)
            }
        })
}

/**
 * 请求全部权限的函数
 * 1. 权限被拒绝会出现 权限说明弹窗 并且会跳到 权限授权界面
 * 2. 权限申请成功 或者被拒绝后 会调用对应的回调方法
 *
 * @receiver Context 上下文
 * @param requestAction 请求权限的回调 ，无论权限申请成功与否 都回调用对应的状态
 */
fun Context.requestAllPermissions(
    requestAction: (MutableList<String>?, Boolean) -> Unit
) {
    // Requests only the STORAGE permission group, using the same grant and deny mapping as the
    // other helpers.
    XXPermissions.with(this)
        .permission(*Permission.Group.STORAGE)
        .interceptor(PermissionDialogHandler())
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                requestAction.invoke(permissions, allGranted)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                requestAction.invoke(null, false)
            }
        })
}

/**
 * 启动被拒绝的权限申请界面
 * 1. 跳到授权权限页面
 * @param activity Context
 * @param deniedPermissions MutableList<String>?
 */
fun startDeniedPermissions(activity: Context, deniedPermissions: MutableList<String>?) {
    // A null list does nothing; any exception thrown while opening the settings page is logged and
    // swallowed.
    deniedPermissions?.let {
        try {
            XXPermissions.startPermissionActivity(activity, deniedPermissions)
        } catch (e: Exception) {
            Log.e(" Exception", "startDeniedPermissions Exception", e)
        }
    }
}

/**
 * 检查权限授权状态
 *
 * @receiver Context 上下文
 * @param list 目标权限列表
 * @param onPermissionAction ((Boolean) -> Unit)? 检查结果回调
 */
fun Context.checkPermissionsGranted(
    list: List<String>,
    onPermissionAction: ((Boolean) -> Unit)? = null
) {

    // The check runs synchronously and the callback is invoked immediately on the calling thread;
    // with no callback the result is discarded.
    val permission = XXPermissions.isGranted(this, list)
    onPermissionAction?.invoke(permission)
}
