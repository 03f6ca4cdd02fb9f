/*
 * An overlay that inflates layout_run_view into itself and holds a run button and a delete button.
 * setClickAction must be called to wire them. Delete only hides the overlay, while run invokes the
 * given action and then hides it. Both buttons report the click through the Sensors Data tracking
 * helper.
 */
package cn.syrora.running.view.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.syrora.running.R
import cn.syrora.running.utils.CommonUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * @Title: RunViewLayout
 * @Description: 开始运动、删除按钮等
 */
class RunViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var runButton: View
    private var deleteButton: View

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_run_view, this, true)
        // Clicks on the overlay's root are only tracked; setting a listener also makes the root
        // clickable, so taps there do not reach views behind it.
        setOnClickListener { trackClick(it) }
        runButton = view.findViewById(R.id.btn_run)
        deleteButton = view.findViewById(R.id.iv_delete)
    }

    fun setClickAction(action: () -> Unit) {
        // Until this is called the buttons have no listeners, and a later call replaces both.
        deleteButton.setOnClickListener { onRootClick(this, it) }
        runButton.setOnClickListener { onActionClick(action, this, it) }
    }

    companion object {
        @JvmStatic
        @SensorsDataInstrumented
        private fun trackClick(it: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onRootClick(layout: RunViewLayout, it: View) {
            CommonUtils.hide(layout)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onActionClick(action: () -> Unit, layout: RunViewLayout, it: View) {
            // The action runs before the hide, so it sees the overlay still shown; if it throws,
            // the hide and the tracking are skipped.
            action()
            CommonUtils.hide(layout)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
