// Stand-in for the Drake Net library's interfaces: NetErrorHandler, ProgressListener (shortened
// `c`, its method `d`) and NetDeferred.
package com.drake.net.interfaces

import com.drake.net.component.Progress
import kotlinx.coroutines.Deferred

fun interface NetErrorHandler {
    fun onError(e: Throwable)
}

/** Told of a transfer's progress; a subclass overrides onProgress or its shortened name d. */
abstract class ProgressListener {
    open fun onProgress(p: Progress) {}

    open fun d(p: Progress) = onProgress(p)

    fun report(current: Long, total: Long) = d(Progress(current, total))
}

typealias c = ProgressListener

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
