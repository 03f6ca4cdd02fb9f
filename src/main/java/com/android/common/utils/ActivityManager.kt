package com.android.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * Keeps the app's open activities in order (started at start-up with [init]), so a screen can
 * close others or the whole app.
 */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = LinkedList<Activity>()

    fun init(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The activity on top, if any. */
    val topActivity: Activity?
        get() = activities.lastOrNull()

    /** Finishes every open activity of [cls]. */
    fun finishActivity(cls: Class<out Activity>) {
        activities.filter { it.javaClass == cls }.forEach { if (!it.isFinishing) it.finish() }
    }

    /** Finishes every open activity. */
    fun finishAllActivities() {
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
    }

    /** Closes the app: every activity is finished. */
    fun exitApp() {
        finishAllActivities()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val manager by lazy { ActivityManager() }

        @JvmStatic
        fun getInstance(): ActivityManager? = manager
    }
}
