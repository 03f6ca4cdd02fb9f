package com.android.net

import com.drake.net.component.b
import com.drake.net.interfaces.c

class ProgressListener(private val action: (progress : Int) -> Unit) : c() {
    override fun d(progress: b) {
        // Each callback passes the Int from q() straight to action.
        action(progress.q())
    }
}
