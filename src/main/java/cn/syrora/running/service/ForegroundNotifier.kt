/*
 * Builds the notification once per show cycle and keeps its builder. The first
 * showForegroundNotification call puts the service in the foreground, and later calls only refresh
 * the values and re-post under the same id. cancelNotification ends the cycle, so the next show
 * builds anew and calls startForeground again.
 */
package cn.syrora.running.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import cn.syrora.running.RunConfig

/**
 * The run service's ongoing notification: the controller's notifier builds it (its RemoteViews)
 * and fills in distance, time, pace and steps; the service is put in the foreground with it.
 */
class ForegroundNotifier(context: Context) {

    companion object {
        const val CHANNEL_ID = "yz_run_channel"
        const val NOTIFICATION_ID = 10086
    }

    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    private var builder: NotificationCompat.Builder? = null
    private var foreground = false

    @SuppressLint("RestrictedApi")
    fun showForegroundNotification(service: Service, distance: String?, time: String?, pace: String?, steps: Int?) {
        // Channels exist from API 26; the channel is created only if missing, at low importance so
        // updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager?.getNotificationChannel(CHANNEL_ID) == null) {
            manager?.createNotificationChannel(NotificationChannel(CHANNEL_ID, "跑步", NotificationManager.IMPORTANCE_LOW))
        }
        val notifier = RunConfig.getManner()?.getRunNotifier()
        // The notifier's builder is used when one is configured, else a plain ongoing builder with
        // a system icon; either is reused until cancelled.
        val notificationBuilder = builder ?: (notifier?.buildNotification(service, NotificationCompat.Builder(service, CHANNEL_ID))
            ?: NotificationCompat.Builder(service, CHANNEL_ID).setSmallIcon(android.R.drawable.ic_menu_mylocation).setOngoing(true))
        builder = notificationBuilder
        notifier?.updateNotificationViews(notificationBuilder.contentView, distance, time, pace, steps)
        // Without a notifier the values go into the title and text, and a null value prints as
        // null.
        if (notifier == null) notificationBuilder.setContentTitle("$distance km  $time").setContentText("$pace  $steps")
        val notification = notificationBuilder.build()
        // startForeground runs once per cycle; after that, notify with the same id replaces the
        // shown notification.
        if (!foreground) {
            service.startForeground(NOTIFICATION_ID, notification)
            foreground = true
        } else {
            manager?.notify(NOTIFICATION_ID, notification)
        }
    }

    /** Takes the service out of the foreground and the notification away. */
    fun stopForegroundNotification(service: Service) {
        // true also removes the notification; this boolean form is deprecated from API 33.
        @Suppress("DEPRECATION")
        service.stopForeground(true)
        cancelNotification()
    }

    fun cancelNotification() {
        manager?.cancel(NOTIFICATION_ID)
        builder = null
        foreground = false
    }
}
