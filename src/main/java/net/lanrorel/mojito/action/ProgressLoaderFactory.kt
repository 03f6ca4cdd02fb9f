package net.lanrorel.mojito.action

import net.lanrorel.mojito.impl.ProgressLoader
import net.lanrorel.mojito.loader.ComponentFactory
import net.lanrorel.mojito.loader.ImageLoader2

/**
 * 加载动画
 */
class ProgressLoaderFactory : ComponentFactory<ImageLoader2> {
    /**
     * Returns a new ProgressLoader on every call; no instance is shared.
     */
    override fun create(): ImageLoader2 {
        return ProgressLoader()
    }
}
