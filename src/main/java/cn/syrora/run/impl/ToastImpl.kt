/*
 * Turns run results and notices into toasts through ToastAction's helpers.
 */
package cn.syrora.run.impl

import cn.syrora.running.runproxy.RunDataListener
import com.android.common.style.action.ToastAction

class ToastImpl : ToastAction, RunDataListener {
    override fun onResult(exception: Any?) {
        // Results that are not a CharSequence are ignored.
        if (exception is CharSequence) {
            toastErrorView(exception)
        }
    }

    override fun notifyToast(text: Any?) {
        toast(text)
    }
}
