/*
 * Adapter for a row of navigation tabs that tracks one selected position and lets an optional
 * listener approve changes. It registers itself as its own item click handler, so clicks run
 * through onItemClick, which updates the selection and redraws every row. convert then gives the
 * selected row's icon and title the selected state.
 */
package com.youth.android.main.view.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.youth.android.R

class HomeNavigationAdapter : YzBaseAdapter<HomeNavigationAdapter.NavigationItem>(R.layout.home_navigation_item),
    YzBaseAdapter.OnItemClickListener<HomeNavigationAdapter.NavigationItem> {

    /**
     * Starts at the first tab; setSelectedPosition changes it without asking the listener.
     */
    private var selectedPosition = 0
    private var listener: OnNavigationListener? = null

    init {
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder, item: NavigationItem?, position: Int) {
        if (item != null) {
            val icon = helper.getView(R.id.iv_home_navigation_icon) as? ImageView
            val title = helper.getView(R.id.tv_home_navigation_title) as? TextView
            icon?.setImageDrawable(item.icon)
            title?.setText(item.title)
            // Selected is set on every bind, not just for the chosen row, so recycled views lose a
            // stale highlight.
            icon?.isSelected = selectedPosition == position
            title?.isSelected = selectedPosition == position
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    // Clicking the current tab notifies the listener; otherwise the listener may veto the change.
    override fun onItemClick(adapter: YzBaseAdapter<NavigationItem>?, v: View?, position: Int) {
        when {
            selectedPosition == position -> {
                listener?.onSelected(position)
            }
            // With no listener, a click on another tab is always accepted; the !! below is reached
            // only when the listener is non-null.
            listener == null -> {
                selectedPosition = position
                notifyDataSetChanged()
            }
            listener!!.canSelect(position) -> {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setListener(listener: OnNavigationListener?) {
        this.listener = listener
    }

    class NavigationItem (val title: String?, val icon: Drawable?)

    interface OnNavigationListener {
        fun onSelected(position: Int)
        fun canSelect(position: Int): Boolean
    }
}
