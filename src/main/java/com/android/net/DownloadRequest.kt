package com.android.net

import com.drake.net.request.f
import java.io.File

class DownloadRequest(private val mDir: File?,private val apkName : String,private val cancelId : String,private val mAction: (Int) -> Unit) : Function1<f, Unit>{
    override fun invoke(request: f) {
        // With a null directory none of the five calls run, so no listener is attached.
        mDir?.let {
            request.y(apkName)
            request.w(mDir)
            request.E()
            request.M(cancelId)
            request.a(ProgressListener(mAction))
        }
    }
}
