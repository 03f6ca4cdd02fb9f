/*
 * Holds one preview's settings; every setter is private, so values are set only through these
 * methods, in the block given to Mojito.start. Defaults: position 0, network type 0 (so full
 * images load at once), no placeholder, and no indicator or overlay unless factories are set.
 */
package net.lanrorel.mojito.app

import android.graphics.Rect
import android.view.View
import net.lanrorel.mojito.interfaces.ImageLoadCallback
import net.lanrorel.mojito.interfaces.ViewPagerCallback
import net.lanrorel.mojito.loader.ComponentFactory
import net.lanrorel.mojito.loader.ImageLoadProgress

/**
 * 一次预览的配置：images 为列表里显示的图，targets 为对应的原图
 */
class MojitoBuilder {
    var images: List<String> = emptyList()
        private set
    var targets: List<String> = emptyList()
        private set
    /** 来源 View 在屏幕上的位置，图片由此放大进入 */
    var sourceRect: Rect? = null
        private set
    var netWorkType = 0
        private set
    var position = 0
        private set
    /** 占位图：mode 1 时加载中与失败都显示 [placeholderRes] */
    var placeholderMode = 0
        private set
    var placeholderRes = 0
        private set
    var indicatorEnabled = true
        private set
    var loadConfig = DefaultLoadConfig()
        private set
    var progressLoaderFactory: ComponentFactory<ImageLoadProgress>? = null
        private set
    var indicatorFactory: ComponentFactory<ImageLoadCallback>? = null
        private set
    var previewOverlay: ViewPagerCallback? = null
        private set

    /**
     * Without targets, the image list also serves as the targets, so each page's full image equals
     * its small image and loads directly.
     */
    fun setImageList(images: List<String>, targets: List<String>? = null) {
        this.images = images
        this.targets = targets ?: images
    }

    /**
     * Keeps the view's bounds in screen coordinates. A 50x80 view at (100, 200) gives Rect(100,
     * 200, 150, 280); a null view gives null, and then no zoom-in runs.
     */
    fun setSourceView(view: View?) {
        sourceRect = view?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            Rect(location[0], location[1], location[0] + it.width, location[1] + it.height)
        }
    }

    fun setNetWorkType(type: Int) {
        netWorkType = type
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setPlaceholder(mode: Int, resId: Int) {
        placeholderMode = mode
        placeholderRes = resId
    }

    fun setIndicatorEnabled(enabled: Boolean) {
        indicatorEnabled = enabled
    }

    fun setLoadConfig(config: DefaultLoadConfig) {
        loadConfig = config
    }

    fun setProgressLoaderFactory(factory: ComponentFactory<ImageLoadProgress>) {
        progressLoaderFactory = factory
    }

    fun setPreviewIndicatorFactory(factory: ComponentFactory<ImageLoadCallback>) {
        indicatorFactory = factory
    }

    fun setPreviewOverlay(overlay: ViewPagerCallback) {
        previewOverlay = overlay
    }
}
