/*
 * Finds a TitleBar in a view hierarchy and forwards title updates to it. It also supplies empty
 * click handlers for TitleBarClickListener, so implementers override only the ones they need. The
 * title setters do nothing when titleBar is null.
 */
package com.android.common.style.action

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.style.status.titlebar.TitleBarClickListener

// desc   : 标题栏动作
interface TitleBarAction : TitleBarClickListener {

    /** 获取 TitleBar */
    val titleBar: TitleBar?

    /**
     * 获取 TitleBar
     */
    fun obtainTitleBar(group: ViewGroup?): TitleBar? {
        group ?: return null
        // The search goes depth first: a nested ViewGroup is searched fully before its later
        // siblings, so the first TitleBar found in that order wins.
        for (index in 0 until group.childCount) {
            val view = group.getChildAt(index)
            when (view) {
                is TitleBar -> return view
                is ViewGroup -> {
                    val titleBar = obtainTitleBar(view)
                    if (titleBar != null) return titleBar
                }
            }
        }
        return null
    }

    /**
     * 设置标题
     *
     * @param id                字符串id
     */
    fun setTitle(@StringRes id: Int) {
        titleBar?.setTitle(id)
    }

    /**
     * 设置标题
     *
     * @param title             标题
     */
    fun setTitle(title: CharSequence?) {
        titleBar?.setTitle(title)
    }

    override fun onLeftClick(view: View) {}
    override fun onTitleClick(view: View) {}
    override fun onRightClick(view: View) {}
}
