/*
 * Base RecyclerView adapter whose inner ItemViewHolder handles clicks and long clicks, both for
 * the whole item and for child views chosen by id. Listeners must be registered on the adapter
 * before it is set on a RecyclerView. Each holder reads them once in its init block and sends
 * events back through onClick and onLongClick. onBindViewHolder records a position offset, which
 * holders add to their layout position when reporting positions. The attached RecyclerView is kept
 * between attach and detach, and an empty one is given a default layout manager.
 */
package com.android.base

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.action.ResourceAction
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BaseAdapter<VH : BaseAdapter<VH>.ItemViewHolder>(private val context: Context) : RecyclerView.Adapter<VH>(), ResourceAction {
    override fun getContext(): Context = context
    /**
     * Child listeners are keyed by view id; putting a null listener still leaves the key, so
     * holders attach a click listener to that view and the click then reaches no callback.
     */
    private val childClickListeners by lazy { SparseArray<OnChildClickListener>() }
    private val childLongClickListeners by lazy { SparseArray<OnChildLongClickListener>() }
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView, and it also
     * decides whether the listener setters are still allowed.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Shared by all holders and overwritten on each bind, so it reflects only the most recent
     * bind.
     */
    private var positionOffset = 0
    private var itemClickListener: OnItemClickListener? = null
    private var itemLongClickListener: OnItemLongClickListener? = null
    /**
     * Holders read listeners only when they are constructed, so registration must happen while no
     * RecyclerView holds the adapter; otherwise this throws IllegalStateException.
     */
    private fun checkNotAttachedToRecyclerView() {
        if (recyclerView != null) throw IllegalStateException("必须在 RecyclerView.setAdapter() 之前设置监听")
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Offset is the bind position minus adapterPosition, e.g. 7 − 7 = 0; it is nonzero only
        // when the position passed in differs from the holder's adapter position.
        positionOffset = position - holder.adapterPosition
        holder.bindItem(position)
    }

    /**
     * 设置子 View 的点击监听，通过 ID 为单个子 View 设置监听，
     * 区别于 [setOnItemClickListener] 对整个 item 的监听
     */
    open fun setOnChildClickListener(@IdRes id: Int, listener: OnChildClickListener?) {
        checkNotAttachedToRecyclerView()
        childClickListeners.put(id, listener)
    }

    /**设置子 View 的长按监听 */
    open fun setOnChildLongClickListener(@IdRes id: Int, listener: OnChildLongClickListener?) {
        checkNotAttachedToRecyclerView()
        childLongClickListeners.put(id, listener)
    }

    /** 设置 item 点击监听 */
    open fun setOnItemClickListener(listener: OnItemClickListener?) {
        checkNotAttachedToRecyclerView()
        itemClickListener = listener
    }

    /** 设置 item 长按监听 */
    open fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        checkNotAttachedToRecyclerView()
        itemLongClickListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // A layout manager already set by the caller is kept; only a RecyclerView without one gets
        // createLayoutManager's result, and a null return leaves it without one.
        if (recyclerView.layoutManager == null) {
            this.recyclerView?.layoutManager = createLayoutManager(context)
        }
    }

    /**
     * Subclasses override this to supply other layouts; the default is a vertical
     * LinearLayoutManager.
     */
    open fun createLayoutManager(context: Context): RecyclerView.LayoutManager? {
        return LinearLayoutManager(context)
    }

    /** 获取当前绑定的 RecyclerView */
    open fun getRecyclerView(): RecyclerView? = recyclerView

    /**
     * An inner class, so it can read the adapter's listeners, context and recyclerView; subclasses
     * implement bindItem to fill views for a position.
     */
    abstract inner class ItemViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

        /**
         * Runs once per holder, so this holder never sees listeners registered after it is built.
         */
        init {
            /** 这里的作用是：如果有添加单击或者长按监听，就让 itemView 具有 单击 或 长按 的点击反馈 */
            if (itemClickListener != null) itemView.setOnClickListener(this)
            if (itemLongClickListener != null) itemView.setOnLongClickListener(this)
            /** 这里的作用是：因为子 View 的单独的点击或者长按效果，所以必须在初始化时为子 View 设置点击或长按监听 */
            for (index in 0 until childClickListeners.size()) {
                // An id with no matching view in this layout yields null and is skipped.
                val view = findViewById<View>(childClickListeners.keyAt(index))
                view?.setOnClickListener(this)
            }
            for (index in 0 until childLongClickListeners.size()) {
                val view = findViewById<View>(childLongClickListeners.keyAt(index))
                view?.setOnLongClickListener(this)
            }
        }

        /**
         * Inflates with the current RecyclerView as parent for layout params without attaching;
         * before attach recyclerView is null and no parent is used.
         */
        constructor(@LayoutRes id: Int) : this(LayoutInflater.from(context).inflate(id, recyclerView, false))

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val position = getPositionWithOffset()
            // A position outside 0 until itemCount, such as NO_POSITION (-1) with offset 0, is
            // only tracked and is never delivered to a listener.
            if (position !in 0 until itemCount) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Identity comparison separates the whole item from its children; any other view is
            // looked up by its id.
            if (view === getItemView()) {
                itemClickListener?.onItemClick(recyclerView, view, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Both delivery paths end in trackViewOnClick, so the click is tracked whether or not
            // a listener exists.
            childClickListeners.get(view.id)?.onChildClick(recyclerView, view, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun onLongClick(view: View): Boolean {
            val position = getPositionWithOffset()
            // Returning false leaves the long press unconsumed, so the platform does not treat it
            // as handled.
            if (position !in 0 until itemCount) return false
            if (view === getItemView()) {
                return itemLongClickListener?.onItemLongClick(recyclerView, view, position) ?: false
            }
            return childLongClickListeners.get(view.id)?.onChildLongClick(recyclerView, view, position) ?: false
        }

        /**
         * The cast is unchecked; a wrong type parameter fails only at the caller's use site with
         * ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        open fun <V : View> findViewById(@IdRes id: Int): V? = getItemView().findViewById(id) as V?
        /** 暴露给子类使用 */
        open fun getItemView(): View = itemView
        /** 更新数据时候回调 */
        abstract fun bindItem(position: Int)
        /**
         * Position handed to listeners: layoutPosition plus the offset from the last bind.
         */
        open fun getPositionWithOffset(): Int = layoutPosition + positionOffset

    }
    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }
    interface OnItemLongClickListener {
        fun onItemLongClick(recyclerView: RecyclerView?, itemView: View?, position: Int): Boolean
    }
    interface OnChildClickListener {
        fun onChildClick(recyclerView: RecyclerView?, childView: View?, position: Int)
    }
    interface OnChildLongClickListener {
        fun onChildLongClick(recyclerView: RecyclerView?, childView: View?, position: Int): Boolean
    }

    /**
     * Clearing the reference allows the setters to be called again and stops listeners receiving a
     * detached RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

}
