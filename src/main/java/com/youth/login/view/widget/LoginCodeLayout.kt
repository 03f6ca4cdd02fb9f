/*
 * Builds the verification-code step of login from an inflated layout and passes user actions out
 * through three callbacks that the host assigns. setPhoneStatus stores the phone number, shows it
 * in the title, opens the keyboard on the code input and starts the countdown. The stored number
 * is later passed to reGetCode when the countdown view is tapped, and to checkCodeFull with each
 * accepted code. The back icon fires blackToPhone and then stops the countdown. Code callbacks
 * that arrive within 600 ms of the previous one are dropped.
 */
package com.youth.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.action.KeyboardAction
import com.android.common.style.ext.resetState
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.shakeHorizontally
import com.android.common.utils.formatPhoneWithSpaces
import com.android.common.utils.isPhoneNumber
import com.android.common.utils.log.Logger
import com.android.widget.view.CountdownView
import com.youth.login.R

class LoginCodeLayout @JvmOverloads constructor(
    context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : LinearLayout(context, attrs, defStyleAttr) , KeyboardAction {

    var blackToPhone: (() -> Unit)? = null
    var reGetCode: ((String) -> Unit)? = null
    var checkCodeFull: ((String?, String?) -> Unit)? = null
    /**
     * Null until setPhoneStatus runs, so until then a resend tap does nothing and checkCodeFull
     * receives null.
     */
    private var phone : String? = null
    /**
     * Updated on every code callback, including dropped ones, so callbacks that keep coming less
     * than 600 ms apart are all skipped after the first.
     */
    private var lastInputTime = 0L
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_login_code,this,true)
        findViewById<ImageView>(R.id.ic_back_phone)?.setDebouncedClickListener {
            blackToPhone?.invoke()
            stopCountdown()
        }
        findViewById<CountdownView>(R.id.mCountdownView)?.setDebouncedClickListener {
            val currentPhone = phone
            // Resends only when a stored number passes isPhoneNumber, and restarts the countdown
            // only after the request callback has been invoked.
            if (currentPhone!=null&&currentPhone.isPhoneNumber()){
                reGetCode?.invoke(currentPhone)
                resetCountdown()
            }
        }

        findViewById<VerificationCodeLayout>(R.id.mVerificationCodeLayout)?.listener = null
        findViewById<VerificationCodeLayout>(R.id.mVerificationCodeLayout)?.listener = { code ->
            val currentTime = System.currentTimeMillis()
            val timeInterval = currentTime - lastInputTime
            lastInputTime = currentTime
            // 600 毫秒内的重复回调不再校验
            if (timeInterval > 600) {
                // Starting from 0, the first callback always passes; if a second one comes 400 ms
                // later it is skipped, and a third one 700 ms after that passes.
                checkCodeFull?.invoke(phone, code)
            }
        }
    }


    /**
     * 隐藏所有输入框的键盘
     */
    fun hideChildKeyboards() {
        findViewById<VerificationCodeLayout>(R.id.mVerificationCodeLayout)?.apply {
            // Walks the children of the verification view by index and hands each one to
            // KeyboardAction.hideKeyboard.
            for (i in 0..childCount) {
                val child = this@LoginCodeLayout.findViewById<VerificationCodeLayout>(R.id.mVerificationCodeLayout)?.getChildAt(i)
                hideKeyboard(child)
            }
        }
    }
    /**
     * 设置手机号，弹出键盘并开始倒计时
     */
    fun setPhoneStatus(phoneNumber: String?) {
        this.phone = phoneNumber
        findViewById<TextView>(R.id.tv_login_title)?.text = ("已发送至手机 ${phoneNumber.formatPhoneWithSpaces()}")
        Logger.log("mPhone=$phone")
        showKeyboard(findViewById<VerificationCodeLayout>(R.id.mVerificationCodeLayout)?.input)
        resetCountdown()
    }
    /**
     * 获取当前输入框
     */
    fun getInputEdit() :EditText? {
        // Returns whatever clearInputs gives back on the verification view, or null when that view
        // is not found.
        return findViewById<VerificationCodeLayout>(R.id.mVerificationCodeLayout)?.clearInputs()
    }
    /**
     * 开始倒计时
     */
    fun resetCountdown() {
        findViewById<CountdownView>(R.id.mCountdownView)?.startCountdown()
    }
    /**
     * 验证码输入框左右抖动提示
     */
    fun requestCodeFocus() {
        findViewById<VerificationCodeLayout>(R.id.mVerificationCodeLayout)?.let {
            it.shakeHorizontally()
        }
    }

    fun stopCountdown() {
        findViewById<CountdownView>(R.id.mCountdownView)?.stopCountdown()
    }

    fun resetView() {
        // resetState is applied to this whole layout, not to a single child view.
        resetState()
    }
}
