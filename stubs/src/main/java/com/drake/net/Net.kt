// Stand-in for the Drake Net library's entry points (Net, Get/Post/Delete), over OkHttp: they
// build the request, run it on Dispatchers.IO and convert the response to the type asked.
package com.drake.net

import com.drake.net.interfaces.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.RequestId
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

object Net {
    fun get(path: String): UrlRequest = UrlRequest().apply { setPath(path) }

    fun post(path: String): BodyRequest = BodyRequest().apply { setPath(path) }

    /** Cancels the running and waiting calls whose request was given this id. */
    fun cancelId(id: Any?): Boolean {
        val dispatcher = NetConfig.okHttpClient.dispatcher
        val calls = dispatcher.runningCalls() + dispatcher.queuedCalls()
        val matched = calls.filter { it.request().tag(RequestId::class.java)?.id == id }
        matched.forEach { it.cancel() }
        return matched.isNotEmpty()
    }
}

inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    coroutineContext.ensureActive()
    UrlRequest().apply {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }.execute<M>()
})

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = body(path, Method.POST, tag, block)

inline fun <reified M> CoroutineScope.Delete(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = body(path, Method.DELETE, tag, block)

@PublishedApi
internal inline fun <reified M> CoroutineScope.body(
    path: String,
    method: Method,
    tag: Any?,
    noinline block: (BodyRequest.() -> Unit)?
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    coroutineContext.ensureActive()
    BodyRequest().apply {
        setPath(path)
        this.method = method
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }.execute<M>()
})
