/*
 * Requires only a title; subtitle is null, parentId and childIndex read -1 and ignore writes.
 */
package com.android.common.ui.expandable.type

interface ExpandableItem {
    val title: String
    val subtitle: String? get() = null

    var parentId: Int
        get() = -1
        set(value) {}

    var childIndex: Int
        get() = -1
        set(value) {}

    // 默认不做任何处理
    fun rename(newName: String) {}
}
