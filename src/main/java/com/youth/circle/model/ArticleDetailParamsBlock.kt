/*
 * Packages a parameter map and optional cache mode as a callable that hands both to
 * NetManner.applyRequestParams for each UrlRequest.
 */
package com.youth.circle.model

import com.android.net.NetManner
import com.drake.net.request.UrlRequest

import java.util.HashMap

internal class ArticleDetailParamsBlock(
    private val map: HashMap<String, Any?>,
    private val cacheMode: Int?,
) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        NetManner.applyRequestParams(request, map, cacheMode)
    }
}
