/*
 * Only network type 3 is kept from loading the full image at once.
 */
package net.lanrorel.mojito.app

/**
 * 加载策略：移动数据（网络类型 3）下先显示小图，点"查看原图"再加载原图；其他网络直接加载原图
 */
open class DefaultLoadConfig {
    open fun autoLoadTarget(netWorkType: Int): Boolean = netWorkType != 3
}
