/*
 * Mixin for screens that decide, on entering the app, whether to start push or show the push
 * permission dialog. showPushNotify reads a stored flag under firstIntoAppKey. Only the
 * all-granted path starts push with the user and org ids and sets the flag true, so later calls
 * skip the checks. The dialog paths leave the flag false, so the checks run again next time. The
 * delayed dialog relies on postDelayed from HandlerAction, and resetPushTag clears the flag to
 * force a new pass.
 */
package com.youth.android.main.view.dialog

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.android.base.action.HandlerAction
import com.android.common.dao.MmkvHelper
import com.android.push.api.PushHelper
import com.android.push.api.PushHelperProxy
import com.youth.lib_permission.PermissionChecker
import com.youth.lib_permission.permission.requestNotificationPermission
import com.youth.user.api.UserDataSourceImpl

interface PushDialogAction : HandlerAction {

    /**
     * Writes false so the next showPushNotify goes through the permission checks again.
     */
    fun resetPushTag() {
        MmkvHelper.putBool(firstIntoAppKey, false)
    }

    /**
     * 首次进app申请权限
     */
    fun showPushNotify(activity: FragmentActivity) {
        val isFirstIntoApp = MmkvHelper.getBool(firstIntoAppKey)
        if (!isFirstIntoApp) {
            //检测是否已申请权限
            val isAllGranted = PermissionChecker.isAllGranted(activity)
            if (isAllGranted) {
                // 推送注册，绑定 Tag
                PushHelperProxy.setTagAndStartPush(
                    activity,
                    UserDataSourceImpl.getUserId().orEmpty(),
                    UserDataSourceImpl.getCurOrgId().orEmpty()
                )
                //记录已经申请过权限
                MmkvHelper.putBool(firstIntoAppKey, true)
            } else { //检测是否需要申请权限
                val isNeedPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                if (isNeedPermission) {
                    // On API 23 and above the dialog is scheduled only when storage read, storage
                    // write and phone state are all granted; otherwise nothing is shown and the
                    // flag is left as it was.
                    val havePermission = activity.checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED &&
                            activity.checkSelfPermission(READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED &&
                            activity.checkSelfPermission(READ_PHONE_STATE) == PERMISSION_GRANTED

                    if (havePermission) {
                        //初始化首次进app标识位
                        MmkvHelper.putBool(firstIntoAppKey, false)
                        schedulePushNotify(activity)
                    }
                } else {
                    //不需要申请权限
                    MmkvHelper.putBool(firstIntoAppKey, false)
                    schedulePushNotify(activity)
                }
            }
        }
        // Runs on every call, whether or not the flag was already set.
        PushHelperProxy.resetBadgeNum(activity.applicationContext)
    }

    /**
     * 开启或关闭推送
     */
    private fun syncPushAccount(open: Boolean, activity: Activity) {
        // True registers with the user id and org id as tag and starts push; false deletes the tag
        // and stops push.
        if (open) {
            // 推送注册开启接口
            PushHelperProxy.setTagAndStartPush(
                activity,
                UserDataSourceImpl.getUserId().orEmpty(),
                UserDataSourceImpl.getCurOrgId().orEmpty()
            )
        } else {
            // 推送注册关闭接口
            PushHelperProxy.deleteTagAndStopPush(activity)
        }
    }

    /**
     * 延迟100ms弹出推送开关弹窗
     */
    private fun schedulePushNotify(activity: FragmentActivity?) {
        // The 100 ms delay means the activity may finish in the meantime, so its state is
        // rechecked before the dialog is shown.
        postDelayed({
            //判断开关弹窗activity状态是否可用
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                PushHelperProxy.showPushPermissionDialog(activity, object : PushHelper.PushPermissionListener {
                    override fun onAllow(dialogFragment: DialogFragment?) {
                    }

                    override fun onRefuse(dialogFragment: DialogFragment?) {
                    }

                    override fun onCancel(dialogFragment: DialogFragment?) {
                    }

                    override fun onUpdateGotoSetting(dialogFragment: DialogFragment?) {
                        // Only this callback does work: it asks for notification permission and,
                        // when it is granted, starts push through syncPushAccount.
                        activity.requestNotificationPermission { permissions, granted ->
                            if (granted) {
                                syncPushAccount(granted, activity)
                            }
                        }
                    }
                })
            }
        }, 100)
    }

}
