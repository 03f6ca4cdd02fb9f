/*
 * Hands a preview request to the PhotoPreviewHelper the router supplies; when the router returns
 * null, nothing is shown.
 */
package net.lanrorel.mojito.api

import android.content.Context
import android.os.Bundle
import android.view.View
import com.youth.routercore.Router

/**
 * 预览入口：交给路由注册的 [PhotoPreviewHelper]
 */
object PhotoPreview {
    @JvmStatic
    fun preview(context: Context, view: View, data: Bundle) {
        Router.service<PhotoPreviewHelper>()?.preview(context, view, data)
    }
}
