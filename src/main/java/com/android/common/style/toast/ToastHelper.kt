/*
 * Wraps the Toaster library: init registers the application, and each show method sets a style or
 * layout on Toaster before it shows the message. The black style is created on the first showToast
 * and reused after that.
 */
package com.android.common.style.toast

import android.app.Application
import androidx.annotation.StringRes
import com.android.common.style.R
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle
import kotlin.jvm.JvmStatic

/**
 * Toast显示
 */
object ToastHelper {
    /**
     * Created lazily by showToast and then kept by this object.
     */
    var style: BlackToastStyle? = null

    fun init(application: Application?) {
        Toaster.init(application)
    }

    @JvmStatic
    fun showToast(msg: CharSequence?) {
        if (style == null) {
            style = BlackToastStyle()
        }
        Toaster.setStyle(style)
        Toaster.show(msg)
    }

    fun showNoToast(msg: CharSequence?) {
        // The layout is set on Toaster right before the message, so the message appears inside
        // that view.
        setLayout(R.layout.lib_ui_no_toast_view)
        Toaster.show(msg)
    }

    fun showOkToast(msg: CharSequence?) {
        setLayout(R.layout.lib_ui_ok_toast_view)
        Toaster.show(msg)
    }

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) {
        // Any exception is caught and dropped, so a failed call shows nothing and returns
        // normally.
        try {
            Toaster.show(resId)
        } catch (e: Exception) {
        }
    }

    private fun setLayout(layoutResId: Int) {
        Toaster.setView(layoutResId)
    }

    fun cancelToast(){
        Toaster.cancel()
    }
}
