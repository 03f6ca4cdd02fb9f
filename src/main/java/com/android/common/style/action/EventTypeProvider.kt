/*
 * Supplies optional type tags used to refresh a page on return. Both default to null.
 */
package com.android.common.style.action

// desc   : 为返回页提供更新标识
interface EventTypeProvider {
    fun pushEventType(): String? {
        return null
    }

    /**
     * 返回不同类型的圈子列表,为更新做区分
     */
    fun circleType(): String? {
        return null
    }
}
