/*
 * Shows a centered dialog, 70% of the display width, that asks the user to open notification
 * settings or decline. initView fills an optional update text from the arguments and routes both
 * clickable views to onClick. onClick reports the choice to the PushPermissionListener given
 * through setListener, then dismisses the dialog. The back key reports a refusal too.
 */
package com.android.push.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.base.BaseDialogFragment
import com.android.common.utils.ScreenUtils
import com.android.push.R
import com.android.push.api.PushHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PushDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Null until setListener is called; each callback uses a safe call, so without a listener the
     * dialog simply dismisses and reports nothing.
     */
    private var listener: PushHelper.PushPermissionListener? = null

    private var topLayout: RelativeLayout? = null

    override fun initView(view: View) {
        topLayout = view.findViewById(R.id.rl_top)
        val topLayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val btnOpen = view.findViewById<Button>(R.id.btn_open)
        val tvNo = view.findViewById<TextView>(R.id.tv_no)
        val tvUpdateInfo = view.findViewById<TextView>(R.id.tv_update_info)

        arguments?.let {
            // A missing or empty "update_info" leaves the layout's default text in place; a bundle
            // without the key yields "" and skips the assignment.
            if (!TextUtils.isEmpty(it.getString("update_info", ""))) {
                tvUpdateInfo?.apply {
                    this.text = arguments?.getString("update_info", "")
                }
            }
        }
        btnOpen?.setOnClickListener(this)
        tvNo?.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The listener is called before dismiss, so it gets the fragment while it is still
        // showing.
        when (v.id) {
            R.id.btn_open -> {
                listener?.onUpdateGotoSetting(this)
                dismiss()
            }
            R.id.tv_no -> {
                listener?.onRefuse(this)
                dismiss()
            }
        }
        // Click tracking runs for every clicked view, including ids that match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_push_dialog
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        // For example, a 1080-px-wide display gives a dialog width of 756.
        return (ScreenUtils.getDisplayWidth(context) * 0.7).toInt()
    }

    override fun onStart() {
        super.onStart()
        // Back key notifies the listener; the event is not consumed
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Back reports onRefuse, like the decline link.
                listener?.onRefuse(this)
            }
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(
        updateDialogFragmentListener: PushHelper.PushPermissionListener,
    ): PushDialogFragment {
        // Returns this so it can be chained after newInstance.
        this.listener = updateDialogFragmentListener
        return this
    }
    companion object {
        /**
         * With null args no arguments are set, so initView leaves the update text unchanged.
         */
        fun newInstance(args: Bundle? = null): PushDialogFragment {
            val fragment = PushDialogFragment()
            args?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
