/*
 * Holds optional handlers for page selection, page scrolling and scroll-state changes, each null
 * until set.
 */
package com.android.common.style.ext

class PageChangeCallbacks {

    private var onPageSelected: ((Int) -> Unit)? = null
    private var onPageScrolled: ((Int, Float, Int) -> Unit)? = null
    private var onPageScrollStateChanged: ((Int) -> Unit)? = null

    fun getOnPageSelected(): ((Int) -> Unit)? {
        return onPageSelected
    }

    fun getOnPageScrolled(): ((Int, Float, Int) -> Unit)? {
        return onPageScrolled
    }

    fun getOnPageScrollStateChanged(): ((Int) -> Unit)? {
        return onPageScrollStateChanged
    }

    /**
     * These setters share names with the private fields; each stores a non-null handler, and this
     * class offers no way to clear one back to null.
     */
    fun onPageSelected(action: (Int) -> Unit) {
        onPageSelected = action
    }

    fun onPageScrolled(action: (Int, Float, Int) -> Unit) {
        onPageScrolled = action
    }

    fun onPageScrollStateChanged(action: (Int) -> Unit) {
        onPageScrollStateChanged = action
    }
}
