/*
 * Sends toast requests to ToastHelper, and toast picks text or string-resource display by the
 * argument's runtime type. Success and error variants each go to their own ToastHelper call.
 */
package com.android.common.style.action

import androidx.annotation.StringRes
import com.android.common.style.toast.ToastHelper

/** 弹出一个Toast */
interface ToastAction {

    /**
     * 统一处理所有类型 toast Id / CharSequence / Any
     */
    @Suppress("DEPRECATION")
    fun toast(any: Any?) {
        // Any other type, including null, is ignored, and an Int of 0 is skipped because 0 is not
        // a valid resource id.
        when (any) {
            is CharSequence -> toastText(any)
            is Int -> if (any != 0) toastResId(any)
        }
    }

    /**
     * Toast 显示自定义的文本内容
     * @param text  required 显示的文本内容
     */
    private fun toastText(text: CharSequence?) {
        ToastHelper.showToast(text)
    }

    private fun toastResId(@StringRes id: Int) {
        ToastHelper.showToastRes(id)
    }


    /** 成功 */
    fun toastSuccessView(string: CharSequence?) {
        ToastHelper.showOkToast(string)
    }

    /** 错误 */
    fun toastErrorView(string: CharSequence?) {
        ToastHelper.showNoToast(string)
    }
}
