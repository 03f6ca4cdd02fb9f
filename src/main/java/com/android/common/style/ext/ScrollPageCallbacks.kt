/*
 * Keeps optional handlers for page scroll-state changes, page scrolls and page selection, each
 * null until assigned. The set methods require a handler, while the update methods take a nullable
 * one, so passing null clears it.
 */
package com.android.common.style.ext

class ScrollPageCallbacks {

    private var onPageScrollStateChanged: ((Int) -> Unit)? = null
    private var onPageSelected: ((Int) -> Unit)? = null
    /**
     * Takes an Int, a Float and an Int, the same parameter types in the same order as
     * PageChangeListener.onPageScrolled.
     */
    private var onPageScrolled: ((Int, Float, Int) -> Unit)? = null

    fun getOnPageScrollStateChanged(): ((Int) -> Unit)? {
        return onPageScrollStateChanged
    }

    fun getOnPageScrolled(): ((Int, Float, Int) -> Unit)? {
        return onPageScrolled
    }

    fun getOnPageSelected(): ((Int) -> Unit)? {
        return onPageSelected
    }

    fun setOnPageScrollStateChanged(action: (Int) -> Unit) {
        onPageScrollStateChanged = action
    }

    fun setOnPageScrolled(action: (Int, Float, Int) -> Unit) {
        onPageScrolled = action
    }

    fun setOnPageSelected(action: (Int) -> Unit) {
        onPageSelected = action
    }

    fun updateOnPageScrollStateChanged(action: ((Int) -> Unit)?) {
        onPageScrollStateChanged = action
    }

    fun updateOnPageScrolled(action: ((Int, Float, Int) -> Unit)?) {
        onPageScrolled = action
    }

    fun updateOnPageSelected(action: ((Int) -> Unit)?) {
        onPageSelected = action
    }
}
