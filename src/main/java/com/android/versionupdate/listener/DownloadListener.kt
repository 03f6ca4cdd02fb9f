package com.android.versionupdate.listener

import java.io.File

/**
 * Told of the APK download that DownloadService runs; each callback does nothing unless
 * overridden.
 */
interface DownloadListener {

    fun start() {}

    /** [downSize] of [maxSize] (-1 when unknown) has arrived. */
    fun downloading(maxSize: Int, downSize: Int) {}

    /** The same progress as [downloading], as (total, current). */
    fun onProgress(total: Int, curr: Int) {}

    fun done(apk: File) {}

    fun cancel() {}

    fun error(e: Throwable) {}
}
