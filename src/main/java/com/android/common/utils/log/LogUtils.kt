package com.android.common.utils.log

/**
 * Older entry point to [Logger], kept for the callers that use it.
 */
object LogUtils {

    /** Writes [msg] through [Logger.log]. */
    @JvmStatic
    fun log(msg: Any?) = Logger.log(msg)
}
