/*
 * Declares the three page-change events an implementer must handle.
 */
package com.android.common.style.ext

interface PageChangeListener {
    fun onPageScrollStateChanged(state: Int)
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
}
