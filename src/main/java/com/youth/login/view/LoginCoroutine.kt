/*
 * Posts phone, SMS code, platform and app version to the SMS login endpoint and awaits the user
 * info. A user marked as logging out is sent to the cancellation page, and login resumes only if
 * that page reports the logout cancelled. Any other reply goes straight to checkCanChooseOrg with
 * the full response.
 */
package com.youth.login.view

import android.os.Bundle
import com.android.common.utils.ApkInstaller
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.drake.net.Post
import com.youth.routercore.Router
import com.youth.user.datasource.response.YouthUserInfo
import kotlinx.coroutines.coroutineScope

suspend fun LoginFragment.loginCoroutine(phone: String, code: String,fragment: LoginFragment) {
    // Falls back to an empty version when the fragment has no context.
    val versionName = context?.let { ApkInstaller.getVersionName(it) } ?:""
    val map = hashMapOf(
        "userPhone" to phone,
        "smsCode" to code,
        "platform" to "app_android",
        "versionCode" to versionName
    )
    // The request runs on its own SupervisorJob but inherits the caller's context (e.g. its exception handler)
    val request = coroutineScope {
        Post<YzResponse<YouthUserInfo>>("/user/login/smsLogin") {
            NetManner.getCacheMode(null)?.let { setCacheMode(it) }
            if (!map.isNullOrEmpty()) json(map)
        }
    }
    val yzResponse = request.await()
        val data = yzResponse.data
        // Null data or a null logout flag compares unequal to true, so such replies take the else
        // branch.
        if(true==data?.logout){//注销中，执行取消注销或者登录

            hideDialog()
            Router.run {
                path("page/mine/CancellationAccount").params(Bundle().apply {
                    putString("type","3")
                    putString("orgUserId",data.orgUserId.toString())
                    putString("token",data.token.toString())
                }).launch {
                    // If the page returns without userCancelLogout set to true, nothing more
                    // happens here.
                    if (it.getBooleanExtra("userCancelLogout", false)) {
                        fragment.checkCanChooseOrg(yzResponse,phone)
                    }
                }
            }
        }else{
            fragment.checkCanChooseOrg(yzResponse,phone)
        }
}
