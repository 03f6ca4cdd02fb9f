package com.android.net

import com.drake.net.request.f
import java.io.File

class DirRequest(private val mDir: File?) : Function1<f, Unit> {
    override fun invoke(request: f) {
        // A null directory skips both calls and leaves the request unchanged.
        mDir?.let {
            request.w(mDir)
            request.E()
        }
    }
}
