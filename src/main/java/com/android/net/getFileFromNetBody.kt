package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.d
import com.drake.net.request.f
import java.io.File
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.getFileFromNetBody(path: String, tag: Any?, block: (f.() -> Unit)?): File? {
    // Throws CancellationException before any request is built if the coroutine is inactive.
    coroutineContext.ensureActive()
    val request = f().apply {
        R(path)
        O(Method.GET)
        I(coroutineContext[CoroutineExceptionHandler])
        a0(tag)
        // block runs after the fixed calls above.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    d.k(request.j(), typeOf<File>())
    val httpRequest = request.c()
    val call = request.i().newCall(httpRequest)
    val response = call.execute()
    val convert = request.f()
    try {
        val types = FileFromNetTypeToken().type
        return convert.onConvert(types, response) as File?
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
