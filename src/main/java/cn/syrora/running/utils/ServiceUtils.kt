/*
 * Starts and stops RunBackgroundService and backs it with a JobScheduler job under one fixed id,
 * plus a one-shot exact wake-up broadcast alarm set a minute ahead. startBackgroundService picks a
 * foreground or a plain start from the SDK level and a marker file in filesDir.
 * stopBackgroundService stops the service and cancels the job, but the alarm stays until
 * cancelAlarm rebuilds the same PendingIntent and cancels it. GPS and screen-state checks sit
 * alongside.
 */
package cn.syrora.running.utils

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock

import cn.syrora.running.service.RunBackgroundService
import cn.syrora.running.service.RunningDaemonJobSchedulerService

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.io.File

import kotlin.jvm.JvmStatic

object ServiceUtils {

    /**
     * Both builders in scheduleJob use this id, and so does cancelJob, so one cancel removes
     * whichever job is pending under it.
     */
    private const val SYSTEM_JOB_ID = 100

    fun stopBackgroundService(context: Context?) {
        if (context == null) {
            return
        }
        context.stopService(Intent(context, RunBackgroundService::class.java))
        // Only the job is cancelled here; a pending wake-up alarm remains unless cancelAlarm is
        // also called.
        cancelJob(context)
        RunLogger.errorTagged("ServiceUtils", "停止服务")
    }

    @JvmStatic
    fun startBackgroundService(context: Context?) {
        if (context == null) {
            RunLogger.error("启动服务失败，context 为空！！")
            return
        }

        val intent = Intent(context, RunBackgroundService::class.java)
        try {
            // This is true only on Android 8.0 or later when the marker file is absent, so the SDK
            // check in the else-if always holds when it is reached.
            var useForeground = shouldUseForegroundService(context)
            if (!useForeground) {
                context.startService(intent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            }
            RunLogger.error("BackgroundService 启动服务 b=$useForeground  startService startForegroundService")
        } catch (e: Exception) {
            // If the chosen start throws, a plain startService is tried once. An exception from
            // this retry is not caught and reaches the caller.
            context.startService(intent)
            RunLogger.errorTagged("BackgroundService", "onServiceDisconnected Exception:${e.message}")
        }
    }


    @SuppressLint("WrongConstant")
    fun scheduleJob(context: Context) {
        try {
            // 使用JobService作为保活措施
            val sdkVersion = Build.VERSION.SDK_INT
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler
            // This builder's zero override deadline lets the job run as soon as the scheduler
            // allows.
            var builder = JobInfo.Builder(
                SYSTEM_JOB_ID, ComponentName(context.packageName, RunningDaemonJobSchedulerService::class.java.name)
            )
            builder.setOverrideDeadline(0) //设置Job最晚启动时间
            jobScheduler?.schedule(builder.build())

            // 60 * 60 * 100 = 360,000 ms, i.e. six minutes. From Android 7.0 the next call
            // replaces it.
            // a periodic job can't keep the deadline set above: the periodic one gets its own builder
            builder = JobInfo.Builder(SYSTEM_JOB_ID, ComponentName(context.packageName, RunningDaemonJobSchedulerService::class.java.name))
            builder.setPeriodic(60 * 60 * 100)
            if (sdkVersion >= Build.VERSION_CODES.N) {
                //7.0开始 设置的时间变为系统的最小间隔时间
                builder.setPeriodic(JobInfo.getMinPeriodMillis(), JobInfo.getMinFlexMillis())
            }
            builder.setPersisted(true) //设置设备重启后,是否重新执行任务
            // setPersisted requires the RECEIVE_BOOT_COMPLETED permission; without it the platform
            // throws, and the catch below swallows the exception.
            jobScheduler?.schedule(builder.build())

            // The alarm is set only when both schedule calls returned without throwing.
            scheduleAlarm(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("WrongConstant")
    fun cancelJob(context: Context) {
        try {
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancel(SYSTEM_JOB_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置一分钟后触发的唤醒闹钟
     */
    @SuppressLint("WrongConstant")
    fun scheduleAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // cancelAlarm builds this same action with request code 0 and the same flags, so its
        // getBroadcast yields a PendingIntent that matches this one.
        val intent = Intent("YZRUN_ALARM_WAKE_LOCK_MAIN_SERVICE")
        // From Android 12 getBroadcast requires an explicit mutability flag, so FLAG_IMMUTABLE is
        // used there instead of FLAG_UPDATE_CURRENT.
        val flags = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, flags)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, flags
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, flags)
        // Elapsed realtime counts from boot, including deep sleep, and matches
        // ELAPSED_REALTIME_WAKEUP; the alarm fires at now plus 60,000 ms, for example 5,000,000
        // gives 5,060,000.
        val elapsedRealtime = SystemClock.elapsedRealtime()

        RunLogger.error("elapsedRealtime=$elapsedRealtime")

        alarmManager?.apply {
            // The two conditions are complements, so exactly one branch runs. Each call sets a
            // single one-shot alarm, and another call is needed to set the next one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealtime + 60 * 1000, pendingIntent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 进入空闲状态也生效
                setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealtime + 60 * 1000, pendingIntent)
                RunLogger.error("setExactAndAllowWhileIdle")
            }
        }
    }

    /**
     * 取消唤醒闹钟
     */
    @SuppressLint("WrongConstant")
    fun cancelAlarm(context: Context?) {
        if (context == null) {
            return
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        alarmManager?.apply {
            // PendingIntent.getBroadcast（）:发送广播的意图
            val intent = Intent("YZRUN_ALARM_WAKE_LOCK_MAIN_SERVICE")
            val flags = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, flags)
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0, intent, flags
            )
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, flags)
            // AlarmManager matches by PendingIntent equality, so this intent, request code and
            // flags must stay identical to those in scheduleAlarm.
            cancel(pendingIntent)
        }
    }

    fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // A missing location service counts as GPS off.
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    fun isScreenOn(context: Context, pm: PowerManager?): Boolean {
        return try {
            // isScreenOn is reached by reflection. Any failure, such as a missing method or an
            // absent service, returns false, and so does a non-Boolean result.
            val method = PowerManager::class.java.getMethod("isScreenOn")
            var powerManager = pm
            if (powerManager == null) {
                // A supplied PowerManager is used as is; only a null one is fetched from context.
                powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            }
            method.invoke(powerManager) as? Boolean ?: false
        } catch (e: Exception) {
            false
        }
    }

    fun shouldUseForegroundService(context: Context): Boolean {
        // 存在标记文件时不使用前台服务
        val notSupportForegroundServiceFile = File(context.filesDir, "NotSupportStartForegroundService2")
        return if (notSupportForegroundServiceFile.exists()) {
            RunLogger.errorTagged("BackgroundService", "不支持StartForegroundService")
            false
        } else {
            // Without the marker, a foreground start is chosen exactly on API 26 or later, where
            // startForegroundService exists.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        }
    }


}
