/*
 * Adapts a list to the nine-image grid by showing each entry as a rounded ImageView. getView
 * reuses an incoming ImageView when it gets one and otherwise creates one, then loads the entry
 * into it. getCount and getItem read the same list and treat a null list as empty.
 */
package com.android.common.ui.image.nineimage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.common.ui.image.loadRoundedSimple

class NineImageListAdapter(
    private val mContext: Context,
    private val items: List<Any?>?
) : NineImageAdapter<Any?> {
    override fun getItems(): List<Any?>? = items

    override fun getView(position: Int, convertView: View?, width: Int?, height: Int?): View {
        // Entries that are not strings, and positions out of range, yield null as the load source.
        val item = getItems()?.getOrNull(position) as? String
        val view = if (convertView is ImageView) {
            convertView // 复用ImageView
        } else {
            ImageView(mContext).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } // 创建新的ImageView
        }
        // The cell width and height passed in are not used here; fixed radius and size values go
        // to the loader.
        view.loadRoundedSimple(item, radius = 360f, width = 360, height = 360)
        return view
    }

    override fun getCount(): Int {
        return getItems()?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return getItems()?.getOrNull(position)
    }
}
