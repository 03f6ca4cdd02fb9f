package com.youth.circle.model

// 请求结束后按需通知界面
fun CircleDetailViewModel.onGetOperationFinally(isFinallyShowToast: Boolean) {
    // When false, no finishing state reaches the interface.
    if (isFinallyShowToast) {
        set(CircleDetailState.GetOperationFinally)
    }
}
