/*
 * Tracks a page view with a node that holds only the activity's simple class name under "page",
 * e.g. "MainActivity".
 */
package com.quarevo.easytrack.util

import android.app.Activity
import com.quarevo.easytrack.core.TrackModel
import com.quarevo.easytrack.core.EasyTrack

/**
 * 页面浏览打点：页面节点以 Activity 类名为 page
 */
fun trackPageView(activity: Activity) {
    EasyTrack.trackPage(TrackModel().apply { this["page"] = activity.javaClass.simpleName })
}
