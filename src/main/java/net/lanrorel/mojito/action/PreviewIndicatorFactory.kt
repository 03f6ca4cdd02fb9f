/*
 * Gives the preview viewer a new DefaultPreviewIndicator as its ImageLoadCallback on every create
 * call.
 */
package net.lanrorel.mojito.action

import net.lanrorel.mojito.impl.DefaultPreviewIndicator
import net.lanrorel.mojito.interfaces.ImageLoadCallback
import net.lanrorel.mojito.loader.ComponentFactory

/**
 * 预览指示器
 */
class PreviewIndicatorFactory : ComponentFactory<ImageLoadCallback> {
    override fun create(): ImageLoadCallback {
        return DefaultPreviewIndicator()
    }
}
