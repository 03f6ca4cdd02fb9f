package com.youth.circle.model

import com.android.net.scope.NetAndroidScopes

// 出错时不做处理
val recommendLimitThreeCatch: NetAndroidScopes.(Throwable, String, Int) -> Unit = { _, _, _ ->

}
