/*
 * Requests permissions through requestAllPermissions and runs requestAction only when every
 * requested permission is granted; when any is refused it shows a toast and the action is not run.
 */
package cn.garsarix.power.util

import android.content.Context
import com.android.common.style.toast.ToastHelper
import com.youth.lib_permission.permission.requestAllPermissions

object CheckPermissionUtil {


    fun checkStoragePermission(context: Context, requestAction: () -> Unit) {

        context.requestAllPermissions { _, allGranted ->
            if (!allGranted) {
                ToastHelper.showToast("")
            } else {
                requestAction()
            }
        }
    }
}
