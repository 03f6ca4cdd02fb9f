/*
 * Permission-request interceptor for XXPermissions that decides how a request is introduced to the
 * user and what follows a denial. In launchPermissionRequest it either starts the system request
 * at once and shows an explanation popup at the top of the screen 300 ms later, or first shows a
 * blocking explanation dialog. The popupWindow and the descriptionShowing flag carry state across
 * calls: launch sets the flag, and finishPermissionRequest clears it and dismisses the popup, so a
 * delayed popup that fires after the request has ended is skipped. On a permanent denial,
 * showGoToSettingsDialog sends the user to the settings page and shows itself again while
 * permissions stay denied.
 */
package com.youth.lib_permission.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.youth.lib_permission.R

// 权限申请拦截器
class PermissionDialogHandler : IPermissionInterceptor {

    /**
     * One main-looper Handler is shared by every instance, so the delayed popup always runs on the
     * UI thread.
     */
    companion object {
        val handler = Handler(Looper.getMainLooper())
    }

    private var popupWindow: PopupWindow? = null
    private var descriptionShowing: Boolean = false

    /**
     * On Android 11 and later the system's own label for the background option is tried first,
     * then the app's string resource; "" comes back only when both are empty.
     */
    private fun getBackgroundPermissionLabel(context: Context): String {
        val backgroundPermissionLabelList = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backgroundPermissionLabelList.add(
                context.packageManager.backgroundPermissionOptionLabel.toString()
            )
        }

        backgroundPermissionLabelList.add(
            context.getString(R.string.common_permission_background_default_option_label)
        )

        for (permissionLabel in backgroundPermissionLabelList) {
            if (!TextUtils.isEmpty(permissionLabel)) {
                return permissionLabel
            }
        }
        return ""
    }

    /**
     * Only forwards the result; with a null callback the grant is not reported anywhere.
     */
    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        grantedPermissions: MutableList<String>,
        all: Boolean,
        callback: OnPermissionCallback?
    ) {
        if (callback == null) {
            return
        }
        callback.onGranted(grantedPermissions, all)
    }

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        never: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The caller is told of the denial before any follow-up dialog appears.
        callback?.onDenied(deniedPermissions, never)

        // never marks a permanent denial; a lone ACCESS_MEDIA_LOCATION denial is excluded from the
        // settings prompt.
        if (never) {
            if (deniedPermissions.size == 1 && "android.permission.ACCESS_MEDIA_LOCATION" == deniedPermissions[0]) {
                return
            }
            showGoToSettingsDialog(activity, allPermissions, deniedPermissions, callback)
            return
        }

        // A single denied background-location or background-body-sensors permission returns here
        // without further handling.
        if (deniedPermissions.size == 1) {
            val deniedPermission = deniedPermissions[0]
            val label = getBackgroundPermissionLabel(activity)
            if ("android.permission.ACCESS_BACKGROUND_LOCATION" == deniedPermission) {
                return
            }
            if ("android.permission.BODY_SENSORS_BACKGROUND" == deniedPermission) {
                return
            }
        }

        // A non-empty result from findDenyPermission selects the hint that names those
        // permissions; otherwise the generic failure hint is used.
        val lackPermissions = PermissionNameConvert.findDenyPermission(activity, deniedPermissions)
        // 提示文本当前未展示
        val hintText = if (lackPermissions.isNotEmpty()) {
            activity.getString(
                R.string.common_permission_fail_assign_hint,
                PermissionNameConvert.transformText(activity, lackPermissions)
            )
        } else {
            activity.getString(R.string.common_permission_fail_hint)
        }
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The flag is cleared first so that a popup still waiting in the handler's 300 ms delay
        // does not appear after the request has ended.
        descriptionShowing = false
        dismissPopup()
    }

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        // Set before the delayed popup is posted; it is read again when the 300 ms delay expires.
        descriptionShowing = true
        // Only the permissions not yet granted are named in the message and reported on the
        // negative button.
        val lackPermissions = XXPermissions.getDenied(activity, allPermissions)
        val message = activity.getString(
            R.string.common_permission_message,
            PermissionNameConvert.getPermissionText(activity, lackPermissions)
        )
        val decorView = activity.window.decorView as ViewGroup
        // The direct path starts out allowed only in portrait orientation; otherwise the
        // explanation dialog is always used.
        var passPermissionDirectly = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // Any special permission that is still ungranted forces the dialog path, except
        // MANAGE_EXTERNAL_STORAGE below Android 11. For example, on API 29 an ungranted
        // MANAGE_EXTERNAL_STORAGE leaves the direct path allowed.
        for (permission in allPermissions) {
            if (XXPermissions.isSpecial(permission) &&
                !XXPermissions.isGranted(activity, permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                    !TextUtils.equals(Permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                    passPermissionDirectly = false
                    break
                }
            }
        }

        if (passPermissionDirectly) {
            // The system request starts at once, and the popup follows only if the request is
            // still running and the activity is alive.
            PermissionFragment.launch(activity, ArrayList(allPermissions), this, callback)
            handler.postDelayed({
                if (descriptionShowing) {
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@postDelayed
                    } else {
                        showPopup(activity, decorView, message)
                    }
                }
            }, 300)
        } else {
            // The dialog is not cancelable, so the user must choose. The positive button launches
            // the same request. The negative button reports lackPermissions as denied with never
            // set to false, without making any system request.
            AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_description)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.common_permission_granted
                ) { dialog, _ ->
                    dialog.dismiss()
                    PermissionFragment.launch(activity, ArrayList(allPermissions), this, callback)
                }
                .setNegativeButton(
                    R.string.common_permission_denied
                ) { dialog, _ ->
                    dialog.dismiss()
                    callback?.onDenied(lackPermissions, false)
                }.show()
        }
    }

    /**
     * The popup is built once per handler instance and reused; later calls only replace the
     * message text before showing it full width at the top of the decor view.
     */
    private fun showPopup(activity: Activity, decorView: ViewGroup, message: String?) {
        if (popupWindow == null) {
            val contentView = LayoutInflater.from(activity).inflate(
                R.layout.permission_description_popup, decorView, false
            )
            popupWindow = PopupWindow(activity)
            popupWindow!!.contentView = contentView
            popupWindow!!.width = WindowManager.LayoutParams.MATCH_PARENT
            popupWindow!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow!!.animationStyle = android.R.style.Animation_Dialog
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow!!.isTouchable = true
            // Being touchable outside with a transparent background lets a tap outside close the
            // popup.
            popupWindow!!.isOutsideTouchable = true
        }
        popupWindow!!.contentView.findViewById<TextView>(R.id.tv_permission_description_message).text = message
        popupWindow!!.showAtLocation(decorView, Gravity.TOP, 0, 0)
    }

    private fun showGoToSettingsDialog(
        activity: Activity?,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        // Returns silently if the activity is gone, which also ends the re-prompt loop from
        // onDenied.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        val lackPermissions = PermissionNameConvert.findDenyPermission(activity, deniedPermissions)
        var hintText: String?

        if (lackPermissions.isNotEmpty()) {
            // A dedicated hint, which includes the background option label, is chosen only for a
            // single denied background-location or background-sensors permission; every other case
            // falls back to the hint listing permission names.
            if (deniedPermissions.size == 1) {
                val deniedPermission = deniedPermissions[0]
                if ("android.permission.ACCESS_BACKGROUND_LOCATION" == deniedPermission) {
                    hintText = activity.getString(
                        R.string.common_permission_manual_assign_fail_background_location_hint,
                        getBackgroundPermissionLabel(activity)
                    )
                } else if ("android.permission.BODY_SENSORS_BACKGROUND" == deniedPermission) {
                    hintText = activity.getString(
                        R.string.common_permission_manual_assign_fail_background_sensors_hint,
                        getBackgroundPermissionLabel(activity)
                    )
                } else {
                    hintText = null
                }
            } else {
                hintText = null
            }

            if (TextUtils.isEmpty(hintText)) {
                hintText = activity.getString(
                    R.string.common_permission_manual_assign_fail_hint,
                    PermissionNameConvert.transformText(activity, lackPermissions)
                )
            }
        } else {
            // When findDenyPermission yields nothing, a generic hint without permission names is
            // shown.
            hintText = activity.getString(R.string.common_permission_manual_fail_hint)
        }

        // The dialog has only a positive button and keeps AlertDialog's default cancelability.
        AlertDialog.Builder(activity)
            .setTitle(R.string.common_permission_alert)
            .setMessage(hintText)
            .setPositiveButton(
                R.string.common_permission_goto_setting_page
            ) { dialog, which ->
                dialog.dismiss()
                XXPermissions.startPermissionActivity(activity, deniedPermissions, object : OnPermissionPageCallback {
                    override fun onGranted() {
                        // Returning from settings with everything granted is reported as all of
                        // allPermissions granted, with all set to true.
                        callback?.onGranted(allPermissions, true)
                    }

                    override fun onDenied() {
                        // The still-denied subset is queried again and the dialog reopens with it,
                        // repeating until the user grants everything or leaves the dialog.
                        val allRefusePermissions = XXPermissions.getDenied(activity, allPermissions)
                        showGoToSettingsDialog(activity, allPermissions, allRefusePermissions, callback)
                    }
                })
            }.show()
    }

    /**
     * Does nothing if the popup was never created or is not currently showing.
     */
    fun dismissPopup() {
        if (popupWindow == null || !popupWindow!!.isShowing) {
            return
        }
        popupWindow!!.dismiss()
    }
}
