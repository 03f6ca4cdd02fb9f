/*
 * Defines startup hooks an Application calls, each defaulting to a no-op; getNextTask returns
 * null.
 */
package com.youth.android.launcher

import android.app.Application

interface LauncherTask {
    fun attachBaseContext2(app: Application?) {

    }

    fun clearImageCache() {

    }

    fun beforeSuperOnCreate() {

    }

    fun afterSuperOnCreate() {

    }

    fun getNextTask(): LauncherTask? {
        return null
    }
}
