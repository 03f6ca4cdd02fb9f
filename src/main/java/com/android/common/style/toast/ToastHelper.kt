package com.android.common.style.toast

import android.app.Application
import androidx.annotation.StringRes
import com.android.common.style.R
import com.hjq.toast.m
import com.hjq.toast.style.a
import kotlin.jvm.JvmStatic

/**
 * Toast显示
 */
object ToastHelper {
    var style: a? = null

    fun init(application: Application?) {
        m.k(application)
    }

    @JvmStatic
    fun showToast(msg: CharSequence?) {
        // Built on the first call and reused afterwards; a style assigned from outside is kept.
        if (style == null) {
            style = a()
        }
        m.w(style)
        m.A(msg)
    }

    fun showNoToast(msg: CharSequence?) {
        setLayout(R.layout.lib_ui_no_toast_view)
        m.A(msg)
    }

    fun showOkToast(msg: CharSequence?) {
        setLayout(R.layout.lib_ui_ok_toast_view)
        m.A(msg)
    }

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) {
        // Any exception thrown here is discarded, so the call always returns normally.
        try {
            m.y(resId)
        } catch (e: Exception) {
        }
    }

    private fun setLayout(layoutResId: Int) {
        m.x(layoutResId)
    }

    fun cancelToast(){
        m.a()
    }
}
