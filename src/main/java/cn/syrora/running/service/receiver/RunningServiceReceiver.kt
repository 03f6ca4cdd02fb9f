package cn.syrora.running.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.utils.ServiceUtils

/**
 * The wake-up alarm's (and screen-on) receiver: while a run is going it starts the run service
 * again, and after an alarm sets the next one, so the alarm repeats every minute of the run.
 */
class RunningServiceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!IRunMannerImpl.isRunning()) return
        ServiceUtils.startBackgroundService(context)
        if (intent.action != Intent.ACTION_SCREEN_ON) {
            ServiceUtils.scheduleAlarm(context)
        }
    }
}
