// Stand-in for the Drake Net library's interfaces: NetErrorHandler, ProgressListener and
// NetDeferred.
package com.drake.net.interfaces

import com.drake.net.component.Progress
import kotlinx.coroutines.Deferred

fun interface NetErrorHandler {
    fun onError(e: Throwable)
}

/** Told of a transfer's progress; a subclass overrides onProgress. */
abstract class ProgressListener {
    open fun onProgress(p: Progress) {}

    fun report(current: Long, total: Long) = onProgress(Progress(current, total))
}

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
