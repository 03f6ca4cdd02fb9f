/*
 * Handles going back from the name step: it hides the keyboard, cancels any pending name request,
 * then returns to the phone view.
 */
package com.youth.login.view

import com.youth.login.view.widget.LoginNameLayout
import kotlinx.coroutines.cancel

/**
 * 当用户更改手机号码的事件
 */
class NameLayoutBackHandler(
    private val layout: LoginNameLayout,
    private val fragment: LoginFragment
) : Function0<Unit> {
    override fun invoke() {


        //隐藏键盘
        layout.hideNameKeyboard()
        //取消网络请求
        fragment.nameJob?.cancel()
        //切换页面
        fragment.showPhoneView()
    }

}
