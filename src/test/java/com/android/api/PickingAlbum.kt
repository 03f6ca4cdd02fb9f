package com.android.api

import android.content.Context
import android.os.Bundle
import com.android.common.album.AlbumMedia
import com.android.common.album.AlbumSelector
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.RouterState

/**
 * The album (common part) as the user answers it: keeps the options it was opened with and hands
 * back [media]. Registered in place of the album service for the jobs that pick through it.
 */
class PickingAlbum : AlbumSelector {
    override fun selector(context: Context, config: Bundle?, onResult: (tagetPath: List<AlbumMedia>?) -> Unit) {
        opened = config
        onResult(media)
    }

    override fun previewLocalMedia(context: Context, config: Bundle) {}
    override fun photoCrop(context: Context, fileUrl: String, config: Bundle) {}

    companion object {
        var opened: Bundle? = null
        var media: List<AlbumMedia> = emptyList()
        private val albumModule = object : Module {
            override fun getRouterClasses(): Map<String, Class<*>> = emptyMap()
            override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()
            override fun getServiceData() = mapOf("AlbumSelector" to RouterServiceData(PickingAlbum::class.java, true))
        }

        /**
         * The module naming this album, already put ahead of the app's own album (YouthApp
         * registers the real one first); adding it again after this changes nothing.
         */
        val module: Module
            get() = RouterState.standIn(albumModule)
    }
}
