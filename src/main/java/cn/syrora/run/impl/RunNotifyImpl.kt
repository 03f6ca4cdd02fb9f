/*
 * Customises the run notification. buildNotification fills in icons, ongoing state and a custom
 * layout, and updateNotificationViews later writes the live figures into RemoteViews.
 */
package cn.syrora.run.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import cn.syrora.run.R
import cn.syrora.running.runproxy.RunNotifier

/*
* 通知处理
*/
class RunNotifyImpl:RunNotifier {
    @SuppressLint("RestrictedApi")
    override fun updateNotificationViews(
        mRemoteViews: RemoteViews?,
        meter: String?,
        totalTime: String?,
        speed: String?,
        step: Int?
    ) {
        super.updateNotificationViews(mRemoteViews, meter, totalTime, speed, step)

        // With a null RemoteViews only the inherited update runs. Otherwise totalTime goes to
        // textView1, meter to textView2 and speed to textView3.
        if (mRemoteViews != null) {
            // 通过RemoteViews修改自定的视图中的数据
            mRemoteViews.setTextViewText(R.id.textView1, totalTime)
            mRemoteViews.setTextViewText(R.id.textView2, meter)
            mRemoteViews.setTextViewText(R.id.textView3, speed)
        }
    }

    override fun buildNotification(
        context: Context,
        mBuilder: NotificationCompat.Builder
    ): NotificationCompat.Builder {

        // Ongoing plus no auto-cancel keeps the notification in place when it is swiped or tapped.
        return mBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                com.android.base.R.mipmap.ic_launcher
            )
        ).setSmallIcon(com.android.base.R.mipmap.ic_launcher).setOngoing(true).setAutoCancel(false).setContent(

            RemoteViews(context.packageName, R.layout.layout_notify_info)
        )
    }
}
