package com.youth.circle.model

import com.android.net.scope.NetAndroidScopes
import kotlinx.coroutines.CoroutineScope

//公共操作列表
internal fun getOperationRequest(articleId: String, vm: CircleDetailViewModel): suspend CoroutineScope.() -> Unit = {
    val requestMap = hashMapOf<String, Any?>()
    requestMap["articleId"] = articleId
    val response = postOperationList(requestMap).await()
    if (response.isSuccess()){
        val data = response.data
        // A successful reply with null or empty data sets no state at all.
        if (data.isNullOrEmpty()) {

        } else {
            vm.set(CircleDetailState.GetOperationSuccess(data))
        }
    }else{
        vm.set(CircleDetailState.GetOperationFail(response.message))
    }
}

internal fun getOperationSuccessHandler(isFinallyShowToast: Boolean, vm: CircleDetailViewModel): NetAndroidScopes.(Throwable?) -> Unit = {
    // Runs whether the request succeeded or failed.
    vm.onGetOperationFinally(isFinallyShowToast)
}
