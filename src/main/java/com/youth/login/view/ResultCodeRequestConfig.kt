package com.youth.login.view

import com.android.net.NetManner
import com.drake.net.request.b

//为请求设置缓存模式和参数
class ResultCodeRequestConfig(
    private val cacheMode: Int?,
    private val map: HashMap<String, String>?
) :Function1<b, Unit> {
    override fun invoke(request: b) {
//设置缓存模式
        NetManner.getCacheMode(cacheMode)?.run {
            request.r(this)
        }

        // A null or empty map is skipped, as is a null result from getCacheMode.
        map?.let {
            if (it.isNotEmpty()) {
                request.j0(it)
            }
        }
    }

}
