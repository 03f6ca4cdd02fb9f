/*
 * Runs the APK download for the manager that getInstance returns, as a started service that cannot
 * be bound. onStartCommand stops at once when there is no manager or no URL, and it ignores a
 * start while downloading is set. Otherwise download launches a coroutine on the main thread that
 * fetches the file through NetManner into the external cache, or the internal cache when there is
 * none. Each progress value goes to the manager's listeners and to the notification. At the end it
 * reports done, cancel or error, clears downloading and stops itself. The companion's cancel
 * aborts the request through the shared request id.
 */
package com.android.versionupdate.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.android.common.utils.ApkInstaller
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.versionupdate.R
import com.android.versionupdate.config.UpdateConfig
import com.android.versionupdate.manager.DownloadManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Downloads the APK of [DownloadManager.getInstance] into the app's cache, telling its listeners
 * (and the notification) the progress, and hands the file to the installer when done.
 */
class DownloadService : Service() {

    /**
     * Uses the Main dispatcher, so listeners and notifications run on the main thread; onDestroy
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = DownloadManager.getInstance()
        if (manager == null || manager.apkUrl.isEmpty()) {
            stopSelf()
        } else if (!manager.downloading) {
            download(manager)
        }
        // START_NOT_STICKY means the system does not restart the service after killing it, so an
        // interrupted download is not retried.
        return START_NOT_STICKY
    }

    private fun download(manager: DownloadManager) {
        // Set before the coroutine launches, so a start command that arrives in the meantime is
        // ignored.
        manager.downloading = true
        manager.onDownloadListeners.forEach { it.start() }
        if (manager.showBgdToast) {
            Toast.makeText(this, R.string.background_downloading, Toast.LENGTH_SHORT).show()
        }
        notify(manager, getString(R.string.start_download), 0)
        // externalCacheDir is null when external storage is not available.
        val dir = externalCacheDir ?: cacheDir
        scope.launch {
            try {
                val apk = with(NetManner) {
                    // CANCEL_ID names the request, so that DownloadService.cancel can abort it.
                    // Progress is relaunched in the main scope and reported against a fixed total
                    // of 100.
                    getFileWithDir(manager.apkUrl, manager.apkName, dir, CANCEL_ID) { progress ->
                        scope.launch {
                            manager.onDownloadListeners.forEach {
                                it.downloading(100, progress)
                                it.onProgress(100, progress)
                            }
                            notify(manager, getString(R.string.start_downloading), progress)
                        }
                    }
                }.await()
                // Reached only when await returns a file; a throw from await skips straight to the
                // catch blocks.
                manager.onDownloadListeners.forEach { it.done(apk) }
                notify(manager, getString(R.string.download_completed), 100)
                if (manager.jumpInstallPage) {
                    // The !! relies on DownloadManager.download, which sets the authority before
                    // any dialog can start this service.
                    ApkInstaller.installApk(this@DownloadService, UpdateConfig.authorities!!, apk)
                }
            } catch (e: CancellationException) {
                // When a CancellationException is caught, listeners hear cancel and the
                // notification is removed instead of being marked as an error.
                manager.onDownloadListeners.forEach { it.cancel() }
                cancelNotification(manager)
            } catch (e: Throwable) {
                Logger.e("DownloadService", "download failed: $e")
                manager.onDownloadListeners.forEach { it.error(e) }
                // A progress of -1 leaves the error notification without a bar.
                notify(manager, getString(R.string.download_error), -1)
            } finally {
                // Runs on every outcome, so a later start command can download again.
                manager.downloading = false
                stopSelf()
            }
        }
    }

    /** Shows the download in the notification bar; [progress] -1 shows no bar. */
    private fun notify(manager: DownloadManager, text: String, progress: Int) {
        // With showNotification off, neither notify nor cancelNotification touches the
        // notification bar.
        if (!manager.showNotification) return
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; creating a channel id that already
        // exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Every call uses the same NOTIFY_ID, so each update replaces one notification;
        // only-alert-once keeps the later updates silent.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .setOnlyAlertOnce(true)
        builder.setSmallIcon(if (manager.smallIcon != -1) manager.smallIcon else android.R.drawable.stat_sys_download)
        if (progress >= 0) builder.setProgress(100, progress, false)
        nm.notify(NOTIFY_ID, builder.build())
    }

    private fun cancelNotification(manager: DownloadManager) {
        if (!manager.showNotification) return
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFY_ID)
    }

    override fun onDestroy() {
        // Cancelling the scope also cancels a running download coroutine, whose finally block then
        // clears downloading.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CANCEL_ID = "app_update_download"
        private const val CHANNEL_ID = "app_update"
        private const val NOTIFY_ID = 1011

        /** Cancels the running download, if any. */
        fun cancel() {
            NetManner.cancelRequest(CANCEL_ID)
        }
    }
}
