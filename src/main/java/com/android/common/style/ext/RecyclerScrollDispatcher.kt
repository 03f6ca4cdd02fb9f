/*
 * Forwards RecyclerView scroll events to optional lambdas through a single listener object that
 * callers register on the list. The listener reads the current handlers through the getters on
 * each event, so setting, replacing or clearing a handler takes effect without registering again.
 */
package com.android.common.style.ext

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollDispatcher {

    private var onScrollStateChanged: ((RecyclerView, Int) -> Unit)? = null
    private var onScrolled: ((RecyclerView, Int, Int) -> Unit)? = null

    fun getOnScrollStateChanged(): ((RecyclerView, Int) -> Unit)? {
        return onScrollStateChanged
    }

    fun getOnScrolled(): ((RecyclerView, Int, Int) -> Unit)? {
        return onScrolled
    }

    fun setOnScrollStateChanged(action: (RecyclerView, Int) -> Unit) {
        onScrollStateChanged = action
    }

    fun setOnScrolled(action: (RecyclerView, Int, Int) -> Unit) {
        onScrolled = action
    }

    fun updateOnScrollStateChanged(action: ((RecyclerView, Int) -> Unit)?) {
        onScrollStateChanged = action
    }

    fun updateOnScrolled(action: ((RecyclerView, Int, Int) -> Unit)?) {
        onScrolled = action
    }

    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // An event with no stored handler is dropped silently because of the safe call.
            getOnScrollStateChanged()?.invoke(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            getOnScrolled()?.invoke(recyclerView, dx, dy)
        }
    }
}
