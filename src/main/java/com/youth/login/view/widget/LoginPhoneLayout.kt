/*
 * A phone-number login panel that inflates its layout into itself, shows the mobile field in 3-4-4
 * digit groups and checks input before passing the bare digits to the host. Typing updates the
 * login button and shakes the input box when a full-length number does not start with 1. Tapping
 * the login button runs submitPhone, which checks the text, the prefix and the agreement checkbox,
 * strips spaces, saves the number inside launchView and then calls checkLogin. Hosts set the
 * callback properties and may call setMobile, setSelectionByPhone and showMobileKeyboard after
 * construction.
 */
package com.youth.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.action.KeyboardAction
import com.android.common.constant.agreementAccepted
import com.android.common.style.action.ToastAction
import com.android.common.style.ext.addTextWatcher
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.shakeHorizontally
import com.android.common.style.view.SeparatedTextWatcher
import com.android.net.scope.launchView
import com.android.widget.view.CheckBox
import com.android.widget.view.ClearEditText
import com.hjq.shape.layout.ShapeConstraintLayout
import com.youth.login.R
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

class LoginPhoneLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ToastAction, KeyboardAction {

    private var rootView: View? = null
    /**
     * Receives the phone number with spaces removed, and only after every check in submitPhone
     * passes.
     */
    var checkLogin: ((String) -> Unit)? = null
    var weChatLoginListener: (() -> Unit)? = null
    /**
     * Tapping the logo calls this with an empty string.
     */
    var loginTitleListener: ((String) -> Unit)? = null

    init {
        // 加载布局并绑定到 rootView
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_login_phone, this, true)
        findViewById<ClearEditText>(R.id.mobileEdit)?.addTextWatcher {
            setAfterTextChanged {
                updateButtonState() // 实时更新按钮状态
                // 13 counts the separators as well as the digits: "138 0000 0000" holds 11 digits
                // and 2 spaces.
                if (13 == findViewById<ClearEditText>(R.id.mobileEdit)?.text.toString().length && !findViewById<ClearEditText>(R.id.mobileEdit)?.text.toString()
                        .startsWith("1")
                )
                    findViewById<ShapeConstraintLayout>(R.id.cl_login_edit)?.shakeHorizontally()
            }
        }
        // The watcher splits the input into groups of 3, 4 and 4 digits, which is why the other
        // checks work on 13-character text.
        val separatedWatcher = SeparatedTextWatcher(findViewById(R.id.mobileEdit))
        separatedWatcher.setGroups(intArrayOf(3, 4, 4))
        findViewById<ClearEditText>(R.id.mobileEdit)?.addTextChangedListener(separatedWatcher)


        /**
         * 点击View切换CheckBox状态
         */

        findViewById<View>(R.id.v_check)?.setOnClickListener { view ->
            // 切换CheckBox状态
            findViewById<CheckBox>(R.id.ic_check)?.let {
                it.isChecked = !it.isChecked
            }
        }
        findViewById<Button>(R.id.quickLoginButton)?.setDebouncedClickListener {
            submitPhone(checkLogin)
        }
        // 社交登录按钮点击事件
        findViewById<ImageView>(R.id.weChatLogin)?.setDebouncedClickListener {
            if (findViewById<CheckBox>(R.id.ic_check)?.isChecked != true) {
                toastErrorView("请阅读后勾选协议")
            }
        }

        findViewById<ImageView>(R.id.iv_logo)?.setDebouncedClickListener {
            loginTitleListener?.invoke("")
        }

        findViewById<TextView>(R.id.tv_user_agreement)?.setDebouncedClickListener {
            Router.launch(
                Router.params(
                    path = Router.path("action/YouthWebAction"),
                    "url_type" to "agreement"
                )
            )
        }

        findViewById<TextView>(R.id.tv_user_privacy)?.setDebouncedClickListener {
            Router.launch(
                Router.params(
                    path = Router.path("action/YouthWebAction"),
                    "url_type" to "privacy"
                )
            )
        }

        fillDebugMobile()

    }

    // 未满足条件时预填测试手机号
    fun fillDebugMobile() {
        // The test number is filled only while agreementAccepted is false. setText also runs the
        // watchers above, so the number shows formatted and the login button becomes enabled.
        if (!agreementAccepted) {
            findViewById<ClearEditText>(R.id.mobileEdit)?.setText("13800000000")
        }
    }

    /**
     * A non-empty argument always wins. Otherwise the cached number is used only if it starts with
     * 1; if not, the field keeps its current text.
     */
    fun setMobile(phone: String? = null) {
        if (!phone.isNullOrEmpty()) {
            findViewById<ClearEditText>(R.id.mobileEdit)?.setText(phone)
        } else {
            // 从缓存中获取手机号
            val curPhone = UserDataSourceImpl.getCurPhone()
            if (curPhone?.startsWith("1") == true) {
                findViewById<ClearEditText>(R.id.mobileEdit)?.setText(curPhone)
            }
        }
    }

    // 设置焦点
    fun setSelectionByPhone(phone: String? = null) {
        // Focuses the field and puts the cursor at the end of any existing text. setSelection is
        // skipped on empty text.
        findViewById<ClearEditText>(R.id.mobileEdit)?.run {
            requestFocus()
            val len = text?.length ?: 0
            if (len > 0) {
                setSelection(len)
            }
        }
        // If a number is given it replaces the text, and the cursor moves to the end of the new
        // text. The length is read after setText, so any formatting by the watcher is included.
        if (!phone.isNullOrEmpty()) {
            findViewById<ClearEditText>(R.id.mobileEdit)?.setText(phone)
            findViewById<ClearEditText>(R.id.mobileEdit)?.run { setSelection(text?.length ?: 0) }
        }
    }

    // 提交手机号
    private fun submitPhone(listener: ((String) -> Unit)?) {
        val phoneNumber = findViewById<ClearEditText>(R.id.mobileEdit)?.text?.toString()
        if (phoneNumber.isNullOrEmpty()) {
            toastErrorView("请输入手机号码")
            findViewById<ShapeConstraintLayout>(R.id.cl_login_edit)?.shakeHorizontally()
            return
        }
        // The check runs on the formatted text, so 13 characters means all 11 digits. For example,
        // "138 0000 000" has only 12 characters and is rejected.
        if (phoneNumber.length < 13 || !phoneNumber.startsWith("1")) {
            toastErrorView("请输入正确的手机号码")
            findViewById<ShapeConstraintLayout>(R.id.cl_login_edit)?.shakeHorizontally()
            return
        }
        if (!findViewById<CheckBox>(R.id.ic_check).isChecked) {
            toastErrorView("请勾选同意《用户协议》《隐私协议》后登录")
            return
        }
        // Removes the separators so the cache and the listener both get the 11 digits alone.
        var number = phoneNumber.replace(" ", "")
        // The save is started before the listener runs.
        savePhone(number)
        listener?.invoke(number)
    }

    private fun savePhone(phone: String) {
        launchView {
            UserDataSourceImpl.saveCurPhone(phone)
        }
    }


    /**
     * Enables the button for any non-blank text. Length and prefix are checked only on submit.
     */
    private fun updateButtonState() {
        val phoneNumber = findViewById<ClearEditText>(R.id.mobileEdit)?.text
        // 根据输入状态设置按钮启用状态
        findViewById<Button>(R.id.quickLoginButton)?.run { this.isEnabled = !phoneNumber.isNullOrBlank() }

    }

    fun showMobileKeyboard() {
        // Opens the soft keyboard for the mobile field through KeyboardAction.
        showKeyboard(findViewById<ClearEditText>(R.id.mobileEdit))
    }
}
