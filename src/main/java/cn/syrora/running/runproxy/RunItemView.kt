/*
 * Default run panel: visibility and action setters ignore their input, and permission requests
 * open RunPermissionActivity.
 */
package cn.syrora.running.runproxy

import android.content.Context
import android.view.View
import cn.syrora.running.utils.RunSessionState
import cn.syrora.running.view.ui.RunPermissionActivity

interface RunItemView {
    /**
     * The setter below stores nothing, so this stays VISIBLE unless both are overridden.
     */
    fun getRunStartVisibility() = View.VISIBLE
    fun setRunStartVisibility(visibility: Int){
    }
    fun startRunPermissionActivity(context: Context){
        RunSessionState.launchActivity(context,RunPermissionActivity::class.java)
    }
    fun setItemAction(action: (View, String)-> Unit){
    }

    /** The GPS level (0..3) for the panel's signal bars. */
    fun setGpsSignalLevel(level: Int) {
    }
}
