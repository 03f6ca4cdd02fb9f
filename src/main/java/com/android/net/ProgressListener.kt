package com.android.net

import com.drake.net.component.Progress

class ProgressListener(private val action: (progress : Int) -> Unit) : com.drake.net.interfaces.ProgressListener() {
    override fun onProgress(progress: Progress) {
        // Each callback passes the Int from progress() straight to action.
        action(progress.progress())
    }
}
