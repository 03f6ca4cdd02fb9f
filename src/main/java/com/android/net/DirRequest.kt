/*
 * A non-null mDir becomes the download directory with a temp file enabled; null leaves the request
 * untouched.
 */
package com.android.net

import com.drake.net.request.UrlRequest
import java.io.File

class DirRequest(private val mDir: File?) : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        mDir?.let {
            request.setDownloadDir(mDir)
            request.setDownloadTempFile()
        }
    }
}
