/*
 * Supplies keyboard-layout constants, vararg null and equality checks, and helpers that store
 * fixed content and panel heights as view tags. setContentHeight and setPanelHeight write the tags
 * through private setters. The getters read the tags back and return 0 when a tag is unset or the
 * target is not a View. showOnlyChildWithId toggles a ViewGroup's children so that only children
 * matching one id stay visible.
 */
package com.android.common.ui.keyboard

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Size
import cn.garsarix.youth.R

//==============模式========================
const val MODE_1 = 1
const val MODE_2 = 2
const val MODE_3 = 3
const val MODE_4 = 4
const val MODE_5 = 5
const val MODE_6 = 6
//==============模式====================


//==============排列顺序====================
const val INDEX_0 = 0
const val INDEX_1 = 1
const val INDEX_2 = 2
const val INDEX_3 = 3
const val INDEX_4 = 4
const val INDEX_5 = 5
//==============排列顺序====================

/**
 * 判断参数列表所有参数相等 若参数列表至少存在两个对象不相等 返回false
 * 注意: 为equals方法对比
 */
fun allEqual(@Size(min = 2) vararg items: Any) = if (items.size > 1) {
    // Compares each item with equals against the first item, so allEqual(1, 1, 2) is false. Fewer
    // than two items throws at runtime.
    items.all { it == items[0] }
} else {
    throw IllegalArgumentException("array items size must > 1")
}

/**
 * 判断参数列表所有参数都为空 若参数列表不为空 只要存在一个对象非null 都返回false
 */
fun allNull(@Size(min = 1) vararg items: Any?) = if (items.isNotEmpty()) {
    // Returns true only if every item is null. An empty call throws instead of returning true.
    items.all { null == it }
} else {
    throw IllegalArgumentException("array items size must > 0")
}

/**
 * 判断参数列表所有参数都非null 只要存在一个对象为null 都返回false
 */
fun allNotNull(@Size(min = 1) vararg items: Any?) = if (items.isNotEmpty()) {
    items.all { null != it }
} else {
    throw IllegalArgumentException("array items size must > 0")
}

/**
 * 判断参数列表所有参数 只要存在一个对象为null 就返回true
 */
fun anyNull(@Size(min = 1) vararg items: Any?) = if (items.isNotEmpty()) {
    items.any { null == it }
} else {
    throw IllegalArgumentException("array items size must > 0")
}

/**
 * 判断参数列表所有参数 只要存在一个对象非null 就返回true
 */
fun anyNotNull(@Size(min = 1) vararg items: Any?) = if (items.isNotEmpty()) {
    items.any { null != it }
} else {
    throw IllegalArgumentException("array items size must > 0")
}

//用于标记内容区域固定高度
val CONTENT_HEIGHT_TAG = R.dimen.dp_103

//用于标记自定义面板固定高度
val PANEL_HEIGHT_TAG = R.dimen.dp_104

var FixedHeightTarget.contentFixedHeight: Int
    get() {
        if (this is View) {
            // An unset tag, or a tag that is not an Int, reads as 0.
            return this.getTag(CONTENT_HEIGHT_TAG) as? Int ?: 0
        }
        return 0
    }
    /**
     * Writes are dropped for targets that are not Views, so later reads still give 0.
     */
    private set(value) {
        if (this is View) {
            this.setTag(CONTENT_HEIGHT_TAG, value)
        }
    }

var FixedHeightTarget.panelFixedHeight: Int
    get() {
        if (this is View) {
            return this.getTag(PANEL_HEIGHT_TAG) as? Int ?: 0
        }
        return 0
    }
    private set(value) {
        if (this is View) {
            this.setTag(PANEL_HEIGHT_TAG, value)
        }
    }

/**
 * 只显示viewGroup中指定id的item，其他隐藏
 * @param id 只显示viewGroup中指定id的item
 */
fun ViewGroup.showOnlyChildWithId(id: Int) {
    val childCount = this.childCount
    for (i in 0 until childCount) {
        val childView = this.getChildAt(i)
        // Several children sharing the id all become VISIBLE. If no child matches, every child
        // ends up GONE.
        if (id == childView.id) {
            childView.visibility = View.VISIBLE
        } else {
            childView.visibility = View.GONE
        }
    }
}

fun FixedHeightTarget.setContentHeight(height: Int) {
    this.contentFixedHeight = height
}

fun FixedHeightTarget.setPanelHeight(height: Int) {
    this.panelFixedHeight = height
}
