package com.android.web.web_interceptor_chain.core

import android.os.Bundle

/**
 * The chain's answer: the web page for [data], or, with [isWebFlag] and a [routePath], that route.
 */
data class ChainResponse(
    val data: Bundle,
    val isWebFlag: Boolean = false,
    val routePath: String? = null,
)
