/*
 * Activity lifecycle callbacks that keep ActivityStack in step with creation and destruction and
 * write debug logs for most transitions; started and save-state events are ignored.
 */
package com.android.base.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class LifecycleLogger: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        var log = activity.javaClass.simpleName
        // moveToTop pushes any untracked activity, making the new one the top entry.
        ActivityStack.moveToTop(activity)
        Log.d(log, "onActivityCreated : ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(LifecycleLogger::class.java.simpleName, "onActivityResumed : ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(LifecycleLogger::class.java.simpleName, "onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(LifecycleLogger::class.java.simpleName, "onActivityStopped : ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops entries that ActivityStack's finish helpers only finished. The create and destroy
        // logs are tagged with the activity's simple name, the others with this class's name.
        ActivityStack.remove(activity)
        var log = activity.javaClass.simpleName
        Log.d(log, "onActivityDestroyed : ${activity.localClassName}")
    }

}
