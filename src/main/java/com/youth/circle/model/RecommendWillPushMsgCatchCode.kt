package com.youth.circle.model

import com.android.net.scope.NetAndroidScopes

/** 推荐推送状态请求出错时不做处理 */
internal val RecommendWillPushMsgCatchCode = { catchCode: NetAndroidScopes, e: Throwable, message: String, code: Int ->
}
