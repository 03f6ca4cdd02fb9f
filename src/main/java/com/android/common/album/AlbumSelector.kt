package com.android.common.album

import android.content.Context
import android.os.Bundle
import com.youth.router.annotation.RouterService

@RouterService
interface AlbumSelector {

    /**
     * config may be null here, while previewLocalMedia and photoCrop require one. onResult gets
     * null when nothing was picked.
     */
    fun selector(context: Context, config: Bundle? = null, onResult: (tagetPath: List<AlbumMedia>?) -> Unit)
    fun previewLocalMedia(context: Context, config: Bundle)
    fun photoCrop(context: Context, fileUrl: String, config: Bundle)
}
