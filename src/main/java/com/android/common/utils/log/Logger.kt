/*
 * Every public method is a thin wrapper that picks a logcat priority (DEBUG, VERBOSE, INFO or
 * ERROR) and a tag, then hands both to print, which checks the shared enabled flag before anything
 * is written. Bundles passed to v, logObject or logBundle are first turned into key=value text by
 * bundleText.
 */
package com.android.common.utils.log

import android.os.Bundle
import android.util.Log

/**
 * App-wide logging to logcat. Nothing is written until [setEnabled] turns it on, which the
 * launcher does in the main process. Calls without a tag use [TAG].
 */
object Logger {

    private const val TAG = "Youth"

    /**
     * Volatile so that a value set by setEnabled on one thread is seen by print on any other
     * thread without further locking.
     */
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    /**
     * A null or empty tag falls back to TAG, so log(null, "x") and log("", "x") both write under
     * TAG; a null msg is written as the text "null", because toString on a null Any? gives that.
     */
    private fun print(priority: Int, tag: String?, msg: Any?) {
        if (enabled) Log.println(priority, tag?.ifEmpty { TAG } ?: TAG, msg.toString())
    }

    @JvmStatic
    fun log(msg: Any?) = print(Log.DEBUG, TAG, msg)

    @JvmStatic
    fun log(tag: String?, msg: Any?) = print(Log.DEBUG, tag, msg)

    @JvmStatic
    fun logTag(tag: String?, msg: Any?) = print(Log.DEBUG, tag, msg)

    @JvmStatic
    fun logTagged(tag: String?, msg: Any?) = print(Log.DEBUG, tag, msg)

    /**
     * Same as logTag but at VERBOSE priority.
     */
    @JvmStatic
    fun logTagDetail(tag: String?, msg: Any?) = print(Log.VERBOSE, tag, msg)

    @JvmStatic
    fun d(msg: Any?) = print(Log.DEBUG, TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) = print(Log.DEBUG, tag, msg)

    @JvmStatic
    fun debug(msg: Any?) = print(Log.DEBUG, TAG, msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?) = print(Log.DEBUG, tag, msg)

    @JvmStatic
    fun debugWithTag(tag: String?, msg: Any?) = print(Log.DEBUG, tag, msg)

    /**
     * Of the short-named methods, only this one formats a Bundle key by key; d, i, e and the
     * tagged forms write a Bundle as its own toString.
     */
    @JvmStatic
    fun v(msg: Any?) = print(Log.VERBOSE, TAG, if (msg is Bundle) bundleText(msg) else msg)

    @JvmStatic
    fun i(msg: Any?) = print(Log.INFO, TAG, msg)

    @JvmStatic
    fun info(msg: Any?) = print(Log.INFO, TAG, msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?) = print(Log.INFO, tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?) = print(Log.ERROR, tag, msg)

    @JvmStatic
    fun error(msg: Any?) = print(Log.ERROR, TAG, msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?) = print(Log.ERROR, tag, msg)

    /** A Bundle is written key by key; anything else as its text. */
    @JvmStatic
    fun logObject(obj: Any?) = print(Log.DEBUG, TAG, if (obj is Bundle) bundleText(obj) else obj)

    @JvmStatic
    fun logBundle(bundle: Bundle?) = print(Log.DEBUG, TAG, bundleText(bundle))

    /**
     * Example: a Bundle holding id=3 and name=a becomes "Bundle{id=3, name=a}", with keys in the
     * order keySet returns them; an empty Bundle gives "Bundle{}".
     */
    private fun bundleText(bundle: Bundle?): String {
        if (bundle == null) return "Bundle null"
        return bundle.keySet().joinToString(", ", "Bundle{", "}") { "$it=${bundle.get(it)}" }
    }
}

/** Writes [msg] through [Logger.log]. */
fun printLog(msg: Any?) = Logger.log(msg)
