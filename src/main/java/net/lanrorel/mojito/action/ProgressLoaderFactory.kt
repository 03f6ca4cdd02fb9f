/*
 * Gives the preview viewer a new ProgressLoader as its loading-progress component on every create
 * call.
 */
package net.lanrorel.mojito.action

import net.lanrorel.mojito.impl.ProgressLoader
import net.lanrorel.mojito.loader.ComponentFactory
import net.lanrorel.mojito.loader.ImageLoadProgress

/**
 * 加载动画
 */
class ProgressLoaderFactory : ComponentFactory<ImageLoadProgress> {
    override fun create(): ImageLoadProgress {
        return ProgressLoader()
    }
}
