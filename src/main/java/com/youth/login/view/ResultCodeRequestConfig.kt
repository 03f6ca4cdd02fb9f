/*
 * Request setup block that sets a cache mode and a JSON body when each is present.
 */
package com.youth.login.view

import com.android.net.NetManner
import com.drake.net.request.BodyRequest

//为请求设置缓存模式和参数
class ResultCodeRequestConfig(
    private val cacheMode: Int?,
    private val map: HashMap<String, String>?
) :Function1<BodyRequest, Unit> {
    override fun invoke(request: BodyRequest) {
//设置缓存模式
        NetManner.getCacheMode(cacheMode)?.run {
            request.setCacheMode(this)
        }

        map?.let {
            // A null map and an empty map both leave the body unset.
            if (it.isNotEmpty()) {
                request.json(it)
            }
        }
    }

}
