/*
 * Builds a preview config from the caller's block. Unless it has no images, it stores the config
 * in the shared current slot for ImageMojitoActivity and then starts that page.
 */
package net.lanrorel.mojito.app

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 图片预览入口：配置好后打开全屏预览页
 */
object Mojito {
    /** 正在打开的预览的配置，预览页创建时读取 */
    internal var current: MojitoBuilder? = null

    fun start(context: Context, builder: MojitoBuilder.() -> Unit) {
        val config = MojitoBuilder().apply(builder)
        // Nothing to show: no page opens.
        if (config.images.isEmpty()) return
        current = config
        val intent = Intent(context, ImageMojitoActivity::class.java)
        // Starting an activity from a context that is not an activity needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
