/*
 * Rewrites the "url" of a web request when it starts with one of the configured prefixes. It
 * fetches login info through NetManner and appends token, orgId, orgUserId and appOpen=1, then
 * returns the changed bundle without calling chain.proceed. Other URLs pass to the next
 * interceptor unchanged.
 */
package com.android.web.web_interceptor_chain

import com.android.common.constant.activityDetailsUrl
import com.android.common.constant.doVolunteerUrl
import com.android.common.utils.flowbus.event.LoginWebInfo
import com.android.common.utils.scope.withMain
import com.android.net.NetManner
import com.android.web.web_interceptor_chain.core.Interceptor
import com.android.web.web_interceptor_chain.core.ChainResponse

/**
 * 登录动态token配置
 */
class WebLoginTokenInterceptor : Interceptor {
    /**
     * 需要处理的前缀规则
     */
    private val urlPrefixes = listOf(
        doVolunteerUrl,
        activityDetailsUrl,
    )

    override suspend fun intercept(chain: Interceptor.Chain): ChainResponse {
        val request = chain.request()
        val bundle = request.data
        val url: String = bundle.getString("url", "")
        // Empty prefixes are skipped because every URL starts with an empty string.
        urlPrefixes.firstOrNull { it.isNotEmpty() && url.startsWith(it) } ?: return chain.proceed(request)
        val h5Url = getH5Url(url)
        // The request's own bundle is changed and returned.
        bundle.apply { putString("url", h5Url) }
        //拦截了，直接返回
        return ChainResponse(bundle)
    }

    private suspend fun getH5Url(url: String?): String =
        withMain {
            with(NetManner) { appLoginToWeb<LoginWebInfo>() }.await().let {
                // 已带查询参数时用 & 追加，否则用 ? 开始
                val h5 = if (url?.contains("?") == true) {
                    "$url&"
                } else {
                    "$url?"
                }
                h5 +
                        "token=${it.webToken}&orgId=${it.orgId}&orgUserId=${it.orgUserId}&appOpen=1"
            }
        }
}
