/*
 * Posts the phone number to the SMS code endpoint and awaits the reply. On success it starts the
 * code step for that phone, otherwise it toasts the server message, then logs and hides the
 * dialog.
 */
package com.youth.login.view

import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.drake.net.Post
import com.youth.login.model.ResultCode
import kotlinx.coroutines.coroutineScope

suspend fun LoginFragment.getResultCodeCoroutine(phone: String, fragment: LoginFragment) {
    val map = hashMapOf(
        "userPhone" to phone
    )
    // The request runs on its own SupervisorJob but inherits the caller's context (e.g. its exception handler)
    val request = coroutineScope {
        Post<YzResponse<ResultCode>>("/user/login/smsLoginSmsCode") {
            // The cache mode is set only when NetManner.getCacheMode returns non-null.
            NetManner.getCacheMode(null)?.let { setCacheMode(it) }
            if (!map.isNullOrEmpty()) json(map)
        }
    }
    // await rethrows a failed request, so the steps below run only once a response arrives.
    val yzResponse = request.await()

        if (yzResponse.isSuccess()) {
            fragment.startCode(phone)
        } else {
            //失败
            fragment.toastErrorView(yzResponse.message)
        }
    val resultCode= yzResponse.data
    Logger.log("smsLoginSmsCode result=${resultCode?.result} resultCode.message=${yzResponse.message}")
        fragment.hideDialog()
}
