/*
 * Watches every activity through one lifecycle callback object and keeps weak references to
 * created activities in creation order. After registerCallbacks hooks that object into the
 * Application supplied by RunPotion, creating RunningDataActivity registers a broadcast receiver,
 * and destroying it unregisters the receiver and calls destroyAll. The two names in
 * serviceActivityNames make an activity save run data when it resumes, pauses or is destroyed.
 * Creating any other activity schedules a check that releases RunningServiceManager when no run is
 * in progress. The reference list is the shared state read by getTopActivity, getCurrentActivity
 * and finishActivity.
 */
package cn.syrora.running.option

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper

import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.map.location.LocationHelper
import cn.syrora.running.service.RunningServiceManager
import cn.syrora.running.service.receiver.RunningServiceReceiver
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.launchRunScope

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion

object ActivityTracker {
    /**
     * Matched against simple class names, so a class with one of these names counts whatever its
     * package.
     */
    private var serviceActivityNames = listOf("RunningDataActivity", "RunningMapActivity")
    /**
     * Newest creation is last; an entry whose activity has been collected can remain, so readers
     * must allow get() to return null.
     */
    val activityRefs: MutableList<WeakReference<Activity>> = mutableListOf()

    private val lifecycleCallbacks = object : ActivityLifecycleAdapter() {
        override fun onActivityStopped(activity: Activity) {
            val activityName: String = activity.javaClass.simpleName
            IRunMannerImpl.logMessage("$activityName $activityName.OnStopped")
            IRunMannerImpl.logMessage("$activityName YzLocationManager listenerSize=${LocationHelper.getLocationStatus()}")
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            addActivity(activity)
            val activityName: String = activity.javaClass.simpleName
            IRunMannerImpl.logMessage("$activityName " + activityName + ".OnCreated")
            if (serviceActivityNames.contains(activityName)) {
                if ("RunningDataActivity" == activityName) {
                    registerAlarmReceiver(activity.application)
                }
            } else {
                // 其他页面的时候检测
                //判断 RunningDataActivity是否 被创建
                val app = activity.application
                // For any other screen, the one-item flow waits 4000 ms on the IO dispatcher and
                // then completes. On completion the service manager is released unless a run is
                // active, so opening such a page with no run releases it about four seconds later.
                launchRunScope(Dispatchers.IO) {
                    flow {
                        delay(4000)//延时 发射 数据
                        emit(0)
                    }.onCompletion {
                        if (!IRunMannerImpl.isRunning()) {
                            RunningServiceManager.release(app)
                        }
                    }.launchIn(this).start()
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {
            val activityName: String = activity.javaClass.simpleName
            if (serviceActivityNames.contains(activityName)) {
                RunningServiceManager.getInstance()?.saveRunningData()
                RunningServiceManager.getInstance()?.saveRunningData()
            }
            IRunMannerImpl.logMessage("$activityName " + activityName + ".OnResume")
        }

        override fun onActivityPaused(activity: Activity) {
            val activityName: String = activity.javaClass.simpleName
            // Pausing a tracked screen saves with the true flag, while the resume and destroy
            // paths use the call without an argument.
            if (activityName.isNotEmpty() && serviceActivityNames.contains(activityName)) {
                RunningServiceManager.getInstance()?.saveRunningData(true)
            }
            IRunMannerImpl.logMessage("$activityName " + activityName + ".OnPaused")
            RunLogger.error("onActivityPaused mActivity=${activity.javaClass.simpleName}")
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeActivity(activity)
            val activityName: String = activity.javaClass.simpleName
            if (activityName.isNotEmpty() && serviceActivityNames.contains(activityName)) {
                RunningServiceManager.getInstance()?.saveRunningData()
            }
            // Only the data screen tears down the alarm receiver and calls destroyAll; destroying
            // RunningMapActivity does neither.
            if ("RunningDataActivity" == activityName) {
                unregisterAlarmReceiver(activity.application)
                IRunMannerImpl.getInstance()?.destroyAll()
            }
            IRunMannerImpl.logMessage("$activityName " + activityName + ".OnDestroy")
        }
    }

    /**
     * 结束页面
     */
    fun finishActivity(activity: String) {
        // Compares the fully qualified class name, unlike the simple names used elsewhere, and
        // finishes only the oldest matching activity still in memory. If nothing matches, nothing
        // happens.
        activityRefs.find {
            it.get()?.javaClass?.name == activity
        }?.let { it.get()?.finish() }
    }

    fun getTopActivity(): Activity? {
        if (activityRefs.isEmpty()) {
            return null
        }
        // Returns the referent of the newest entry, which is null if that activity has been
        // collected, even when older ones are still alive.
        return activityRefs.lastOrNull()?.get()
    }

    var receiver: BroadcastReceiver? = null
    fun registerAlarmReceiver(context: Context?) {
        try {
            if (context != null) {
                // Listens for the two wake-lock alarm actions and for screen-on. Any exception
                // during registration is printed and swallowed.
                val intentFilter = IntentFilter()
                intentFilter.addAction("ALARM_WAKE_LOCK_MAIN_SERVICE")
                intentFilter.addAction("YZRUN_ALARM_WAKE_LOCK_MAIN_SERVICE")
                intentFilter.addAction(Intent.ACTION_SCREEN_ON)
                intentFilter.priority = 1000
                receiver = RunningServiceReceiver()
                context.registerReceiver(receiver, intentFilter)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun unregisterAlarmReceiver(context: Context?) {
        try {
            receiver?.let {
                // Unregistering a receiver that is not registered throws, and the catch turns that
                // into a printed stack trace.
                context?.unregisterReceiver(it)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun addActivity(activity: Activity) {
        // Lifecycle callbacks normally arrive on the main thread; calls from any other thread are
        // ignored, so the list changes only there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activityRefs.add(WeakReference(activity))
        }
    }

    private fun removeActivity(activity: Activity) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            removeWeakRef(activityRefs, activity)
        }
    }

    private fun <T> removeWeakRef(list: MutableList<WeakReference<T>>, needle: T) {
        list.find {
            // Uses equality on the referent and removes only the first match; cleared references
            // are left in place.
            it.get() == needle
        }?.let {
            list.remove(it)
        }
    }

    fun getCurrentActivity(): Activity? {
        // Scans from newest to oldest and skips collected entries. For example, [A, B(cleared)]
        // gives A here, while getTopActivity gives null.
        return activityRefs.reversed().firstNotNullOfOrNull { it.get() }
    }


    fun registerCallbacks() {
        // Unregistering first means repeated calls leave one registration instead of duplicate
        // callbacks.
        unregisterCallbacks()
        RunPotion.getApplication()?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }


    fun unregisterCallbacks() {
        RunPotion.getApplication()?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
