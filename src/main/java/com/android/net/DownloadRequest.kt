/*
 * Configures a UrlRequest to download into mDir under apkName, gives it cancelId as its id, and
 * reports progress to mAction through ProgressListener; a null mDir skips every setting, including
 * the listener.
 */
package com.android.net

import com.drake.net.request.UrlRequest
import java.io.File

class DownloadRequest(private val mDir: File?,private val apkName : String,private val cancelId : String,private val mAction: (Int) -> Unit) : Function1<UrlRequest, Unit>{
    override fun invoke(request: UrlRequest) {
        mDir?.let {
            request.setDownloadFileName(apkName)
            request.setDownloadDir(mDir)
            request.setDownloadTempFile()
            request.setId(cancelId)
            request.addDownloadListener(ProgressListener(mAction))
        }
    }
}
