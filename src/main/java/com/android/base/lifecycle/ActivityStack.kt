/*
 * Keeps a process-wide stack of live activities, oldest at the bottom and newest on top, with
 * lookups and finish helpers over it. Activities enter through moveToTop and leave through remove
 * or the remove-and-finish helpers. The plain finish helpers only call finish() and leave the
 * entry in place. restartApp and finishAllExcept act on the whole stack.
 */
package com.android.base.lifecycle

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import java.util.Stack

object ActivityStack {
    private val activities = Stack<Activity>()

    // Utility methods
    fun getActivityCount(): Int = activities.size

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun finishTop() {
        getTopActivity()?.finish()
    }

    fun findByName(activity: String): Activity? {
        // Matches the fully qualified class name and returns the bottom-most match, since Stack
        // iterates from oldest to newest.
        return activities.firstOrNull { it.javaClass.name == activity }
    }

    fun finishByName(activity: String) {
        findByName(activity)?.finish()
    }

    fun removeAndFinish(activity: Activity) {
        activities.remove(activity)
        activity.finish()
    }

    fun finishByClass(clazz: Class<*>) {
        activities.filter { it.javaClass == clazz }.forEach { it.finish() }
    }

    fun removeAndFinishByName(name: String) {
        val activity = findByName(name)
        activity?.let {
            activities.remove(it)
            it.finish()
        }
    }

    fun getTopActivity(): Activity? {
        return activities.lastOrNull()
    }

    /**
     * Example: with [A, B, C], moveToTop(A) gives [B, C, A], moveToTop(C) changes nothing, and an
     * absent D is pushed to give [A, B, C, D].
     */
    fun moveToTop(activity: Activity) {
        if (activities.contains(activity)) {
            if (activities.lastOrNull() != activity) {
                activities.remove(activity)
                activities.add(activity)
            }
        } else {
            activities.add(activity)
        }
    }

    fun restartApp() {
        try {
            // Does nothing without a top activity. If there is no launch intent, it still kills
            // this process. Any exception is printed and swallowed.
            val activity = getTopActivity() ?: return
            val intent = activity.packageManager?.getLaunchIntentForPackage(activity.packageName)
            intent?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(it)

                (activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                    ?.runningAppProcesses?.forEach { process ->
                        if (process.pid != android.os.Process.myPid()) {
                            android.os.Process.killProcess(process.pid)
                        }
                    }
            }

            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getActivities(): Stack<Activity> = activities

    @JvmStatic
    fun finishAllExcept(withoutActivityNames: List<String>? = null) {
        try {
            // Step 1: Filter activities to finish
            val activitiesToFinish = when {
                // A null or empty list selects the live stack itself, so the clear() below empties
                // it. A non-empty list selects a copy, so finished activities stay in the stack
                // until remove() drops them.
                !withoutActivityNames.isNullOrEmpty() -> {
                    activities.filter { activity ->
                        val activityName = activity.javaClass.name
                        !withoutActivityNames.contains(activityName)
                    }.toMutableList()
                }
                else -> activities
            }

            // Step 2: Finish filtered activities
            activitiesToFinish.forEach { activity ->
                activity.javaClass.let {
                    activity.finish()
                }
            }

            // Step 3: Clear the list
            activitiesToFinish.clear()
        } catch (ignore: Exception) {
            // Ignored
        }
    }
}
