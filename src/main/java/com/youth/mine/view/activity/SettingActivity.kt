/*
 * Settings screen with a notification switch, cache clearing, logout, account settings and an
 * about page. The switch is wired to CheckedChangeListener, which calls back into
 * getNotificationPermission, enableTxPush and saveNotifySwitch. A denied permission is routed
 * through guideToSystemSetting and the push permission dialog. saveNotifySwitch ends the screen
 * with a result only when the caller asked for it through the notifySetting extra. The cache size
 * label is filled in shortly after start and refreshed after each clear.
 */
package com.youth.mine.view.activity

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.android.common.dao.MmkvHelper
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.ext.postViewDelayed
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setResultAndFinish
import com.android.common.style.ext.startActivityFromContext
import com.android.common.utils.AppCacheUtil
import com.android.common.utils.SizeUtils
import com.android.common.utils.log.Logger
import com.android.common.utils.maskPhone
import com.android.push.api.PushHelper
import com.android.push.api.PushHelperProxy
import com.android.widget.view.SwitchButton
import com.quarevo.easytrack.core.EasyTrackCore
import com.youth.lib_permission.PermissionUtils
import com.youth.lib_permission.permission.requestNotificationPermission
import com.youth.mine.R
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

@RouterPath(scheme = "page/user/Setting")
class SettingActivity : BaseToolbarActivity() {

    /**
     * Built on the first showNewTipsDialog call and reused afterwards, so the title, texts and
     * actions of later calls have no effect.
     */
    private var dismissDialog: CommonDialog.Builder? = null

    internal fun saveNotifySwitch(status: Boolean) {
        // Only when the screen was opened with notifySetting set to true does this set a "notify"
        // result and finish. In every other case it does nothing.
        if (intent.getBooleanExtra("notifySetting", false))
            setResultAndFinish("notify" to status)
    }

    private fun loginOutAction() {
        Router.launch(Router.path("page/login/LoginPage"))
    }

    //清除缓存
    internal fun clearCaches() {
        // The wait dialog is hidden only in the completion callback, so it stays up until the disk
        // cache clear reports back.
        showDialog("请稍等...")
        Router.launch(Router.path("action/CleanPreviewAction"))
        AppCacheUtil.clearDiskCache(this) {
            toast("清理完成")
            hideDialog()
            // The size is measured again after clearing, so the label shows what is left rather
            // than zero.
            findViewById<TextView>(R.id.cacheSizeText)?.text =
                SizeUtils.formatSize(AppCacheUtil.getCacheSize(this), false)
        }
    }

    override fun setContentLayoutId(): Int {
        return R.layout.mine_activity_setting
    }

    private fun setupNotificationSwitch() {
        // The switch starts on only if the stored flag is true and the system also allows
        // notifications. For example, a true flag with notifications disabled in system settings
        // shows the switch off.
        val sw_noti = MmkvHelper.getBool("sw_notify")
        Logger.debug("------sw_noti = $sw_noti")
        findViewById<SwitchButton>(R.id.swNoti)?.isChecked =
            sw_noti && PermissionUtils.isNotificationEnabled(this)
        // The listener is attached after the initial isChecked assignment, so that assignment
        // cannot reach it.
        findViewById<SwitchButton>(R.id.swNoti)
            ?.setOnCheckedChangeListener(CheckedChangeListener(sw_noti, this))
    }

    private fun checkBannerPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val mChannelList = manager.notificationChannels
            if (mChannelList == null || mChannelList.isEmpty()) return
            val importance = mChannelList[0].importance
            Logger.debug("checkBannerPermission importance $importance")
            if (importance == NotificationManager.IMPORTANCE_DEFAULT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, mChannelList[0].id)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * True registers push tagged with the current user and org ids, using an empty string when
     * either is absent. False removes the tag and stops push.
     */
    internal fun enableTxPush(status: Boolean) {
        if (status)
            PushHelperProxy.setTagAndStartPush(
                this,
                UserDataSourceImpl.getUserId() ?: "",
                UserDataSourceImpl.getCurOrgId() ?: ""
            )
        else
            PushHelperProxy.deleteTagAndStopPush(this)
    }

    private fun showLoginOutDialog() {
        CommonDialog.Builder(this).setConfirmText("退出").setTitleText("确认退出登录？").setConfirmAction {
            loginOutAction()
        }.show()
    }

    fun showNewTipsDialog(
        needIcon: Boolean? = false,
        title: String? = null,
        msg: String? = null,
        cancelText: String? = null,
        okText: String? = null,
        cancelable: Boolean? = false,
        onClickListener: (() -> Unit)? = null,
        cancelOnClickListener: ((View) -> Unit)? = null,
    ) {
        // The builder is created once and holds this first call's texts and confirm action.
        if (dismissDialog == null) {
            dismissDialog = CommonDialog.Builder(this)
                .setTitleText(title)
                .setContentText(msg)
                .setCancelText(cancelText)
                .setCanceledOnTouchOutside(false)
                .setCancelable(cancelable ?: false)
                .setConfirmText(okText)
                .setConfirmAction {
                    onClickListener?.invoke()
                }
        }
        dismissDialog?.show()
    }

    override fun initView() {
        super.initView()
        setTitle("设置")
        setupNotificationSwitch()
        findViewById<TextView>(R.id.tvLoginOut)?.run {
            setDebouncedClickListener {
                showLoginOutDialog()
                EasyTrackCore.track("Sensors", "W0018", "退出登录", "我的")
            }
        }
        findViewById<TextView>(R.id.accountSettingBtn)?.run {
            setDebouncedClickListener {
                EasyTrackCore.track("Sensors", "W0015", "账号设置", "我的")
                // The phone number is masked before it is handed to the account settings page.
                val params = Router.params(
                    path = Router.path("page/mine/AccountSettingPage@Flutter"),
                    "phoneNumber" to UserDataSourceImpl.getCurPhone().maskPhone()
                )
                Router.launch(params)
            }
        }
        findViewById<TextView>(R.id.aboutBtn)?.run {
            setDebouncedClickListener {
                EasyTrackCore.track("Sensors", "W0017", "关于我们", "我的")
                startActivityFromContext(AboutUsActivity::class.java)
            }
        }
        findViewById<TextView>(R.id.cacheSizeText)?.run {
            setDebouncedClickListener {
                EasyTrackCore.track("Sensors", "W0016", "清除缓存", "我的")
                // The confirm action runs clearCaches. With cancelable true, the back key can
                // dismiss the dialog, but touching outside cannot.
                showNewTipsDialog(
                    title = "确定清除应用缓存吗",
                    msg = "清除缓存不会删除已下载资源和视频",
                    cancelText = "取消",
                    okText = "清除",
                    cancelable = true,
                    onClickListener = {
                        clearCaches()
                    },
                )
            }
        }
        initAngle()
        // The cache size is read 300 ms after the view is posted. The null check skips the update
        // when the layout has no cacheSizeText.
        findViewById<View>(R.id.cacheSizeText)?.postViewDelayed(300) {
            if (findViewById<TextView>(R.id.cacheSizeText) != null)
                findViewById<TextView>(R.id.cacheSizeText).text = SizeUtils.formatSize(
                    AppCacheUtil.getCacheSize(this), false
                )
        }

    }

    private fun initAngle() {
        // This label is optional in the layout. Tapping it opens the system notification settings
        // for the app.
        findViewById<TextView?>(R.id.tvGoSetting)?.setOnClickListener {
            PermissionUtils.openNotificationSettings(this)
        }
    }

    /**
     * The switch is set to mirror each permission result. A grant enables push. On a denial with
     * needJump, the code checks whether the system still blocks notifications. If it does, the
     * push permission dialog is shown, and refusing it resets the switch and reports false. If it
     * does not, true is reported.
     */
    internal fun getNotificationPermission(needJump: Boolean = true) {
        requestNotificationPermission { _, isGrant ->
            findViewById<SwitchButton>(R.id.swNoti).isChecked = isGrant
            if (isGrant) {
                enableTxPush(isGrant)
            } else {
                if (!isGrant && needJump) {
                    if (!PermissionUtils.isNotificationEnabled(this))
                        guideToSystemSetting {
                            saveNotifySwitch(status = false)
                            findViewById<SwitchButton>(R.id.swNoti).isChecked = false
                        }
                    else saveNotifySwitch(status = true)
                }
            }
        }
    }

    /**
     * onShow requests the permission again with needJump false, so a second denial cannot reopen
     * this dialog, and then reports true. onRefuse runs the caller's reset. onAllow and onCancel
     * do nothing.
     */
    private fun guideToSystemSetting(refuseAction: () -> Unit) {
        PushHelperProxy.showPushPermissionDialog(this, object : PushHelper.PushPermissionListener {
            override fun onShow(dialog: DialogFragment?) {
                getNotificationPermission(needJump = false)
                saveNotifySwitch(status = true)
            }

            override fun onAllow(dialog: DialogFragment?) {

            }

            override fun onRefuse(dialog: DialogFragment?) {
                refuseAction()
            }

            override fun onCancel(dialog: DialogFragment?) {

            }
        })
    }
}
