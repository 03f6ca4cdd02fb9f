/*
 * launch starts the block as a child of the scope's SupervisorJob; a failure reaches the
 * CoroutineExceptionHandler, which calls handleError, and every ending calls the finally block.
 * Because both handlers are read from fields when the coroutine ends, catch and finally set by
 * calls chained after launch still apply, as long as they are set before the block finishes.
 */
package com.android.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.net.handler.toErrorAction
import com.drake.net.NetConfig
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 网络请求协程作用域：在 [lifecycleOwner] 收到 [lifeEvent] 时取消。
 * 请求失败交给 catch / catchCode（错误文案与错误码来自 handler/toErrorAction）；未设置时，
 * [reportUnhandled] 为 true 的作用域交给 NetConfig 的错误处理器，Default 作用域则不处理。
 * finally / onFinally 在协程结束时调用，参数为失败或取消的原因（正常结束为 null）。
 */
open class NetAndroidScopes(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val reportUnhandled: Boolean = true
) : CoroutineScope {

    /**
     * One slot only: catch, onError and each catchCode overload all write here, so the last one
     * set replaces any earlier one.
     */
    private var catch: (NetAndroidScopes.(Throwable) -> Unit)? = null
    /**
     * Likewise shared by finally and onFinally; the last one set wins.
     */
    private var finally: (NetAndroidScopes.(Throwable?) -> Unit)? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines of this scope,
     * and lets the exception handler receive each failure.
     */
    override val coroutineContext = dispatcher + SupervisorJob() +
        CoroutineExceptionHandler { _, e -> handleError(e) }

    /**
     * Cancelling here ends every coroutine launched on this scope; each of them still runs
     * finally, with a CancellationException as its cause.
     */
    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): NetAndroidScopes {
        // invokeOnCompletion fires on normal end, failure and cancellation alike, so finally gets
        // null, the exception or the CancellationException.
        launch(EmptyCoroutineContext, block = block).invokeOnCompletion { finally?.invoke(this, it) }
        return this
    }

    private fun handleError(e: Throwable) {
        // Cancellation is not treated as an error, so a lifecycle cancel never reaches catch or
        // NetConfig.
        if (e is CancellationException) return
        val handler = catch
        // A set catch takes precedence; NetConfig.errorHandler is used only when no catch is set
        // and reportUnhandled is true, otherwise the error is dropped.
        if (handler != null) handler(this, e) else if (reportUnhandled) NetConfig.errorHandler.onError(e)
    }

    fun catch(block: NetAndroidScopes.(Throwable) -> Unit): NetAndroidScopes {
        catch = block
        return this
    }

    fun onError(block: NetAndroidScopes.(Throwable) -> Unit): NetAndroidScopes = catch(block)

    /** 错误文案与错误码 */
    fun catchCode(block: NetAndroidScopes.(String, Int) -> Unit): NetAndroidScopes =
        catch { e -> toErrorAction(e).let { block(it.message, it.code) } }

    /** 异常、错误文案与错误码 */
    @JvmName("catchCodeWithError")
    fun catchCode(block: (Throwable, String, Int) -> Unit): NetAndroidScopes =
        catch { e -> toErrorAction(e).let { block(e, it.message, it.code) } }

    /** 作用域、异常、错误文案与错误码 */
    fun catchCode(block: (NetAndroidScopes, Throwable, String, Int) -> Unit): NetAndroidScopes =
        catch { e -> toErrorAction(e).let { block(this, e, it.message, it.code) } }

    fun finally(block: NetAndroidScopes.(Throwable?) -> Unit): NetAndroidScopes {
        finally = block
        return this
    }

    fun onFinally(block: NetAndroidScopes.(Throwable?) -> Unit): NetAndroidScopes = finally(block)
}
