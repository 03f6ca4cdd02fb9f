/*
 * Logs each progress callback at error level under the tag onProgress, with the current progress
 * and the total size.
 */
package com.android.net

import android.util.Log
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener

class ProgressLogger : ProgressListener() {
    override fun onProgress(progress: Progress) {
        Log.e("onProgress","progress=${progress.progress()},totalSize=${progress.totalSize()}")
    }
}
