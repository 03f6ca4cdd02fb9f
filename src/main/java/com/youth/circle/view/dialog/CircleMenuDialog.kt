/*
 * Shows a menu dialog listing three fixed entries plus a fourth that depends on the current
 * organisation id, and reports which one was tapped. Init inflates the layout, wires the cancel
 * view and fills a MenuAdapter in one pass. A tap dismisses the dialog, then hands the item's
 * position and type string to the listener, while the cancel view only dismisses.
 */
package com.youth.circle.view.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.base.BaseDialog
import com.android.base.action.AnimAction
import com.android.widget.view.createGridLayout
import com.youth.circle.R
import com.youth.circle.view.adapter.MenuAdapter
import com.youth.user.api.UserDataSourceImpl

class CircleMenuDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Resolved lazily on first use in init, after setContentView; a lookup before the layout
         * is set would keep null, because lazy caches its first result.
         */
        private val recyclerView: RecyclerView? by lazy { findViewById(R.id.menu_list) }
        private val cancelView: ImageView? by lazy { findViewById(R.id.v_menu_cancel) }
        /**
         * Read by the adapter lambda at tap time, so a listener set after construction still gets
         * clicks; null means taps only dismiss.
         */
        private var onItemClickListener: ((Int, Any?) -> Unit)? = null

        init {
            setContentView(R.layout.circle_menu_dialog)
            setAnimStyle(AnimAction.MENU_ANIM)
            setOnClickListener(cancelView)
            recyclerView?.createGridLayout(2)
            recyclerView?.apply {
                // Forwards the item's type string, such as "1" for the first entry, not the item
                // itself; a null item yields null.
                adapter = MenuAdapter { position, data ->
                    dismiss()
                    onItemClickListener?.invoke(position, data?.type)
                }.also { mAdapter ->
                    val orgId: String? = UserDataSourceImpl.getCurOrgId()
                    val menus = mutableListOf<MenuAdapter.MenuItem>().apply {
                        add(
                            MenuAdapter.MenuItem(
                                type = "1",
                                text = context.getString(R.string.circle_run_up),
                                drawable = ContextCompat.getDrawable(context, R.drawable.ic_circle_run)
                            )
                        )
                        add(
                            MenuAdapter.MenuItem(
                                type = "2",
                                text = context.getString(R.string.reading_notes),
                                drawable = ContextCompat.getDrawable(context, R.drawable.ic_circle_book)
                            )
                        )
                        add(
                            MenuAdapter.MenuItem(
                                type = "0",
                                text = context.getString(R.string.post_dynamic),
                                drawable = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_circle_dynamic
                                )
                            )
                        )
                        // Added unless the org id equals "0"; a null id passes too, so the list
                        // has four entries then and three only when the id is exactly "0".
                        if (orgId != "0"){
                            add(
                                MenuAdapter.MenuItem(
                                    type = "3",
                                    text = context.getString(R.string.point_colleague),
                                    drawable = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_circle_colleague
                                    )
                                )
                            )
                        }
                    }
                    // Entries keep insertion order, so the types appear as 1, 2, 0, then 3 when
                    // present.
                    mAdapter.setNewData(menus)
                }
            }
        }

        override fun onClick(view: View) {
            dismiss()
        }

        fun setOnItemClickListener(l: (Int, Any?) -> Unit):Builder {
            onItemClickListener = l
            return this
        }

        fun clearOnItemClickListener() {
            onItemClickListener = null
        }
    }
}
