package com.youth.circle.model

//公共操作列表
fun CircleDetailViewModel.getOperation(articleId: String, isFinallyShowToast: Boolean) = ioScope {
    val requestMap = hashMapOf<String, Any?>()
    requestMap["articleId"] = articleId
    val response = postOperationList(requestMap).await()
    if (response.isSuccess()){
        val data = response.data
        // A successful reply with null or empty data sets no state at all.
        if (data.isNullOrEmpty()) {

        } else {
            set(CircleDetailState.GetOperationSuccess(data))
        }
    }else{
        set(CircleDetailState.GetOperationFail(response.message))
    }
}.finally {
    // Runs whether the request succeeded or failed.
    onGetOperationFinally(isFinallyShowToast)
}
