/*
 * Builds a bottom-anchored dialog that lists arbitrary items, shown by their toString, above a
 * cancel button whose text setTitle changes. setItems hands the data to MenuAdapter, resets the
 * list height to WRAP_CONTENT and waits for the next layout. onLayoutChange then unregisters
 * itself and posts run, which caps the list at three quarters of the screen height. Item taps and
 * cancel taps both dismiss first when dismissOnClick is true, then call the matching listener.
 * Choosing a centered gravity also clears the cancel text and switches to the centre animation.
 */
package com.android.common.style.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.android.base.BaseDialog
import com.android.base.action.AnimAction
import com.android.common.style.R
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.widget.view.setupLinearLayout

/**
 * 功能介绍：自定义菜单列表
 */
class BottomMenuDialog {

    /**
     * onShow has an empty default, so implementers only have to provide onItemClick.
     */
    interface DialogListener<T> {
        /**
         * 对话框显示回调
         */
        fun onShow(dialog: BaseDialog?) {}

        /**
         * 条目被点击时回调
         *
         * @param position         条目对应的索引
         * @param data             条目对应的对象
         */
        fun onItemClick(dialog: BaseDialog?, position: Int, data: T?)
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), View.OnLayoutChangeListener, Runnable {

        /**
         * Receives the tapped item object taken from the adapter, not its position.
         */
        private var itemClickListener: ((Any?) -> Unit)? = null
        private var cancelListener: (() -> Unit)? = null

        /** 列表资源 */
        private val recyclerViewLazy = lazy { findViewById<RecyclerView>(R.id.rv_menu_list) }
        private val cancelViewLazy = lazy { findViewById<TextView>(R.id.tv_menu_cancel) }
        /**
         * Must stay above the init block, because property initializers and init run in source
         * order and init already registers a click listener on this adapter.
         */
        private val menuAdapter: MenuAdapter = MenuAdapter(context)
        private var dismissOnClick = true

        private fun onMenuItemClick(
            dialog: Builder,
            adapter: YzBaseAdapter<*>?,
            view: View?,
            position: Int
        ): Unit {
            if (dialog.dismissOnClick)
                dialog.dismiss()
            // The listener gets the item at the tapped position, after the optional dismiss.
            dialog.itemClickListener?.invoke(dialog.menuAdapter.getItem(position))
        }

        fun getScreenHeight(): Int {
            return resources.displayMetrics.heightPixels
        }

        init {
            // The content view is set first because both lazy lookups search this layout and are
            // first resolved a few lines below.
            setContentView(R.layout.menu_dialog)
            setAnimStyle(
                AnimAction.ANIM_BOTTOM
            )


            setOnClickListener(getCancelView())
            menuAdapter.setOnItemClickListener { adapter, view, position -> onMenuItemClick(this, adapter, view, position) }
            getRecyclerView()?.setupLinearLayout()
            getRecyclerView()?.adapter = menuAdapter
        }

        /**
         * A centred dialog drops the cancel text and uses the centre animation before the base
         * class applies the gravity itself.
         */
        override fun setGravity(gravity: Int): Builder {
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setTitle(null as CharSequence?)
                setAnimStyle(
                    AnimAction.ANIM_CENTER
                )
            }
            super.setGravity(gravity)
            return this
        }

        fun setItems(data: List<Any>): Builder {
            menuAdapter.setNewData(data as MutableList<Any>)

            // A height capped for earlier data goes back to WRAP_CONTENT so the new data is measured in full.
            getRecyclerView()?.let { rvList ->
                val layoutParams = rvList.layoutParams
                if (layoutParams != null && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    rvList.layoutParams = layoutParams
                }
            }

            // The listener is added on every call and removed after its first layout, so each
            // setItems triggers exactly one height check.
            getRecyclerView()?.addOnLayoutChangeListener(this)

            return this
        }

        /**
         * Cancel follows the same dismissOnClick flag as the items, so setDismissOnClick(false)
         * keeps the dialog open here too.
         */
        override fun onClick(view: View) {
            if (dismissOnClick)
                dismiss()
            cancelListener?.invoke()
        }

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing the listener first stops the layout change made by run from triggering
            // another check.
            getRecyclerView()?.removeOnLayoutChangeListener(this)

            // The resize is deferred to a posted Runnable instead of changing layout params during
            // the current layout pass.
            post(this)
        }

        override fun run() {
            val layoutParams = getRecyclerView()?.layoutParams ?: return

            // Integer division happens before the multiply: a 2401 px screen gives 2401 / 4 = 600,
            // times 3 = 1800.
            val requestHeight = getScreenHeight() / 4 * 3

            getRecyclerView()?.let { rvList ->
                if (rvList.height > requestHeight) {
                    // Layout params are only reassigned when the value changes, which avoids an
                    // extra layout request.
                    if (layoutParams.height != requestHeight) {
                        layoutParams.height = requestHeight
                        rvList.layoutParams = layoutParams
                    }
                } else {
                    if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        rvList.layoutParams = layoutParams
                    }
                }
            }
        }

        private fun getCancelView(): TextView? = cancelViewLazy.value

        private fun getRecyclerView(): RecyclerView? = recyclerViewLazy.value

        /** 条目点击后是否自动关闭弹窗 */
        fun setDismissOnClick(dismiss: Boolean): Builder {
            dismissOnClick = dismiss
            return this
        }

        /**
         * 设置取消按钮文字
         */
        fun setTitle(@StringRes titleId: Int): Builder {
            return setTitle(getString(titleId))
        }

        /**
         * 设置取消按钮文字
         */
        fun setTitle(text: CharSequence?): Builder {
            getCancelView()?.text = text
            return this
        }

        fun setCancelListener(listener: () -> Unit): Builder {

            this.cancelListener = listener
            return this
        }

        fun setItemClickListener(listener: (Any?) -> Unit): Builder {

            this.itemClickListener = listener
            return this
        }

        /**
         * 设置数据
         */
        fun setStringItems(vararg data: String): Builder {
            // The vararg strings are copied into a new mutable list before being passed to
            // setItems.
            return setItems(mutableListOf(*data))
        }
    }

    class MenuAdapter(context: Context) : YzBaseAdapter<Any>(R.layout.menu_item) {

        override fun convert(helper: BaseViewHolder?, item: Any?, position: Int) {
            val tvText = helper?.getTextView(R.id.tv_menu_text)
            val separator = helper?.getView(R.id.v_menu_line)

            // Text comes from getItem(position) converted with toString, so any item type can be
            // shown.
            tvText?.text = getItem(position).toString()

            // The divider is hidden under the last row and under a lone row; with 3 items, rows 0
            // and 1 show it and row 2 does not.
            if (position == 0) {
                if (itemCount == 1) {
                    separator?.visibility = View.GONE
                } else {
                    separator?.visibility = View.VISIBLE
                }
            } else if (position == itemCount - 1) {
                separator?.visibility = View.GONE
            } else {
                separator?.visibility = View.VISIBLE
            }
        }
    }
}
