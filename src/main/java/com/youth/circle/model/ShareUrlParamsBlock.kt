package com.youth.circle.model

import com.android.net.NetManner
import com.drake.net.request.UrlRequest

import java.util.HashMap

internal class ShareUrlParamsBlock(
    private val map: HashMap<String, Any?>,
    private val cacheMode: Int?,
) : (UrlRequest) -> Unit {
    /**
     * Applies map as parameters with cacheMode, the same as ArticleDetailParamsBlock.
     */
    override fun invoke(request: UrlRequest) {
        NetManner.applyRequestParams(request, map, cacheMode)
    }
}
