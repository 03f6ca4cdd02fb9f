/*
 * Declares the callback that the grid view invokes when one of its cells is tapped.
 */
package com.android.common.ui.image.nineimage

import android.view.View

fun interface ItemClickListener {

    // 子view点击事件
    fun onItemClick(position: Int, url: Any?, view: View, items: List<*>?)
}
