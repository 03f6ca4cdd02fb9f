/*
 * Reacts to the notification switch on the settings screen. Switching on hands off to the
 * activity's permission request. Switching off stops push and reports the off state back through
 * the activity.
 */
package com.youth.mine.view.activity

import com.android.common.dao.MmkvHelper
import com.android.common.utils.log.Logger
import com.android.widget.view.SwitchButton
import com.quarevo.easytrack.core.EasyTrackCore

class CheckedChangeListener(
    private val swNotify: Boolean,
    private val activity: SettingActivity,
) : SwitchButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean) {
        Logger.debug("------onCheckedChanged checked= $isChecked sw_noti= $swNotify")
        EasyTrackCore.track("Sensors", "W0014", "推送通知", "我的")
        if (isChecked)
            activity.getNotificationPermission()
        else {
            // Switching off only acts when the stored sw_notify flag is true. Otherwise the change
            // is logged and tracked but push and the result are left alone.
            if (MmkvHelper.getBool("sw_notify") && !isChecked) {
                activity.enableTxPush(isChecked)
                activity.saveNotifySwitch(status = false)
            }
        }
    }
}
