package com.android.push.api

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.youth.router.annotation.RouterService

/**
 * Resolved at runtime through Router by this interface type, as PushHelperProxy does. Callers
 * should go through PushHelperProxy, so that an unresolved service becomes a no-op instead of a
 * crash.
 */
@RouterService
interface PushHelper {

    /**
     * 显示推送权限对话框
     * @param activity 调用该方法的 Activity
     * @param listener 权限状态变化的回调监听器
     */
    fun showPushPermissionDialog(activity: FragmentActivity, listener: PushPermissionListener)
    /**
     * 是否开启通知
     */
    fun isOpenPush(): Boolean

    /**
     * 设置标签和启动推送
     */
    fun setTagAndStartPush(context: Context, userId: String, curOrgId: String)

    /**
     * 删除标签和停止推送
     */
    fun deleteTagAndStopPush(context: Context)

    /**
     * 更新标签
     */
    fun updateTag(context: Context, userId: String, curOrgId: String)

    /**
     * 重置角标数量为0
     */
    fun resetBadgeNum(context: Context)

    /**
     * 设置角标数量
     * @param context 上下文
     * @param num 要设置的角标数量
     */
    fun setBadgeNum(context: Context, num: Int)

    /**
     * 推送权限状态变化的回调监听器
     */
    interface PushPermissionListener {
        /**
         * 当对话框显示时触发
         * @param dialog 当前显示的对话框
         */
        fun onShow(dialog: DialogFragment?) {}

        /**
         * 当用户点击开启（去设置）时触发；未重写时同 [onShow]
         * @param dialog 当前显示的对话框
         */
        fun onUpdateGotoSetting(dialog: DialogFragment?) = onShow(dialog)

        /**
         * 当用户拒绝开启时触发
         * @param dialog 当前显示的对话框
         */
        fun onRefuse(dialog: DialogFragment?)

        /**
         * 当用户允许开启时触发
         * @param dialog 当前显示的对话框
         */
        fun onAllow(dialog: DialogFragment?)

        /**
         * 当对话框被取消时触发
         * @param dialog 当前显示的对话框
         */
        fun onCancel(dialog: DialogFragment?)
    }

}
