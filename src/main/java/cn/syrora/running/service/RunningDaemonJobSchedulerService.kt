package cn.syrora.running.service

import android.app.job.JobParameters
import android.app.job.JobService
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.utils.ServiceUtils

/**
 * The keep-alive job: while a run is going it starts the run service again (a no-op when it is
 * up) and sets the next one-minute wake-up alarm.
 */
class RunningDaemonJobSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        if (IRunMannerImpl.isRunning()) {
            ServiceUtils.startBackgroundService(this)
            ServiceUtils.scheduleAlarm(this)
        }
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
