/*
 * Shows menu rows of icon and text, and passes a tapped row's position and MenuItem to the
 * constructor callback. init registers only the item click listener. The long-click and
 * child-click overrides hand this adapter and the event to shared helper objects.
 */
package com.youth.circle.view.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.AdapterCallbacks
import com.android.common.style.adapter.ItemChildLongClickHelper
import com.android.common.style.adapter.ItemClickHelper
import com.android.common.style.adapter.ItemLongClickHelper
import com.android.common.style.adapter.YzBaseAdapter
import com.youth.circle.R

class MenuAdapter(
    private val mSelectorListener: ((Int, MenuItem) -> Unit)? = null
) : YzBaseAdapter<MenuAdapter.MenuItem>(R.layout.item_menu), AdapterCallbacks<MenuAdapter.MenuItem> {

    init {
        setOnItemClickListener(this)
    }

    /**
     * This adapter never reads type; callers can read it in the selector callback to tell items
     * apart.
     */
    class MenuItem(val type: String, val text: String?, val drawable: Drawable?)

    override fun convert(helper: BaseViewHolder, item: MenuItem?, position: Int) {
        /**
         * A null item returns early, so the recycled row's views keep what they showed before.
         */
        item ?: return

        val iconImg = helper.getImageView(R.id.iv_menu_img)
        iconImg?.setImageDrawable(item.drawable)

        val nameTv = helper.getTextView(R.id.tv_menu_name)
        nameTv?.text = item.text
    }

    override fun onItemClick(adapter: YzBaseAdapter<MenuItem>?, view: View?, position: Int) {
        // If there is no callback or no item at the position, the tap is dropped.
        adapter?.getItem(position)?.let { mSelectorListener?.invoke(position, it) }
    }

    override fun onItemLongClick(adapter: YzBaseAdapter<MenuItem>?, view: View?, position: Int): Boolean {
        // The helper's Boolean is returned unchanged as the answer to whether the long click was
        // consumed.
        return ItemLongClickHelper.dispatchItemLongClick(this, adapter, view, position)
    }

    override fun onItemChildClick(adapter: YzBaseAdapter<MenuItem>?, view: View?, position: Int) {
        ItemClickHelper.dispatchItemClick(this, adapter, view, position)
    }

    override fun onItemChildLongClick(
        adapter: YzBaseAdapter<MenuItem>?,
        view: View?,
        position: Int
    ): Boolean {
        return ItemChildLongClickHelper.dispatchItemChildLongClick(
            this,
            adapter,
            view,
            position
        )
    }
}
