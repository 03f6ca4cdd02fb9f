/*
 * Shows the app update prompt and drives the download and install flow around the shared
 * DownloadManager instance. initView first binds that instance and registers downloadListener,
 * then styles the dialog from its fields. A click on the update button starts DownloadService, and
 * the listener reports progress and completion back into the views. Completion changes the
 * button's tag, so the next click installs the APK. onDestroy unregisters the listener and asks
 * DialogManager to close the UPDATE dialog.
 */
package com.android.versionupdate.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.android.base.BaseDialogFragment
import com.android.base.action.HandlerAction
import com.android.common.utils.ActivityManager
import com.android.common.utils.ApkInstaller
import com.android.common.utils.ScreenUtils
import com.android.common.utils.log.Logger
import com.android.dialog.api.DialogManager
import com.android.dialog.api.DialogType
import com.android.versionupdate.R
import com.android.versionupdate.config.UpdateConfig
import com.android.versionupdate.listener.DownloadListener
import com.android.versionupdate.manager.DownloadManager
import com.android.versionupdate.service.DownloadService
import com.youth.routercore.Router
import kotlinx.android.synthetic.main.update_dialog.*
import java.io.File

class UpdateDialogFragment : BaseDialogFragment(), View.OnClickListener, HandlerAction {

    companion object {
        const val TAG = "UpdateDialogActivity"
    }

    /**
     * The button's tag starts at 0 and becomes this value only in done(), which switches the next
     * click from downloading to installing.
     */
    private val requestCode = 0x45

    private lateinit var downloadManager: DownloadManager
    private lateinit var apkFile: File

    override fun getLayoutRes(): Int {
        return R.layout.update_dialog
    }

    override fun initView(itemView: View) {
        // Must run before anything else here, because every later use of the lateinit
        // downloadManager relies on it being assigned in this call.
        initDownloadManager()

        tv_update_update.tag = 0
        tv_update_update.setOnClickListener(this)
        ib_close.setOnClickListener(this)

        //强更时弹窗不可取消
        isCancelable = downloadManager.forcedUpgrade != 1

        //描述支持滚动
        tv_description.movementMethod = ScrollingMovementMethod()

        //更新提示背景
        if (downloadManager.dialogImage != -1) {
            iv_bg.setBackgroundResource(downloadManager.dialogImage)
        }

        //更新按钮文字颜色
        if (downloadManager.dialogButtonTextColor != -1) {
            tv_update_update.setTextColor(downloadManager.dialogButtonTextColor)
        }

        //更新按钮颜色
        if (downloadManager.dialogButtonColor != -1) {
            val normal = GradientDrawable()
            normal.setColor(downloadManager.dialogButtonColor)
            normal.cornerRadius = ScreenUtils.dpToPx(context, 3F).toFloat()

            val stateListDrawable = StateListDrawable()
            // The pressed state gets the same drawable as the default, so the button does not
            // change when pressed. The empty state set matches any state, so it goes last, because
            // the first matching state wins.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), normal)
            stateListDrawable.addState(intArrayOf(), normal)

            tv_update_update.background = stateListDrawable
        }

        //更新描述
        if (downloadManager.apkVersionName.isNotEmpty()) {
            tv_update_name.text = downloadManager.apkVersionName
        }
        tv_description.text = downloadManager.apkDescription

    }

    private fun initDownloadManager() {
        val instance = DownloadManager.getInstance()
        if (instance == null) {
            Logger.e(
                TAG, "An exception occurred by DownloadManager=null,please check your code!"
            )
            return
        }
        downloadManager = instance
        // Added to a shared list; onDestroy removes the same instance.
        downloadManager.onDownloadListeners.add(downloadListener)
    }


    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_close -> {
                // On a forced upgrade, closing cancels the download and exits the app after a 200
                // ms delay posted through HandlerAction.
                if (downloadManager.forcedUpgrade == 1) {
                    //强制升级时，用户点击了取消升级，取消下载，直接退出App
                    postDelayed({
                        downloadManager.cancel()
                        ActivityManager.getInstance()?.exitApp()
                    }, 200)
                } else {
                    dismiss()
                }
            }

            R.id.tv_update_update -> {
                // True only after done() has set the tag, so the install uses the apkFile stored
                // there.
                if (tv_update_update.tag == requestCode) {
                    ApkInstaller.installApk(
                            context!!, UpdateConfig.authorities!!, apkFile
                    )
                    return
                }

                // On a forced upgrade the dialog stays open with the button disabled until done()
                // enables it again. Otherwise the dialog closes and the download continues in the
                // service.
                if (downloadManager.forcedUpgrade == 1) {
                    tv_update_update.isEnabled = false
                    tv_update_update.text =
                            resources.getString(R.string.background_downloading)
                } else {
                    dismiss()
                }

                downloadManager.onButtonClickListener?.onButtonClick(0)

                //启动后台下载
                activity?.startService(Intent(context, DownloadService::class.java))

            }
        }
    }

    private val downloadListener: DownloadListener = object : DownloadListener {

        override fun downloading(maxSize: Int, downSize: Int) {
            if (maxSize != -1 && downSize > 0) {
                (np_bar as NumberProgressBar).progress = (downSize / maxSize.toDouble() * 100).toInt()
            }
        }

        override fun done(apk: File) {
            apkFile = apk

            // Sends the next click to the install branch in onClick.
            tv_update_update.tag = requestCode
            tv_update_update.isEnabled = true
            tv_update_update.text = resources.getString(R.string.click_hint)
        }

        override fun start() {
            //强更时显示进度条
            np_bar.visibility = if (downloadManager.forcedUpgrade == 1) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        //移除监听回调
        downloadManager.onDownloadListeners.remove(downloadListener)

        //关闭弹窗
        val manager = Router.router_Service_LAMBDA("", DialogManager::class.java) as? DialogManager
        manager?.closeDialog(DialogType.UPDATE)
    }

    override fun getBackgroundRes(): Int {
        return com.android.common.ui.R.drawable.bg_transparent
    }

    /**
     * Outside touches never close the dialog, even when isCancelable is true.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

}
