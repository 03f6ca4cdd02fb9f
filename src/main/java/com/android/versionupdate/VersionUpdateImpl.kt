/*
 * Asks the server whether a newer app version exists and, when one is returned, starts the update
 * flow through DownloadManager. checkVersion sends the installed version name inside the
 * activity's lifecycle scope, tags the result with the caller's comeType and passes it to
 * showUpdateDialog. showUpdateDialog maps the VersionInfo fields onto a DownloadBuilder and
 * attaches a listener that logs download progress.
 */
package com.android.versionupdate

import android.app.Activity
import com.android.common.style.ext.getLifecycleScope
import com.android.common.utils.ApkInstaller
import com.android.common.utils.log.Logger
import com.android.common.utils.parseIntOrDefault
import com.android.net.NetManner
import com.android.versionupdate.api.VersionInfo
import com.android.versionupdate.api.VersionUpdate
import com.android.versionupdate.listener.DownloadListener
import com.android.versionupdate.manager.DownloadManager
import com.youth.router.annotation.RouterServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

@RouterServiceImpl
class VersionUpdateImpl : VersionUpdate {

    override fun checkVersion(activity: Activity, comeType: Int, onResult: (() -> Unit)?) {
        // If the activity yields no lifecycle scope, no request is made and onResult is never
        // invoked.
        activity.getLifecycleScope()?.let { lifecycleScope ->
            flow {
                val map = HashMap<String, Any>()
                map["appVersionNumber"] = ApkInstaller.getVersionName(activity) ?: ""
                with(NetManner) {
                    lifecycleScope.getFromNetBase<VersionInfo>("/app/versionInfo/versionInfo", map)
                }.await().let {
                    // Only a non-null data payload is emitted; with null data the flow completes
                    // empty, so no dialog is shown but onResult still runs.
                    it.data?.run {
                        emit(this)
                    }
                }
            }.flowOn(Dispatchers.IO)
                .onCompletion {
                    // Sitting above catch, this runs on normal or failed completion, so the caller
                    // is notified even when the request throws; catch then drops the error.
                    onResult?.invoke()
                }
                .catch {
                }
                .onEach {
                    // Carries the caller's comeType into VersionInfo, which showUpdateDialog
                    // forwards to the builder.
                    it.comeType = comeType
                    showUpdateDialog(activity, it)
                }
                .launchIn(lifecycleScope)
        }
    }

    override fun showUpdateDialog(activity: Activity, versionInfo: VersionInfo) {
        DownloadManager.DownloadBuilder(activity).let { builder ->
            builder.apkName(activity.getString(R.string.app_name) + ".apk")
            builder.smallIcon(com.android.base.R.mipmap.ic_launcher)
            builder.showBgdToast(false)
            builder.comeType(versionInfo.comeType)
            builder.apkUrl(versionInfo.appFileUrl)
            // Unparseable strings fall back to -1 here and in the two calls below.
            builder.reminderType(versionInfo.reminderType.parseIntOrDefault(-1))
            builder.reminderCycle(versionInfo.reminderCycle.parseIntOrDefault(-1))
            builder.updateType(versionInfo.appUpdateType.parseIntOrDefault(-1))
            builder.apkVersionName(versionInfo.appVersionNumber)
            builder.apkDescription(versionInfo.appVersionExplain)
            builder.jumpInstallPage(true)
            builder.showNotification(true)
            builder.showNewerToast(true)
            builder.enableLog(false)

            //设置监听
            builder.onDownloadListener(listenerAdapter)
            builder.build().download()
        }
    }

    /**
     * 监听
     */
    private val listenerAdapter = object : DownloadListener {
        override fun onProgress(total: Int, curr: Int) {
            // Gives a percentage, e.g. curr 512 of total 2048 gives 25.0, logged as 25.
            val progressRatio: Double = (curr.toDouble() / total.toDouble()) * 100
            Logger.log("curr ->>>>> ${progressRatio.toInt()} ")
        }
    }
}
