/*
 * Builds and shows the user agreement and privacy consent dialog from an inflated layout. Two text
 * links open the web action with a url type. The agree and decline buttons each dismiss the dialog
 * and run the matching callback passed to show.
 */
package com.youth.android.main.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.android.base.BaseDialog
import com.android.base.action.MineIntent
import com.youth.android.R
import com.youth.routercore.Router

/**
 * 用户协议与隐私政策同意弹窗
 */
class PrivacyAgreeDialog {

    fun show(context: Context,agreeAction:()-> Unit,noAgreeAction:()->Unit){
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_user_agree_privacy, null)

        view.findViewById<View>(R.id.tv_click_read_agreement).apply {
            // Opens the agreement page through the web action; this handler does not dismiss the
            // dialog.
            setOnClickListener {
                Router.launch(
                    Router.params(
                        Router.path("action/YouthWebAction"),
                        "url_type" to "agreement"
                    )
                )
            }
        }
        view.findViewById<View>(R.id.tv_click_read_privacy).apply {
            setOnClickListener {
                Router.launch(
                    Router.params(
                        Router.path("action/YouthWebAction"),
                        "url_type" to "privacy"
                    )
                )
            }
        }
        // Not cancelable, so tapping outside does not close it; the agree and decline buttons are
        // the way out, and each fires its own callback.
        BaseDialog.Builder(context)
            .setCancelable(false)// 点击外部是否取消显示
            .setContentView(view)
            .setAnimStyle(MineIntent.defaultAnimStyle())
            .setOnClickListener(R.id.btn_agree, AgreeClickListener(agreeAction))
            .setOnClickListener(R.id.btn_no, NoAgreeClickListener(noAgreeAction))
            .show()
    }

}
