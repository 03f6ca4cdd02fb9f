package com.android.net

import android.util.Log
import com.drake.net.component.b
import com.drake.net.interfaces.c

class ProgressLogger : c() {
    override fun d(progress: b) {
        // Logs at error level under the tag "onProgress", one line per progress callback.
        Log.e("onProgress","progress=${progress.q()},totalSize=${progress.B()}")
    }
}
