package com.android.net

import com.drake.net.request.f

/**
 * 列表页参数
 */
class PublicWelfareListQuery(private val map: HashMap<String, String>?) : (f) -> Unit {
    /**
     * 将map中的参数添加到请求
     * @param request 请求
     */
    override fun invoke(request: f) {
        // A null or empty map adds nothing; entries go in no fixed order.
        map?.let {
            if (it.isNotEmpty()) {
                it.forEach { (key, value) -> request.m(key, value) }
            }
        }
    }
}
