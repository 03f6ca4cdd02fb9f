/*
 * Shows an account-cancellation screen whose behaviour follows a step string read from the intent.
 * Each click on the ReconfirmCancelView acts on the current step: "1" moves the view to "2", "2"
 * opens a confirm dialog that sends a logout request and then routes to the login page, and "3"
 * sends the cancel request with the intent's credentials as headers. Both requests run through
 * launchLifecycleOwner and toast the error message on failure.
 */
package com.youth.mine.view.activity

import android.app.Activity
import android.content.Intent
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.ext.setResultAndFinish
import com.android.net.NetManner
import com.youth.mine.data.model.CancelAccountInfo
import com.android.net.scope.launchLifecycleOwner
import com.youth.mine.R
import com.youth.mine.view.widget.ReconfirmCancelView
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router

@RouterPath(scheme = "page/mine/CancellationAccount")
class CancellationAccountActivity : BaseToolbarActivity() {

    /**
     * Read once, on first use; a missing extra becomes an empty string.
     */
    private val orgUserId: String  by lazy { intent?.getStringExtra("orgUserId") ?: "" }
    private val token: String  by lazy { intent?.getStringExtra("token") ?: "" }

    /**
     * 当前步骤："1" 点击后切换为 "2"，"2" 弹出确认框，"3" 直接提交注销
     */
    private lateinit var type: String

    override fun initView() {
        super.initView()
        // A missing "type" extra starts the flow at step "1"; this must be set before the click
        // lambda reads it.
        type = intent?.getStringExtra("type") ?: "1"
        setTitle("账号注销")
        val view = findViewById<ReconfirmCancelView>(R.id.cancel_account_main)
        view.setType(type)
        view.reconfirmClickAction = {
            when (type) {
                "1" -> {
                    // Step "1" only updates the view, so a second click is needed before any
                    // request is sent.
                    type = "2"
                    view.setType(type)
                }
                "2" -> {
                    showLoginOutDialog()
                }
                "3" -> {
                    cancelAccount { result ->
                        if (result) {
                            // Returns "userCancelLogout" = true to the caller and closes the
                            // screen.
                            setResultAndFinish("userCancelLogout" to true)
                        } else {
                            toast("请重试")
                        }
                    }
                }
            }

        }
    }

    private fun showLoginOutDialog() {
        CommonDialog.Builder(this)
            .setConfirmText("确认")
            .setTitleText("确认注销星河账号吗？")
            .setConfirmAction {
                // This calls the parameterless overload, which sends userLogout rather than
                // userCancelLogout.
                cancelAccount()
            }
            .show()
    }

    private fun cancelAccount(resultAction: (result: Boolean) -> Unit) {
        launchLifecycleOwner {
            NetManner.putHeader("orgUserId", orgUserId)
            // "orgId" is always sent as "0", unlike the other two headers, which come from the
            // intent.
            NetManner.putHeader("orgId", "0")
            NetManner.putHeader("token", token)
            val result = with(NetManner) { userCancelLogout<CancelAccountInfo>() }.await()
            // The callback gets the response's result flag; false makes the caller ask for a
            // retry.
            resultAction.invoke(result.result)
        }.catchCode { _, msg, _ ->
            toast(msg)
        }
    }

    private fun cancelAccount() {
        launchLifecycleOwner {
            val result = with(NetManner) { userLogout<CancelAccountInfo>() }.await()
            // Only a true result navigates; false leaves the screen as it is.
            if (result.result) {
                loginOutAction()
            }
        }.catchCode { _, msg, _ ->
            toast(msg)
        }
    }

    private fun loginOutAction() {
        Router.launch(
            Router.path(
                path = "page/login/LoginPage",
            ),
        )
    }

    override fun setContentLayoutId(): Int {
        return R.layout.mine_cancel_account_activity
    }

}
