/*
 * Builds a logout confirmation dialog that the user cannot close with the back key or by touching
 * outside it. The only registered click target is the ok view. A click runs the stored logout
 * action, then dismisses the dialog and reports the click for tracking.
 */
package com.android.common.style.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.base.BaseDialog
import com.android.base.action.MineIntent
import com.android.common.style.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// 退出登录对话框
@Suppress("DEPRECATION")
class OutLoginDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var logoutAction: (() -> Unit)? = null

        private val okView by lazy {
            findViewById<TextView>(R.id.tv_ok)
        }

        init {
            contentView(R.layout.out_login_dialog)
            setBackground(MineIntent.light())
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnClickListener(okView)
        }

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            // The logout action runs only for okView and runs before dismissal, while dismiss is
            // called for any view that reaches onClick.
            when (view) {
                okView -> {
                    logoutAction?.invoke()
                }
            }
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        fun setLoginOutAction(loginOutAction: () -> Unit) = apply {
            logoutAction = loginOutAction
        }
    }
}
