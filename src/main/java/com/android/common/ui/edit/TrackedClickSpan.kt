/*
 * A clickable span whose click reports the view to the Sensors Data auto-track helper. Subclasses
 * overriding onClick must call super to keep that report.
 */
package com.android.common.ui.edit

import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class TrackedClickSpan : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // 调用神策SDK的触发点击事件的方法
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
