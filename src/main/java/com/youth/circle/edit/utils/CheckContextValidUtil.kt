/*
 * Posts text to a server validation endpoint within the context's activity and reports the outcome
 * through the callback.
 */
package com.youth.circle.edit.utils

import android.content.Context
import com.android.common.style.ext.getFragmentActivity
import com.android.common.style.toast.ToastHelper
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchLifecycleOwner
import com.youth.circle.edit.model.data.ValidContextInfo

object CheckContextValidUtil {

    fun check(context: Context, content: String, result: (Boolean?, String?) -> Unit) {
        val activity = context.getFragmentActivity()
        // Without a FragmentActivity behind the context, nothing runs and the callback is never
        // invoked.
        activity?.launchLifecycleOwner {
            val response = with(NetManner) {
                postFromNetBase<ValidContextInfo?>(
                    "/app/sys/validContext",
                    map = hashMapOf("context" to content)
                )
            }.await()
            // Missing data toasts the server message and reports null, unlike false, which is
            // reported with the caught error's message.
            if (response.data == null) {
                ToastHelper.showToast(response.message)
                result.invoke(null, "")
            } else {
                result.invoke(response.data?.result, "")
            }
        }?.catchCode { _, msg, _ ->
            result.invoke(false, msg)
        }
    }
}
