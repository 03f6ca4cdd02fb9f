/*
 * Carries the settings of one APK update: they are set on a DownloadBuilder, and build() copies
 * them into read-only fields. download() records this manager as the shared instance and sets the
 * file-provider authority in UpdateConfig. It then shows UpdateDialogFragment only when isNewer
 * finds the offered version above the installed one, going through the DialogManager queue when
 * the router returns one. DownloadService reads the same instance through getInstance and sets
 * downloading while it runs. cancel() stops that download through the service's companion.
 */
package com.android.versionupdate.manager

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.common.utils.ApkInstaller
import com.android.dialog.api.DialogManager
import com.android.dialog.api.DialogType
import com.android.versionupdate.R
import com.android.versionupdate.config.UpdateConfig
import com.android.versionupdate.listener.DownloadListener
import com.android.versionupdate.listener.OnButtonClickListener
import com.android.versionupdate.service.DownloadService
import com.android.versionupdate.view.UpdateDialogFragment
import com.youth.routercore.Router

/**
 * One APK update, made by [DownloadBuilder]: [download] shows UpdateDialogFragment when the
 * offered version is newer than the installed one; the dialog then starts [DownloadService],
 * which reads this manager through [getInstance].
 */
class DownloadManager private constructor(builder: DownloadBuilder) {

    val activity: Activity = builder.activity
    val apkName: String = builder.apkName
    val apkUrl: String = builder.apkUrl
    val smallIcon: Int = builder.smallIcon
    val showBgdToast: Boolean = builder.showBgdToast
    val comeType: Int = builder.comeType
    val reminderType: Int = builder.reminderType
    val reminderCycle: Int = builder.reminderCycle

    /** The server's appUpdateType: 1 is a forced upgrade. */
    val forcedUpgrade: Int = builder.updateType
    val apkVersionName: String = builder.apkVersionName
    val apkDescription: String = builder.apkDescription
    val jumpInstallPage: Boolean = builder.jumpInstallPage
    val showNotification: Boolean = builder.showNotification
    val showNewerToast: Boolean = builder.showNewerToast
    val enableLog: Boolean = builder.enableLog
    /**
     * This is the builder's own list, not a copy, so listeners added to the builder after build()
     * still show up here.
     */
    val onDownloadListeners: MutableList<DownloadListener> = builder.onDownloadListeners

    var onButtonClickListener: OnButtonClickListener? = null

    /** Dialog look; -1 keeps the layout's own. */
    var dialogImage: Int = -1
    var dialogButtonTextColor: Int = -1
    var dialogButtonColor: Int = -1

    /** Set by DownloadService while the APK is downloading. */
    var downloading: Boolean = false

    /** Shows the update dialog (through the dialog queue) when [apkVersionName] is newer. */
    fun download() {
        // Set before the version check, so getInstance returns this manager even when no dialog is
        // shown.
        instance = this
        // For example, the package com.example gives com.example.appUpdateFileProvider, which
        // DownloadService later passes to ApkInstaller.
        UpdateConfig.authorities = activity.packageName + AUTHORITY_SUFFIX
        // Equal or older versions stop here. A null installed name reads as [0], so it loses to
        // any offered version that has a nonzero part.
        if (!isNewer(apkVersionName, ApkInstaller.getVersionName(activity))) {
            if (showNewerToast) {
                Toast.makeText(activity, R.string.latest_version, Toast.LENGTH_SHORT).show()
            }
            return
        }
        // An Activity that is not a FragmentActivity passes null to showInActivity.
        val show = { UpdateDialogFragment().showInActivity(activity as? FragmentActivity) }
        // With no DialogManager from the router, the dialog shows at once; otherwise it shows only
        // if the queue's callback answers true for DialogType.UPDATE.
        val manager = Router.router_Service_LAMBDA("", DialogManager::class.java) as? DialogManager
        if (manager == null) {
            show()
        } else {
            manager.checkCanShowDialog(DialogType.UPDATE) { if (it) show() }
        }
    }

    /** Stops a running download. */
    fun cancel() {
        DownloadService.cancel()
    }

    /**
     * Defaults: a smallIcon of -1 makes DownloadService fall back to the platform's download icon.
     */
    class DownloadBuilder(val activity: Activity) {
        var apkName: String = ""
        var apkUrl: String = ""
        var smallIcon: Int = -1
        var showBgdToast: Boolean = true
        var comeType: Int = 0
        var reminderType: Int = -1
        var reminderCycle: Int = -1
        var updateType: Int = 0
        var apkVersionName: String = ""
        var apkDescription: String = ""
        var jumpInstallPage: Boolean = true
        var showNotification: Boolean = true
        var showNewerToast: Boolean = false
        var enableLog: Boolean = true
        val onDownloadListeners: MutableList<DownloadListener> = mutableListOf()

        fun apkName(apkName: String) = apply { this.apkName = apkName }
        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }
        fun smallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }
        fun showBgdToast(showBgdToast: Boolean) = apply { this.showBgdToast = showBgdToast }
        fun comeType(comeType: Int) = apply { this.comeType = comeType }
        fun reminderType(reminderType: Int) = apply { this.reminderType = reminderType }
        fun reminderCycle(reminderCycle: Int) = apply { this.reminderCycle = reminderCycle }
        fun updateType(updateType: Int) = apply { this.updateType = updateType }
        fun apkVersionName(apkVersionName: String) = apply { this.apkVersionName = apkVersionName }
        fun apkDescription(apkDescription: String) = apply { this.apkDescription = apkDescription }
        fun jumpInstallPage(jumpInstallPage: Boolean) = apply { this.jumpInstallPage = jumpInstallPage }
        fun showNotification(showNotification: Boolean) = apply { this.showNotification = showNotification }
        fun showNewerToast(showNewerToast: Boolean) = apply { this.showNewerToast = showNewerToast }
        fun enableLog(enableLog: Boolean) = apply { this.enableLog = enableLog }
        fun onDownloadListener(listener: DownloadListener) = apply { onDownloadListeners.add(listener) }

        fun build(): DownloadManager = DownloadManager(this)
    }

    companion object {
        const val AUTHORITY_SUFFIX = ".appUpdateFileProvider"

        /**
         * Only download() assigns this.
         */
        private var instance: DownloadManager? = null

        /** The manager of the last [download], or null before any. */
        @JvmStatic
        fun getInstance(): DownloadManager? = instance

        /** Whether dotted version [offered] is above [installed] ("3.10.0" > "3.9.1"). */
        fun isNewer(offered: String, installed: String?): Boolean {
            // Parts that are not numbers count as 0; for example, "2.x" reads as [2, 0].
            val a = offered.split('.').map { it.trim().toIntOrNull() ?: 0 }
            val b = installed.orEmpty().split('.').map { it.trim().toIntOrNull() ?: 0 }
            // Compares up to the longer list's length, padding the shorter one with 0. For
            // example, "3.10.0" against "3.9.1" gives [3,10,0] and [3,9,1]; index 1 has d = 1, so
            // the result is true. "1.0" against "1.0.0" never differs, so it ends false.
            for (i in 0 until maxOf(a.size, b.size)) {
                val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
                if (d != 0) return d > 0
            }
            return false
        }
    }
}
