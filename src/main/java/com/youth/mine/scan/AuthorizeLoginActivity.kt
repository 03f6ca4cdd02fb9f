/*
 * Confirms a login that was started by scanning a QR code. The link, authCode and qrCodeSource
 * come in as intent extras. Pressing login posts authCode and qrCodeSource to that link, and a
 * true result closes the screen. A missing institution, an empty link, a false or missing result,
 * or a network failure all go through showScanError. That switches the layout to its error state,
 * and the relabelled button then closes the screen instead of retrying.
 */
package com.youth.mine.scan

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.android.common.style.activity.BaseToolbarActivity
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwner
import com.hjq.shape.view.ShapeTextView
import com.youth.mine.R
import com.youth.mine.data.model.ScanLoginInfo
import com.youth.user.api.UserDataSourceImpl

/**
 * * <p>
 * 描述：授权登录
 */
class AuthorizeLoginActivity : BaseToolbarActivity() {

    override fun setContentLayoutId(): Int {
        return R.layout.mine_activity_authorize_login
    }
    override fun initView() {
        super.initView()
        val link = intent.getStringExtra("link")
        val authCode = intent.getStringExtra("authCode")
        val qrCodeSource = intent.getStringExtra("qrCodeSource")
        // With no current institution, the error state is shown at once, so the login button can
        // only close the screen.
        val user = UserDataSourceImpl.getCurInstitution()
        if (user == null) {
            showScanError("您的帐号尚未开通上进青年管理后台权限 \n如有疑问请咨询企业管理员")
        } else {
            findViewById<TextView>(R.id.tvLoginCompany)
                .text = "当前企业： ${user.orgName}"
        }
        findViewById<ShapeTextView>(R.id.btnLogin)
            ?.setOnClickListener {
                // The button text doubles as state: once showScanError has set it to "确认", a press
                // shows a toast and finishes instead of sending the request again.
                if ((it as ShapeTextView).text == "确认") {
                    toast("无法登录，请稍后再试")
                    finish()
                } else {
                    confirmLogin(link,authCode,qrCodeSource) }
            }
        findViewById<TextView>(R.id.btnCancel)
            ?.setOnClickListener {
                finish()
            }
    }

    private fun confirmLogin(link: String?, authCode: String?, qrCodeSource: String?) {
        // A null or empty link is reported as an error and no request is made.
        if (link.isNullOrEmpty()) {
            showScanError("请求链接为空")
            return
        }

       launchLifecycleOwner {
           // Calling toString on a null extra sends the literal text "null" as the value.
           val map = hashMapOf<String, Any>(Pair("authCode",authCode.toString()),Pair("qrCodeSource",qrCodeSource.toString()))
           val result = with(NetManner) { getFromNetBaseWithPost<ScanLoginInfo>(link, map) }.await()
           // A missing data body and a false result are handled the same way, and both show the
           // server message.
           if (result.data == null||!result.data!!.result) {
               showScanError(result.message.toString())
           } else {
               finish()
           }
       }.catchCode { _, msg, _ -> showScanError(msg) }
    }

    /**
     * Hides the confirm area and the cancel button and shows the error area. It also relabels the
     * login button, and the click handler checks that label.
     */
    private fun showScanError(message:String) {
        findViewById<LinearLayout>(R.id.llScanConfirm).visibility = View.GONE
        findViewById<ShapeTextView>(R.id.btnCancel).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llScanError).visibility = View.VISIBLE
        findViewById<ShapeTextView>(R.id.btnLogin).text = "确认"
        findViewById<TextView>(R.id.tvScanFailMsg).text = message
    }
}
