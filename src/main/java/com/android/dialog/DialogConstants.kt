package com.android.dialog

/**
 * A higher number wins in DialogManagerImpl; unmapped types get DEFAULT_PRIORITY.
 */
object DialogConstants {
    /**
     * 更新弹框标识
     */
    const val UPDATE_TYPE = "UPDATE"

    /**
     * 点赞弹框标识
     */
    const val LIKE_TYPE = "LIKE"

    /**
     * 弹框优先级 更新
     */
    const val UPDATE_PRIORITY = 99

    /**
     * 弹框优先级 引导
     */
    const val GUIDE_PRIORITY = 80

    /**
     * 弹框优先级 广告
     */
    const val ADV_PRIORITY = 20

    /**
     * 弹框优先级 点赞
     */
    const val LIKE_PRIORITY = 10

    /**
     * 弹框优先级 默认，其他弹框
     */
    const val DEFAULT_PRIORITY = 0
}
