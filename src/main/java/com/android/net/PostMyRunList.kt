/*
 * Posts a BodyRequest to the given path and converts the reply into R, following the same sequence
 * as the GET helpers: cancellation check, configuration, interception, type tagging, build,
 * blocking execution and conversion.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * getMyRunList 的 POST 请求
 */
suspend inline fun <reified R> CoroutineScope.postMyRunList(
    path: String,
    tag: Any?,
    noinline block: (BodyRequest.() -> Unit)?
): R {
    this.coroutineContext.ensureActive()

    val post = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        setGroup(this@postMyRunList.coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // The caller's block runs last inside apply, so it can override the path, method, group or
        // tag set just above.
        block?.invoke(this)
    }

    NetConfig.requestInterceptor?.interceptor(post)
    post.okHttpRequest.apply {
        // typeOf<R>() keeps generic arguments, for example List<String> rather than plain List.
        setKType(typeOf<R>())
    }
    val okRequest = post.buildRequest()

    val response = post.okHttpClient.newCall(okRequest).execute()
    val converter = post.converter

    return try {
        converter.onConvert<R>(
            object : com.drake.net.reflect.TypeToken<R>() {}.type,
            response
        ) as R
    } catch (e: NetException) {
        throw e
    } catch (throwable: Throwable) {
        throw ConvertException(response, cause = throwable)
    }
}
