/*
 * Notification hooks; view updates are optional, but each implementation must build the
 * notification.
 */
package cn.syrora.running.runproxy

import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

interface RunNotifier {

    /**
     * 更新通知栏的数据
     *
     * @param mRemoteViews
     */
    fun updateNotificationViews(mRemoteViews: RemoteViews?, meter: String? ,totalTime: String?, speed: String?,  step: Int? ) {}

    /**
     * Receives the builder to configure and returns the builder to use.
     */
    fun buildNotification(context: Context, mBuilder: NotificationCompat.Builder): NotificationCompat.Builder

}
