package net.lanrorel.mojito.api

import android.content.Context
import android.os.Bundle
import android.view.View
import com.youth.router.annotation.RouterService

/**
 * 图片预览：data 中 "image" 单张或 "images" 多张，"index" 为打开的下标，view 为点击的来源 View
 */
@RouterService
interface PhotoPreviewHelper {
    fun preview(context: Context, view: View, data: Bundle)
}
